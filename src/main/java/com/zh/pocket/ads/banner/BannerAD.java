/*
 * Banner ad front end: asks the server over ad/info which platform serves this placement, builds
 * that platform's banner through BannerAdFactoryImpl and relays its events to the outer listener.
 * If the first platform fails to load, it logs and repeats the whole request once, sending the
 * source it just used; a second failure reaches the listener.
 */
package com.zh.pocket.ads.banner;

import ads.BannerAd;
import ads.BannerAdFactoryImpl;
import ads.BaseBannerAd;
import ads.HttpClient;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 横幅广告-外层代理类
 */
public class BannerAD extends BaseBannerAd {

    /**
     * -1 on the first request; afterwards it holds the source the server last returned, which the
     * next request sends back.
     */
    private int source = -1;

    /**
     * Never reset, so an instance falls back at most once over its whole life, not once per loadAD
     * call.
     */
    private boolean fallbackUsed = false;//是否使用备用SDK

    private BannerAd delegateAD;

    public BannerAD(Activity mActivity, String posId) {
        super(mActivity, posId);
    }

    @Override
    public void loadAD(ViewGroup container) {
        loadAD(container, false);
    }

    @Override
    public void loadAD(ViewGroup container, Boolean force_load) {
        // 请求广告信息
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(posId);
        adInfoRequestBean.setSource(source);
        HttpClient.getInstance().postAsync("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean bean) {
                // A missing bean or a gone activity is reported as a request error, and no
                // fallback is attempted.
                if (bean == null || activityRef.get() == null) {
                    if (listener != null) listener.onFailed(ADError.requestError);
                    return;
                }
                source = bean.getSource();
                delegateAD = new BannerAdFactoryImpl().createBannerAd(posId, source, activityRef.get());
                if (delegateAD == null) {
                    // A null delegate is reported as an empty placement id error.
                    if (listener != null) listener.onFailed(ADError.emptyPlacementIdError);
                    return;
                }
                //请求成功再加载广告
                delegateAD.setBannerADListener(new BannerADListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) listener.onSuccess();
                    }

                    @Override
                    public void onFailed(ADError error) {
                        if (fallbackUsed) {
                            //切换过SDK,仍然报错就是真的错误了
                            if (listener != null) listener.onFailed(error);
                            return;
                        }
                        Log.d("PocketSdk", "横幅广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                        // Example: the first answer gives source 2 and that banner fails, so the
                        // flag is set and a new request carries source 2; if the next delegate
                        // also fails, the error goes to the listener. The retry goes through
                        // loadAD(container), so force_load is reset to false.
                        fallbackUsed = true;
                        loadAD(container);
                    }

                    @Override
                    public void onADExposure() {
                        if (listener != null) listener.onADExposure();
                    }

                    @Override
                    public void onADClicked() {
                        if (listener != null) listener.onADClicked();
                    }

                    @Override
                    public void onADClosed() {
                        if (listener != null) listener.onADClosed();
                    }
                });
                delegateAD.loadAD(container, force_load);
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) listener.onFailed(ADError.requestError);
            }
        });
    }

    @Override
    public void destroy() {
        // Destroys only the latest delegate; before a delegate exists this does nothing.
        if (delegateAD != null) delegateAD.destroy();
    }
}
