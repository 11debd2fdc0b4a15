// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * 开屏广告：取视图时展示，倒计时结束
 */
public class TTSplashAd {
    /**
     * getSplashView itself fires show and time-over, unlike the real SDK's countdown.
     */
    private final View splashView;
    private AdInteractionListener listener;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (listener != null) {
            listener.onAdShow(splashView, 1);
            listener.onAdTimeOver();
        }
        return splashView;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
