/*
 * Contract for interstitial ads: listener, load or forced load, show, close, destroy.
 */
package ads;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

public interface InterstitialAd {
    void setInterstitialADListener(InterstitialADListener listener);

    void load();

    void load(Boolean force_load);

    void showAD();

    void close();

    void destroy();
}
