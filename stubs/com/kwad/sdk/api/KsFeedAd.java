// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * 信息流广告：取视图时展示
 */
public class KsFeedAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fires onAdShow on every call and returns an empty View, while the real SDK returns
     * the rendered ad view.
     */
    public View getFeedView(Context context) {
        if (listener != null) {
            listener.onAdShow();
        }
        return new View(context);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
