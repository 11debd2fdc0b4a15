/*
 * Wraps the per-network splash ads. Each show first posts the slot and current source to
 * "ad/info". It then uses the returned source to build a network-specific SplashAd through
 * SplashAdFactoryHolder and shows that in the same container. Delegate events are relayed to the
 * caller's listener, except the first failure, which starts one more ad/info request instead.
 * source and fallbackUsed live on the instance and carry over between calls.
 */
package com.zh.pocket.ads.splash;

import ads.BaseSplashAd;
import ads.HttpClient;
import ads.SplashAd;
import ads.SplashAdFactoryHolder;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 开屏广告-外层代理类
 */
public class SplashAD extends BaseSplashAd {

    /**
     * Holds -1 until a response arrives. After that it holds the last source the server chose,
     * which is sent with the next request, including the retry after a failure.
     */
    private int source = -1;

    /**
     * Set on the first delegate failure and never cleared, so this instance retries at most once
     * across all its show calls.
     */
    private boolean fallbackUsed = false;//是否使用备用SDK

    private SplashAd delegateAD;

    public SplashAD(Activity mActivity, String posId) {
        super(mActivity, posId);
    }

    @Override
    public void show(ViewGroup container) {
        show(container, false);
    }

    @Override
    public void show(ViewGroup container, Boolean force_load) {
        // 请求广告信息
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(placementId);
        adInfoRequestBean.setSource(source);
        HttpClient.getInstance().postAsync("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean bean) {
                // Also fails with requestError when the activity is gone by the time the response
                // arrives.
                if (bean == null || activityRef.get() == null) {
                    if (splashListener != null) splashListener.onFailed(ADError.requestError);
                    return;
                }
                // Stored before the delegate is built, so a retry reports this same source back to
                // the server.
                source = bean.getSource();
                delegateAD = SplashAdFactoryHolder.getInstance().getFactory().createAd(placementId, source, activityRef.get());
                if (delegateAD == null) {
                    if (splashListener != null) splashListener.onFailed(ADError.emptyPlacementIdError);
                    return;
                }
                //请求成功再展示广告
                delegateAD.setSplashADListener(new SplashADListener() {
                    @Override
                    public void onFailed(ADError error) {
                        if (fallbackUsed) {
                            //切换过SDK,仍然报错就是真的错误了
                            if (splashListener != null) splashListener.onFailed(error);
                            return;
                        }
                        Log.d("PocketSdk", "开屏广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                        fallbackUsed = true;
                        // The retry goes through show(container), so it runs with force_load false
                        // whatever the first call used, and it reuses the same container.
                        show(container);
                    }

                    @Override
                    public void onADDismissed() {
                        if (splashListener != null) splashListener.onADDismissed();
                    }

                    @Override
                    public void onADTick(long millisUntilFinished) {
                        if (splashListener != null) splashListener.onADTick(millisUntilFinished);
                    }

                    @Override
                    public void onADExposure() {
                        if (splashListener != null) splashListener.onADExposure();
                    }

                    @Override
                    public void onADClicked() {
                        if (splashListener != null) splashListener.onADClicked();
                    }
                });
                // force_load from this call is handed to the delegate unchanged.
                delegateAD.show(container, force_load);
            }

            @Override
            public void onFailure(Throwable t) {
                // Transport or parse failures of the info request report requestError directly and
                // never use the fallback.
                if (splashListener != null) splashListener.onFailed(ADError.requestError);
            }
        });
    }
}
