/*
 * Callbacks a native ad uses to report loading, failure with an ADError, exposure, clicks and
 * closing to its caller.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

public interface NativeADListener {

    /**
     * 广告加载请求成功
     */
    void onADLoaded();


    /**
     * 广告请求失败
     */
    void onFailed(ADError error);

    /**
     * 广告曝光
     */
    void onADExposure();

    /**
     * 广告点击
     */
    void onADClicked();

    /**
     * 广告关闭
     */
    void onADClosed();


}
