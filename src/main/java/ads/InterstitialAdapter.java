/*
 * Adapts a KsAdSDK interstitial ad to BaseInterstitialAd. load requests ads for the numeric
 * placement id and keeps the first one. showAD attaches an interaction listener and displays the
 * ad on the activity held by the base class. SDK events are translated into interstitialListener
 * calls, so load must report onADLoaded before showAD has anything to show.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zh.pocket.error.ADError;

import java.util.List;

public class InterstitialAdapter extends BaseInterstitialAd {
    /**
     * Null until a load returns at least one ad, and replaced by each later successful load.
     */
    private KsInterstitialAd ksInterstitialAd;

    public InterstitialAdapter(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void load() {
        // placementId must be a decimal long, or parseLong throws before the request.
        KsScene scene = new KsScene.Builder(Long.parseLong(placementId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (interstitialListener != null) {
                    interstitialListener.onFailed(new ADError(code, msg));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // An empty or null list is a failure, reported as ADError.requestError.
                if (list == null || list.isEmpty()) {
                    if (interstitialListener != null) {
                        interstitialListener.onFailed(ADError.requestError);
                    }
                    return;
                }
                if(list != null) {
                    if (list.size() > 0) {
                        // onADLoaded fires only after the ad is stored, so a showAD call made from
                        // that callback finds it.
                        ksInterstitialAd = list.get(0);
                        if (interstitialListener != null) {
                            interstitialListener.onADLoaded();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void load(Boolean force_load) {
        load();

    }

    @Override
    public void showAD() {
        // Does nothing, and makes no callback, if the activity is gone or no ad is loaded.
        if(activityRef == null
        || activityRef.get()==null
        || ksInterstitialAd == null) return;
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
        ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (interstitialListener != null) {
                    interstitialListener.onADClicked();
                }
            }

            // Both onPageDismiss and onAdClosed map to onADClosed.
            @Override
            public void onPageDismiss() {
                if (interstitialListener != null) {
                    interstitialListener.onADClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                if (interstitialListener != null) {
                    interstitialListener.onFailed(new ADError(code, "广告视频播放出错"));
                }
            }

            // Video start, video end and skip are not forwarded.
            @Override
            public void onVideoPlayEnd() {

            }

            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onSkippedAd() {

            }

            @Override
            public void onAdClosed() {
                if (interstitialListener != null) {
                    interstitialListener.onADClosed();
                }
            }

            // The SDK's show event is reported as exposure.
            @Override
            public void onAdShow() {
                if (interstitialListener != null) {
                    interstitialListener.onADExposure();
                }
            }
        });
        ksInterstitialAd.showInterstitialAd(activityRef.get(), videoPlayConfig);
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {

    }
}
