/*
 * Loads and shows a KsAdSDK splash ad in one step. show requests an ad for the numeric placement
 * id. When the ad arrives, it builds the ad's view with an interaction listener and adds that view
 * to the given container. Nothing is loaded ahead of time, so every show call makes a new request.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zh.pocket.error.ADError;

public class SplashAdImpl extends BaseSplashAd {
    public SplashAdImpl(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        // Without a live activity, nothing is requested and no callback fires.
        if (activityRef == null || activityRef.get() == null) return;
        // placementId must be a decimal long, or parseLong throws here.
        KsScene scene = new KsScene.Builder(Long.parseLong(placementId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (splashListener != null) {
                    splashListener.onFailed(new ADError(code, msg));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // The activity is checked again because it may have gone while the request ran. A
                // disabled ad or a lost activity ends silently, with no failure reported.
                if (ksSplashScreenAd == null || !ksSplashScreenAd.isAdEnable() || activityRef == null || activityRef.get() == null)
                    return;
                View view = ksSplashScreenAd.getView(activityRef.get(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (splashListener != null) {
                            splashListener.onADClicked();
                        }
                    }

                    // Display errors carry the SDK code, with its extra text as the message.
                    @Override
                    public void onAdShowError(int code, String extra) {
                        if (splashListener != null) {
                            splashListener.onFailed(new ADError(code, extra));
                        }
                    }

                    // A normal end and a skip both report onADDismissed, so the caller handles a
                    // single dismissal path.
                    @Override
                    public void onAdShowEnd() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        if (splashListener != null) {
                            splashListener.onADExposure();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        if (splashListener != null) {
                            splashListener.onADDismissed();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                // With a null container or a null view, the ad is never attached and the listener
                // gets no call.
                if (container != null && view != null) {
                    container.addView(view);
                }
            }
        });
    }

    @Override
    public void show(ViewGroup container, Boolean force_load) {
        show(container);
    }
}
