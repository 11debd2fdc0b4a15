/*
 * Adapts a KsAdSDK reward video ad to BaseRewardVideoAd. loadAD fetches ads for the numeric
 * position id and stores the first one. showAD attaches an interaction listener that turns SDK
 * playback and reward events into listener calls, then plays the ad on the activity from
 * activityRef. showAD depends on a prior successful load.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

public class KsRewardVideoAdapter extends BaseRewardVideoAd {
    /**
     * Passes true for preferAdInCache to the base class.
     */
    public KsRewardVideoAdapter(Activity activity, String posId) {
        super(activity, posId, true);
    }

    public KsRewardVideoAdapter(Activity activity, String posId, boolean preferAdInCache) {
        super(activity, posId, preferAdInCache);
    }

    /**
     * Holds the first ad from the latest successful load, and is null until then.
     */
    private KsRewardVideoAd ksRewardAd;

    @Override
    public void loadAD() {
        // posId must parse as a decimal long; otherwise NumberFormatException is thrown before
        // loading.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, msg));
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // Getting no ads counts as a failure, reported with ADError.requestError.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onFailed(ADError.requestError);
                    }
                    return;
                }
                if(list != null&&list.size()>0) {
                    ksRewardAd = list.get(0);
                }
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    @Override
    public void loadAD(Boolean preload) {
        loadAD();
    }

    @Override
    public void showAD() {
        // Returns without any callback if no ad is stored or the activity has been released.
        if(ksRewardAd == null||activityRef.get()==null) return;
        ksRewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, "视频播放错误"));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            // Playback start is reported as exposure.
            @Override
            public void onVideoPlayStart() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            // Skipping to the end reports onSkippedVideo, and playDuration is dropped.
            @Override
            public void onVideoSkipToEnd(long playDuration) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            // onReward comes only from the SDK's reward verification, separate from
            // onVideoComplete.
            @Override
            public void onRewardVerify() {
                if (listener != null) {
                    listener.onReward();
                }
            }

            // Step rewards and extra rewards are not forwarded.
            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {

            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {

            }
        });
        // Called after the listener is set, so this showing's events reach it; no play config is
        // passed.
        ksRewardAd.showRewardVideoAd(activityRef.get(), null);
    }

    @Override
    public void destroy() {

    }
}
