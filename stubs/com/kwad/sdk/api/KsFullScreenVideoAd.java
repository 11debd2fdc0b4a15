// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Show fires start, end and dismiss immediately, ignoring activity and config, unlike the real
 * SDK.
 */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
