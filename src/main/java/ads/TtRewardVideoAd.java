/*
 * Wraps the com.bytedance openadsdk reward video ad in two phases. loadAD asks TTAdNative for an
 * ad and stores the TTRewardVideoAd it receives. showAD attaches an interaction listener to that
 * ad and plays it. Both phases forward SDK events to the inherited listener, so showAD has an
 * effect only after onRewardVideoAdLoad has fired.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.error.ADError;

public class TtRewardVideoAd extends BaseRewardVideoAd {
    private TTRewardVideoAd rewardVideoAd;

    public TtRewardVideoAd(Activity activity, String posId) {
        // The one-argument constructor sets preload to true.
        super(activity, posId,true);
    }

    public TtRewardVideoAd(Activity activity, String posId, boolean preload) {
        super(activity, posId,preload);
    }

    @Override
    public void loadAD() {
        // Passes false, but loadAD(Boolean) never reads its argument; every request uses
        // TTAdLoadType.PRELOAD.
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean preload) {
        if (activityRef.get() == null) {
            return;
        }
        // The accepted express view size is the full screen size in dp as returned by ScreenUtils.
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadRewardVideoAd(new AdSlot.Builder().setCodeId(posId)
                        .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(), ScreenUtils.getScreenHeightDp())
                        .setUserID("pocket")
                        .setOrientation(1)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // Kept for showAD; each successful load replaces the previous ad.
                        rewardVideoAd = ad;
                        if (listener != null) {
                            listener.onADLoaded();
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        if (listener != null) {
                            listener.onVideoCached();
                        }
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        if (listener != null) {
                            listener.onVideoCached();
                        }
                    }
                });
    }

    @Override
    public void showAD() {
        // Calling showAD before the load callback, or after the activity is collected, does
        // nothing and tells the listener nothing.
        if (rewardVideoAd == null || activityRef.get() == null) {
            return;
        }
        // The listener is attached at show time, so calling showAD again on the same ad replaces
        // it.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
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
            public void onVideoError() {
                if (listener != null) {
                    // Playback errors carry no SDK code, so they are reported as the fixed
                    // ADError.videoLoadError.
                    listener.onFailed(ADError.videoLoadError);
                }
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int code, String msg) {
                // The reward reaches the listener only when the SDK verifies it; the amount and
                // name are dropped.
                if (listener != null && verify) {
                    listener.onReward();
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        });
        // Plays the ad on the activity checked at the top of the method.
        rewardVideoAd.showRewardVideoAd(activityRef.get());
    }

    @Override
    public void destroy() {

    }
}
