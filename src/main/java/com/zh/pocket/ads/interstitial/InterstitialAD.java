/*
 * Loads an interstitial ad in two steps: it posts the placement id and last known source to
 * ad/info, then loads a delegate ad that the factory builds for the source the server returns.
 * Delegate callbacks are forwarded to the caller's listener, except that the first failure starts
 * one more round trip. close, destroy and showAD do nothing until a response has produced a
 * delegate.
 */
package com.zh.pocket.ads.interstitial;

import ads.BaseInterstitialAd;
import ads.HttpClient;
import ads.InterstitialAd;
import ads.InterstitialADManager;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class InterstitialAD extends BaseInterstitialAd {

    /**
     * Ad network source; it is -1 before any response, then holds the value the server returned,
     * which the next request sends back.
     */
    private int source = -1;

    private boolean fallbackUsed = false;//是否使用备用SDK

    private InterstitialAd delegateAD;

    /**
     * 构造函数
     */
    public InterstitialAD(Activity mActivity, String posId) {
        super(mActivity, posId);
    }


    @Override
    public void close() {
        if (delegateAD != null) delegateAD.close();
    }

    @Override
    public void destroy() {
        if (delegateAD != null) delegateAD.destroy();
    }

    @Override
    public void load() {
        load(false);
    }

    @Override
    public void load(Boolean force_load) {
        // 请求广告信息
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(placementId);
        adInfoRequestBean.setSource(source);
        // The result arrives asynchronously; failures at this stage are reported as requestError,
        // without the retry used for delegate failures.
        HttpClient.getInstance().postAsync("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean bean) {
                // A missing body or a released activity ends the load here, since the factory
                // needs a live activity.
                if (bean == null || activityRef.get() == null) {
                    if (interstitialListener != null)
                        interstitialListener.onFailed(ADError.requestError);
                    return;
                }
                source = bean.getSource();
                // This replaces any earlier delegate, so close, destroy and showAD then act on
                // this one.
                delegateAD = InterstitialADManager.getInstance().getFactory().createAd(placementId, source, activityRef.get());
                if (delegateAD == null) {
                    if (interstitialListener != null)
                        interstitialListener.onFailed(ADError.emptyPlacementIdError);
                    return;
                }
                //请求成功再加载广告
                delegateAD.setInterstitialADListener(new InterstitialADListener() {
                    @Override
                    public void onADClicked() {
                        if (interstitialListener != null) interstitialListener.onADClicked();
                    }

                    @Override
                    public void onADClosed() {
                        if (interstitialListener != null) interstitialListener.onADClosed();
                    }

                    @Override
                    public void onADExposure() {
                        if (interstitialListener != null) interstitialListener.onADExposure();
                    }

                    @Override
                    public void onADLoaded() {
                        if (interstitialListener != null) interstitialListener.onADLoaded();
                    }

                    @Override
                    public void onFailed(ADError error) {
                        // Only the first delegate failure is retried; once this flag is set,
                        // failures reach the caller.
                        if (fallbackUsed) {
                            //切换过SDK,仍然报错就是真的错误了
                            if (interstitialListener != null) interstitialListener.onFailed(error);
                            return;
                        }
                        Log.d("PocketSdk", "插屏广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                        fallbackUsed = true;
                        // The retry goes through load(), so it passes force_load as false and
                        // sends the source just taken from the response.
                        load();
                    }


                    @Override
                    public void onSuccess() {
                        if (interstitialListener != null) interstitialListener.onSuccess();
                    }
                });
                // Loading starts only after the forwarding listener is attached, so the delegate's
                // callbacks reach it.
                delegateAD.load(force_load);
            }

            @Override
            public void onFailure(Throwable t) {
                if (interstitialListener != null) interstitialListener.onFailed(ADError.requestError);
            }
        });
    }

    @Override
    public void showAD() {
        if (delegateAD != null) delegateAD.showAD();
    }
}
