/*
 * Loads a fullscreen video ad in two steps: an asynchronous "ad/info" request chooses an ad source
 * for the placement, then a delegate built for that source by the manager's factory does the real
 * loading and showing. Every delegate callback is passed straight on to the listener. On the first
 * delegate failure the whole sequence runs again, sending the source from the last response, and a
 * second failure is reported. showAD and destroy act only once a delegate exists.
 */
package com.zh.pocket.ads.fullscreen_video;

import ads.FullscreenVideoAd;
import ads.BaseFullscreenVideoAd;
import ads.FullscreenVideoADManager;
import ads.HttpClient;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class FullscreenVideoAD extends BaseFullscreenVideoAd {

    /**
     * Starts at -1 and afterwards holds the source from the latest ad-info response, which is sent
     * with the next request, including the fallback retry.
     */
    private int source = -1;

    /**
     * Never reset, so one instance falls back at most once; after that every delegate failure goes
     * straight to the listener.
     */
    private boolean fallbackUsed = false;//是否使用备用SDK

    /**
     * Null until an ad-info response arrives, then replaced by each new response, so a retry
     * leaves the earlier delegate unreferenced here.
     */
    private FullscreenVideoAd delegateAD;

    public FullscreenVideoAD(Activity mActivity, String posId) {
        super(mActivity, posId);
    }

    @Override
    public void loadAD() {
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean force_load) {
        // 请求广告信息
        AdInfoRequestBean adInfoRequestBean = new AdInfoRequestBean();
        adInfoRequestBean.setAdsense_id(posId);
        adInfoRequestBean.setSource(source);
        HttpClient.getInstance().postAsync("ad/info", adInfoRequestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean bean) {
                // A missing response or a cleared activity reference ends the load with
                // requestError, because the delegate needs a live activity.
                if (bean == null || activityRef.get() == null) {
                    if (listener != null) listener.onFailed(ADError.requestError);
                    return;
                }
                // Stored before the delegate is built so that a later retry sends this source
                // back.
                source = bean.getSource();
                delegateAD = FullscreenVideoADManager.getInstance().getFactory().createAd(posId, source, activityRef.get());
                // A null from the factory means no ad type exists for this source and is reported
                // as emptyPlacementIdError, with no fallback.
                if (delegateAD == null) {
                    if (listener != null) listener.onFailed(ADError.emptyPlacementIdError);
                    return;
                }
                //请求成功再加载广告
                delegateAD.setFullscreenVideoADListener(new FullscreenVideoADListener() {
                    @Override
                    public void onADClicked() {
                        if (listener != null) listener.onADClicked();
                    }

                    @Override
                    public void onADClosed() {
                        if (listener != null) listener.onADClosed();
                    }

                    @Override
                    public void onADExposure() {
                        if (listener != null) listener.onADExposure();
                    }

                    @Override
                    public void onADLoaded() {
                        if (listener != null) listener.onADLoaded();
                    }

                    @Override
                    public void onADShow() {
                        if (listener != null) listener.onADShow();
                    }

                    @Override
                    public void onFailed(ADError error) {
                        if (fallbackUsed) {
                            //切换过SDK,仍然报错就是真的错误了
                            if (listener != null) listener.onFailed(error);
                            return;
                        }
                        Log.d("PocketSdk", "全屏视频广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                        // Set before loadAD() so that a failure from the new delegate is reported
                        // rather than retried again; the retry loads with force_load false.
                        fallbackUsed = true;
                        loadAD();
                    }

                    @Override
                    public void onPreload() {
                        if (listener != null) listener.onPreload();
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) listener.onSkippedVideo();
                    }

                    @Override
                    public void onSuccess() {
                        if (listener != null) listener.onSuccess();
                    }

                    @Override
                    public void onVideoCached() {
                        if (listener != null) listener.onVideoCached();
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) listener.onVideoComplete();
                    }
                });
                // The listener is attached before loading so that no early callback is lost.
                delegateAD.loadAD(force_load);
            }

            @Override
            public void onFailure(Throwable t) {
                // Network failures of the ad-info request are reported at once and never trigger
                // the fallback.
                if (listener != null) listener.onFailed(ADError.requestError);
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        // Calls made before the ad-info response arrives do nothing.
        if (delegateAD != null) delegateAD.showAD(activity);
    }

    @Override
    public void destroy() {
        if (delegateAD != null) delegateAD.destroy();
    }
}
