/*
 * Contract for banner ads, which load into a container passed at load time, optionally forced.
 */
package ads;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

public interface BannerAd {
    void setBannerADListener(BannerADListener listener);

    void loadAD(ViewGroup container);

    void loadAD(ViewGroup container, Boolean force_load);

    void destroy();
}
