// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Showing fires show, a verified reward, completion and close at once, unlike the real SDK's
 * user-paced playback.
 */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
