// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 模板广告的视图：render 时按 ADSize 取布局大小并曝光
 */
public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    private final NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public void render() {
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        // Exposure is reported on render here, with no render-success callback as in the real SDK.
        listener.onADExposure(this);
    }
}
