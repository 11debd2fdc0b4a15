/*
 * Shows a splash ad through the com.qq.e SplashAD class, which fetches the ad and displays it in
 * the given container in one call. Its dismiss, failure, click, countdown-tick and exposure events
 * are forwarded one-to-one to the inherited splash listener.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 广点通开屏广告
 */
public class GdtSplashAd extends BaseSplashAd {
    public GdtSplashAd(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        // A missing activity reference or container returns silently, without calling onFailed.
        if (activityRef == null || activityRef.get() == null || container == null) return;
        new SplashAD(activityRef.get(), placementId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (splashListener != null) {
                    splashListener.onADDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (splashListener != null) {
                    // The SDK's AdError code and message are copied into an ADError, so callers
                    // see one error type across all networks.
                    splashListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADClicked() {
                if (splashListener != null) {
                    splashListener.onADClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (splashListener != null) {
                    splashListener.onADTick(millisUntilFinished);
                }
            }

            @Override
            public void onADExposure() {
                if (splashListener != null) {
                    splashListener.onADExposure();
                }
            }
        }).fetchAndShowIn(container);
    }

    /**
     * force_load is ignored; this is the same as show(container).
     */
    @Override
    public void show(ViewGroup container, Boolean force_load) {
        show(container);
    }
}
