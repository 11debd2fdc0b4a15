// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * 开屏广告：取视图时开始展示，展示结束
 */
public class KsSplashScreenAd {
    private boolean shown;

    public boolean isAdEnable() {
        return !shown;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        shown = true;
        // Start and end fire together here, whereas the real splash reports its end later.
        listener.onAdShowStart();
        listener.onAdShowEnd();
        return new View(context);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
