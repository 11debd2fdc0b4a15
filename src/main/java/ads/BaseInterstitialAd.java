/*
 * Abstract base for interstitial ads. It stores the placement id and a weakly held activity from
 * the constructor, plus a listener set later, all in public fields.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseInterstitialAd implements InterstitialAd {
    public String placementId;
    public InterstitialADListener interstitialListener;
    public Reference<Activity> activityRef;

    public BaseInterstitialAd(Activity activity, String placementId) {
        // The weak reference lets the activity be garbage collected while the ad lives, so get()
        // may return null.
        this.activityRef = new WeakReference<Activity>(activity);
        this.placementId = placementId;
    }

    @Override
    public void setInterstitialADListener(InterstitialADListener listener) {
        this.interstitialListener = listener;
    }
}
