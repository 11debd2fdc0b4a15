// 快手联盟（KS）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 替身规则：广告位id是正数即有广告填充，否则回调无广告错误
 */
public class KsLoadManager {
    /**
     * Every load method answers synchronously, unlike the real SDK's asynchronous network
     * requests, and fill depends only on the scene having a positive posId.
     */
    private static final int NO_AD = 40003;

    private static String noAdMessage(KsScene scene) {
        return "no ad for posId " + scene.getPosId();
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_AD, noAdMessage(scene));
            return;
        }
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        listener.onRewardVideoResult(ads);
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_AD, noAdMessage(scene));
            return;
        }
        listener.onRequestResult(1);
        listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_AD, noAdMessage(scene));
            return;
        }
        List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
        listener.onFullScreenVideoResult(ads);
        listener.onFullScreenVideoAdLoad(ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_AD, noAdMessage(scene));
            return;
        }
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(NO_AD, noAdMessage(scene));
            return;
        }
        // Builds exactly getAdNum ads, so a count of zero or less gives an empty list passed to
        // onFeedAdLoad rather than an error.
        List<KsFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            ads.add(new KsFeedAd());
        }
        listener.onFeedAdLoad(ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }
}
