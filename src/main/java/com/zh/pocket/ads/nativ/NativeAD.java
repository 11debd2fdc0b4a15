/*
 * Template feed ad front end: asks the server over ad/info which platform serves this placement,
 * creates that platform's express ad in the constructor's container through ExpressAdFactoryImpl,
 * and forwards load, exposure, click and close events to nativeListener. One failed platform load
 * triggers a single repeat of the whole request carrying the last source; any later failure is
 * passed on.
 */
package com.zh.pocket.ads.nativ;

import ads.BaseNativeAd;
import ads.ExpressAd;
import ads.ExpressAdFactoryImpl;
import ads.HttpClient;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 信息流（模板）广告-外层代理类
 */
public class NativeAD extends BaseNativeAd {

    /**
     * Starts at -1, then holds the source from the latest server answer, so a retry sends it back.
     */
    private int source = -1;

    /**
     * Once set it stays set, so fallback happens once per instance, not once per load.
     */
    private boolean fallbackUsed = false;//是否使用备用SDK

    private ExpressAd delegateAD;

    public NativeAD(Activity mActivity, String posId, ViewGroup container) {
        super(mActivity, posId, container);
    }

    @Override
    public void loadAD() {
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean force_load) {
        // 请求广告信息
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(placementId);
        adInfoRequestBean.setSource(source);
        HttpClient.getInstance().postAsync("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean bean) {
                // A null bean or a missing activity fails straight to the listener without trying
                // the fallback.
                if (bean == null || activityRef.get() == null) {
                    if (nativeListener != null) nativeListener.onFailed(ADError.requestError);
                    return;
                }
                source = bean.getSource();
                delegateAD = new ExpressAdFactoryImpl().createExpressAd(placementId, source, activityRef.get(), container);
                if (delegateAD == null) {
                    // No express ad could be created for this source.
                    if (nativeListener != null) nativeListener.onFailed(ADError.emptyPlacementIdError);
                    return;
                }
                //请求成功再加载广告
                delegateAD.setNativeADListener(new NativeADListener() {
                    @Override
                    public void onADLoaded() {
                        if (nativeListener != null) nativeListener.onADLoaded();
                    }

                    @Override
                    public void onFailed(ADError error) {
                        if (fallbackUsed) {
                            //切换过SDK,仍然报错就是真的错误了
                            if (nativeListener != null) nativeListener.onFailed(error);
                            return;
                        }
                        Log.d("PocketSdk", "信息流广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                        // Example: source 3 is returned and its ad fails, so the flag flips and
                        // loadAD() re-requests with source 3; a failure of the next ad reaches
                        // nativeListener. loadAD() passes false, so the retry is never forced.
                        fallbackUsed = true;
                        loadAD();
                    }

                    @Override
                    public void onADExposure() {
                        if (nativeListener != null) nativeListener.onADExposure();
                    }

                    @Override
                    public void onADClicked() {
                        if (nativeListener != null) nativeListener.onADClicked();
                    }

                    @Override
                    public void onADClosed() {
                        if (nativeListener != null) nativeListener.onADClosed();
                    }
                });
                delegateAD.loadAD(force_load);
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure of ad/info itself never triggers the fallback.
                if (nativeListener != null) nativeListener.onFailed(ADError.requestError);
            }
        });
    }

    @Override
    public void destroy() {
        // Only the most recent delegate is destroyed.
        if (delegateAD != null) delegateAD.destroy();
    }
}
