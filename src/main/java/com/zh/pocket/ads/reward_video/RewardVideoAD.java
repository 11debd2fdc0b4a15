/*
 * Loads a reward video ad in two stages. First it posts the ad position id and the last used
 * source to the "ad/info" endpoint. Then it asks the registered factory for a RewardAd matching
 * the returned source and loads that ad. Callbacks from that delegate are passed on to the outer
 * listener, except that the first load failure starts one more round trip instead. showAD and
 * destroy act only on a delegate that a successful response has created, so loadAD must succeed
 * first.
 */
package com.zh.pocket.ads.reward_video;

import ads.BaseRewardVideoAd;
import ads.HttpClient;
import ads.RewardAd;
import ads.RewardAdFactoryHolder;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 激励视频广告-外层代理类
 */
public class RewardVideoAD extends BaseRewardVideoAd {

    /**
     * Sent with every request; it is -1 until the first response, then the source the server last
     * returned, so a retry reports the source whose ad just failed.
     */
    private int source = -1;//广告源
    private RewardAd delegate;//代理类
    /**
     * Set by the first delegate failure and never cleared, so each instance retries only once in
     * its lifetime.
     */
    private boolean fallback = false;//是否已切换到第二家广告

    public RewardVideoAD(Activity activity, String posId) {
        super(activity, posId, true);
    }


    public RewardVideoAD(Activity activity, String posId, boolean preload) {
        super(activity, posId, preload);
    }

    /**
     * Does nothing until a response has created a delegate.
     */
    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        // Passes false, so the delegate's own load step gets false here and on the retry from
        // onFailed.
        loadAD(false);
    }

    @Override
    public void loadAD(Boolean preload) {
        AdInfoRequestBean requestBean = new AdInfoRequestBean();
        requestBean.setAdsense_id(posId);
        requestBean.setSource(source);
        HttpClient.getInstance().postAsync("ad/info", requestBean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean object) {
                // A null body or an activity that is no longer available both end in requestError
                // (40000), with no ad created.
                if (object != null && activityRef.get()!= null) {
                    source = object.getSource();
                    // The factory gets the constructor's preload flag, while delegate.loadAD below
                    // gets this call's argument, so the two can differ.
                    delegate = RewardAdFactoryHolder.getInstance()
                            .getFactory()
                            .createAd(posId, object.getSource(), activityRef.get(), RewardVideoAD.this.preload);
                    // A null from the factory is reported as emptyPlacementIdError (40004) and
                    // does not trigger the fallback.
                    if (delegate != null) {
                        delegate.setRewardVideoADListener(new RewardVideoADListener() {
                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // On the first failure the listener is not told; a new request
                                // runs and replaces delegate with whatever the next response
                                // selects.
                                if (!fallback) {
                                    Log.d("PocketSdk", "激励视频广告加载失败，加载第二家广告（正常展示广告可忽略）。具体加载失败原因：" + error.toString());
                                    fallback = true;
                                    loadAD();
                                } else {
                                    if (listener != null) {
                                        listener.onFailed(error);
                                    }
                                }
                            }

                            @Override
                            public void onADLoaded() {
                                if (listener != null) {
                                    listener.onADLoaded();
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                if (listener != null) {
                                    listener.onVideoCached();
                                }
                            }

                            @Override
                            public void onADShow() {
                                if (listener != null) {
                                    listener.onADShow();
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if (listener != null) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if (listener != null) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onReward() {
                                if (listener != null) {
                                    listener.onReward();
                                }
                            }

                            @Override
                            public void onADClosed() {
                                if (listener != null) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (listener != null) {
                                    listener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (listener != null) {
                                    listener.onSkippedVideo();
                                }
                            }
                        });
                        delegate.loadAD(preload);
                    } else {
                        if (listener != null) {
                            listener.onFailed(ADError.emptyPlacementIdError);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(ADError.requestError);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (listener != null) {
                    // A failed request reaches the listener as code 40005 with the throwable's
                    // message and skips the fallback retry.
                    listener.onFailed(new ADError(40005, throwable.getMessage()));
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Before a delegate exists this does nothing, and no callback fires.
        if (delegate != null) {
            delegate.showAD();
        }
    }
}
