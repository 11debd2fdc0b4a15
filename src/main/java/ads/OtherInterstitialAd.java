/*
 * Serves the interstitial slot with a TT full-screen video. load requests it by placement id and
 * keeps it on success, and showAD attaches a relay and plays it on the stored activity. The TT
 * callbacks are mapped onto interstitial events: the ad's show is reported as exposure, and the
 * video's cache, completion and skip events are dropped.
 */
package ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.error.ADError;

/**
 * 穿山甲插屏广告（新插屏，以全屏视频的方式加载）
 */
public class OtherInterstitialAd extends BaseInterstitialAd {
    private TTFullScreenVideoAd interstitialAd;

    public OtherInterstitialAd(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void load() {
        // With no activity there is no request and no callback of any kind.
        if (activityRef.get() == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(placementId)
                        .setOrientation(1)
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (interstitialListener != null) {
                            interstitialListener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // Loaded is reported at this point, before caching finishes, because the
                        // cached callback below stays empty.
                        interstitialAd = ad;
                        if (interstitialListener != null) {
                            interstitialListener.onADLoaded();
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }
                });
    }

    @Override
    public void load(Boolean force_load) {
        load();
    }

    @Override
    public void showAD() {
        // Needs both a loaded ad and a live activity, because playback starts on the stored
        // activity rather than on one passed in.
        if (interstitialAd == null || activityRef.get() == null) {
            return;
        }
        interstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (interstitialListener != null) {
                    // The show callback is what this class reports as exposure.
                    interstitialListener.onADExposure();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (interstitialListener != null) {
                    interstitialListener.onADClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (interstitialListener != null) {
                    interstitialListener.onADClosed();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        interstitialAd.showFullScreenVideoAd(activityRef.get());
    }

    /**
     * Does nothing; closing is left to the player, whose close is relayed through onAdClose.
     */
    @Override
    public void close() {

    }

    /**
     * Only drops the ad, so showAD becomes a no-op until the next load.
     */
    @Override
    public void destroy() {
        interstitialAd = null;
    }
}
