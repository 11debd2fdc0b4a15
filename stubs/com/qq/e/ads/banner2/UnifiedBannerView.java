// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.noAD(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        // Both callbacks fire at once here, whereas the real banner loads asynchronously.
        listener.onADReceive();
        listener.onADExposure();
    }
}
