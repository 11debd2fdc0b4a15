/*
 * Adapts the com.qq.e RewardVideoAD to this library's reward video ad. Each loadAD builds a new
 * SDK ad object with the preload flag given at construction, then starts loading. Every SDK
 * callback is forwarded one to one to the listener, and any of them is skipped when no listener is
 * set. showAD plays the most recently built SDK ad once.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.Map;

public class GdtRewardVideoAd extends BaseRewardVideoAd {
    private RewardVideoAD rewardVideoAd;

    public GdtRewardVideoAd(Activity activity, String posId, boolean preload) {
        super(activity, posId, preload);
    }

    @Override
    public void loadAD() {
        // Without a live activity nothing is created, so the listener hears nothing about this
        // load.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Each load replaces the previous SDK object, so only the latest load can be shown.
        rewardVideoAd = new RewardVideoAD(activityRef.get(), posId, new com.qq.e.ads.rewardvideo.RewardVideoADListener() {

            @Override
            public void onADClick() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADClose() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onADExpose() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADLoad() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onADShow() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                // SDK errors become this library's ADError with the same code and message.
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (listener != null) {
                    listener.onReward();
                }
            }


            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        }, preload);
        rewardVideoAd.loadAD();
    }

    @Override
    public void loadAD(Boolean preload) {
        loadAD();
    }

    @Override
    public void showAD() {
        // The hasShown guard makes a second showAD on the same ad do nothing; a new loadAD is
        // needed to show again.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            rewardVideoAd.showAD();
        }
    }

    @Override
    public void destroy() {

    }
}
