// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * 开屏广告：把广告视图放进容器，曝光，倒计时到 0 后消失
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = AdError.noAD(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        container.addView(new View(activity));
        listener.onADExposure();
        // The tick jumps straight to 0 and the ad is dismissed at once, whereas the real splash
        // counts down first.
        listener.onADTick(0);
        listener.onADDismissed();
    }
}
