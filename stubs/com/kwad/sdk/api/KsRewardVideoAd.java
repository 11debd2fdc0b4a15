// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        // This stub fires all four callbacks at once, whereas the real SDK reports them as its
        // video page plays.
        listener.onVideoPlayStart();
        listener.onRewardVerify();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
