/*
 * Abstract base for native express ads. It keeps the placement id, the target container and a
 * weakly held activity from the constructor, plus a listener assigned later.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseNativeAd implements ExpressAd {
    public String placementId;
    /**
     * The container is held by a normal strong reference, unlike the activity.
     */
    public ViewGroup container;
    public NativeADListener nativeListener;
    public Reference<Activity> activityRef;
    public BaseNativeAd(Activity activity, String placementId, ViewGroup container) {
        // The activity is held weakly, so callers must expect get() to return null once it is
        // collected.
        activityRef = new WeakReference<>(activity);
        this.placementId = placementId;
        this.container = container;
    }

    @Override
    public void setNativeADListener(NativeADListener listener) {
        nativeListener = listener;
    }

}
