// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * 模板广告：render 后给出一个按期望大小的视图并展示
 */
public class TTNativeExpressAd {
    /**
     * render reports success and a show at once, without network or layout, unlike the real
     * asynchronous render.
     */
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener == null) {
            return;
        }
        View view = new View(context);
        listener.onRenderSuccess(view, adSlot.getExpressViewWidth(), adSlot.getExpressViewHeight());
        listener.onAdShow(view, 1);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
