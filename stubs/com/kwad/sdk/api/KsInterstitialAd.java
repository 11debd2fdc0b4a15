// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Show fires show, start, end and close immediately, ignoring activity and config.
 */
public class KsInterstitialAd {
    private AdInteractionListener listener;
    private boolean shown;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow();
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onAdClosed();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
