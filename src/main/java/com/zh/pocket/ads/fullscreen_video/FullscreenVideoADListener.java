/*
 * Declares the callbacks through which a full-screen video ad reports its lifecycle to the caller,
 * from preload and loading through caching, display and clicks to skipping, completion, closing,
 * or failure with an ADError.
 */
package com.zh.pocket.ads.fullscreen_video;

import com.zh.pocket.error.ADError;

public interface FullscreenVideoADListener {

    /**
     * 视频广告预载
     */
    void onPreload();

    /**
     * 视频广告加载失败
     */
    void onFailed(ADError error);

    /**
     * 广告展示
     */
    void onADShow();

    /**
     * 广告交互
     */
    void onADClicked();

    /**
     * 视频广告缓存成功
     */
    void onVideoCached();

    /**
     * 广告关闭
     */
    void onADClosed();

    /**
     * 广告加载请求成功
     */
    void onSuccess();

    /**
     * 广告加载完成
     */
    void onADLoaded();

    /**
     * 全屏视频广告跳过播放
     */
    void onSkippedVideo();

    /**
     * 广告曝光
     */
    void onADExposure();

    /**
     * 视频广告播放完
     */
    void onVideoComplete();


}
