// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> list);

    void onNoAD(AdError adError);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);
}
