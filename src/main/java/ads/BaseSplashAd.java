/*
 * Abstract base for splash ads. It records the placement id and a weakly held activity at
 * construction, and a splash listener set afterwards.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.splash.SplashADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseSplashAd implements SplashAd {
    public String placementId;
    public SplashADListener splashListener;
    public Reference<Activity> activityRef;

    public BaseSplashAd(Activity activity, String placementId) {
        // Weakly held, so the activity can be collected and get() may then return null.
        this.activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
    }

    @Override
    public void setSplashADListener(SplashADListener listener) {
        splashListener = listener;
    }

}
