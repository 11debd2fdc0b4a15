package com.zh.pocket.ads.reward_video;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    void onSuccess();//成功

    void onFailed(ADError error);//失败（故障）

    void onADShow();//广告页面展示

    void onADExposure();//广告曝光

    void onADClicked();//点击广告

    void onADClosed();//关闭广告

    void onVideoComplete();//视频播放结束

    void onVideoCached();//视频缓存完成

    void onSkippedVideo();//用户没观看完视频就跳过了

    void onReward();//发放奖励

    void onADLoaded();//广告加载
}
