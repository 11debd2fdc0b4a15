// 穿山甲（字节跳动 TT / Pangle）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Each load method calls its listener synchronously before returning, unlike the real SDK, which
 * answers asynchronously after a network request; fill is decided only by AdSlot.hasFill.
 */
public class TTAdNative {
    private static final int NO_AD = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!adSlot.hasFill()) {
            listener.onError(NO_AD, "no ad for code id " + adSlot.getCodeId());
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!adSlot.hasFill()) {
            listener.onError(NO_AD, "no ad for code id " + adSlot.getCodeId());
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (!adSlot.hasFill()) {
            listener.onError(NO_AD, "no ad for code id " + adSlot.getCodeId());
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (!adSlot.hasFill()) {
            listener.onError(NO_AD, "no ad for code id " + adSlot.getCodeId());
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(new View(context)));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }
}
