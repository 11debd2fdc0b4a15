/*
 * Callbacks from a splash ad: failure, countdown ticks in milliseconds left, exposure, click and
 * dismissal.
 */
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

public interface SplashADListener {

    void onFailed(ADError error);//失败

    void onADDismissed();//广告消失

    void onADTick(long millisUntilFinished);//展示广告倒计时

    void onADExposure();//广告展示

    void onADClicked();//广告点击
}
