// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
