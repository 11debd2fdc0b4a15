/*
 * Builds the full-screen video ad for an adsense id, a type and an activity.
 */
package ads;

import android.app.Activity;

public interface FullscreenVideoAdFactory {
    FullscreenVideoAd createAd(String adsenseId, int type, Activity activity);
}
