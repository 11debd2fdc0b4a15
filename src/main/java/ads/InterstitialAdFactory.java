/*
 * Creates an interstitial ad for an adsense id, type and activity.
 */
package ads;

import android.app.Activity;

public interface InterstitialAdFactory {
    InterstitialAd createAd(String adsenseId, int type, Activity activity);
}
