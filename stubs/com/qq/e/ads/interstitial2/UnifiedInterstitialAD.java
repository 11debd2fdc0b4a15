// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

/**
 * 插屏与全屏视频共用的广告：show 后曝光（全屏视频还会播放完成）并关闭
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean showing;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        AdError error = AdError.noAD(posId);
        loaded = error == null;
        if (loaded) {
            listener.onADReceive();
        } else {
            listener.onNoAD(error);
        }
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = true;
        // Exposure, video end and close all happen at once in this stub, whereas the real ad stays
        // on screen until the user closes it.
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoComplete();
        }
        close();
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    public void close() {
        if (showing) {
            showing = false;
            listener.onADClosed();
        }
    }
}
