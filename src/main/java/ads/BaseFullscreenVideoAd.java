/*
 * Shared state for full-screen video ads: the slot id, the listener that subclasses notify, and
 * the host activity.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseFullscreenVideoAd implements FullscreenVideoAd {
    public FullscreenVideoADListener listener;
    public Reference<Activity> activityRef;
    public String posId;

    public BaseFullscreenVideoAd(Activity activity, String posId) {
        // The activity is held weakly, so subclasses must check for null before using it.
        activityRef = new WeakReference<>(activity);
        this.posId = posId;
    }

    @Override
    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }
}
