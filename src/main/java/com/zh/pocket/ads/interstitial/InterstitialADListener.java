/*
 * Callbacks an interstitial ad uses to report request outcome, exposure, clicks, closing and
 * loading; InterstitialAD relays its delegate's events through this interface.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

public interface InterstitialADListener {

    /**
     * 广告请求成功
     */
    void onSuccess();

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

    /**
     * 广告加载请求成功
     */
    void onADLoaded();


}
