/*
 * Creates a splash ad for an adsense id, type and activity.
 */
package ads;

import android.app.Activity;

public interface SplashAdFactory {
    SplashAd createAd(String adsenseId, int type, Activity activity);
}
