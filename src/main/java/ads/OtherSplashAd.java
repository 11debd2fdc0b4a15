/*
 * Loads a splash ad through TTAdSdk with a 3000 ms timeout and adds the splash view to the given
 * container when it arrives. Load errors go to onFailed, and clicks and display map to onADClicked
 * and onADExposure. A skip and the countdown running out are both reported as onADDismissed, so
 * callers cannot tell them apart. onADTick is never called from this class.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲开屏广告
 */
public class OtherSplashAd extends BaseSplashAd {
    public OtherSplashAd(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void show(ViewGroup container) {
        // A missing activity reference or container returns silently, without calling onFailed.
        if (activityRef == null || activityRef.get() == null || container == null) return;
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadSplashAd(new AdSlot.Builder().setCodeId(placementId).build(), new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (splashListener != null) {
                            splashListener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        // A null ad ends the flow with no listener callback at all, so a caller
                        // waiting for either dismiss or failure receives neither.
                        if (ad == null) return;
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (splashListener != null) {
                                    splashListener.onADClicked();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (splashListener != null) {
                                    splashListener.onADExposure();
                                }
                            }

                            @Override
                            public void onAdSkip() {
                                if (splashListener != null) {
                                    splashListener.onADDismissed();
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                if (splashListener != null) {
                                    splashListener.onADDismissed();
                                }
                            }
                        });
                        // The container is the one captured from the show call, so it must still
                        // be usable when this asynchronous callback arrives.
                        container.addView(ad.getSplashView());
                    }
                }, 3000);
    }

    /**
     * force_load is ignored; this is the same as show(container).
     */
    @Override
    public void show(ViewGroup container, Boolean force_load) {
        show(container);
    }
}
