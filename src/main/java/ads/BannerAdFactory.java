/*
 * Contract for building a banner ad from a slot id, network type and activity.
 */
package ads;

import android.app.Activity;

public interface BannerAdFactory {
    BannerAd createBannerAd(String adsenseId, int type, Activity activity);
}
