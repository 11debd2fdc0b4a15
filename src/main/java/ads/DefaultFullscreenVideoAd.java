/*
 * Loads a full-screen video through the TT SDK for the placement id in posId and relays the SDK's
 * load, cache and playback callbacks to the inherited listener. loadAD stores the loaded ad in
 * fullScreenVideoAd, and showAD attaches the interaction relay and plays it, so showAD does
 * nothing until a load has succeeded. destroy only drops the stored ad.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲全屏视频广告
 */
public class DefaultFullscreenVideoAd extends BaseFullscreenVideoAd {
    private TTFullScreenVideoAd fullScreenVideoAd;

    public DefaultFullscreenVideoAd(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void loadAD() {
        // Without a live activity no ad native can be created, so the request is skipped and the
        // listener hears nothing, neither success nor failure.
        if (activityRef.get() == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(posId)
                        .setOrientation(1)
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // Kept for showAD; a later successful load replaces the previous ad.
                        fullScreenVideoAd = ad;
                        if (listener != null) {
                            listener.onADLoaded();
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        if (listener != null) {
                            listener.onVideoCached();
                        }
                    }
                });
    }

    /**
     * force_load is ignored: every call issues a fresh request.
     */
    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    @Override
    public void showAD(Activity activity) {
        // Called before any load has succeeded, or after destroy, this is a silent no-op.
        if (fullScreenVideoAd == null) {
            return;
        }
        // The relay must be set before showFullScreenVideoAd, or this show's callbacks would have
        // no receiver.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void destroy() {
        fullScreenVideoAd = null;
    }
}
