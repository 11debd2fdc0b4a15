// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * 全屏视频（新插屏也用它）：show 后展示、播放完成并关闭
 */
public class TTFullScreenVideoAd {
    /**
     * Show fires onAdShow, onVideoComplete and onAdClose immediately, unlike the real SDK's
     * playback over time.
     */
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
