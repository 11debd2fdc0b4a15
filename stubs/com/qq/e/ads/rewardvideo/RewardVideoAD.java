// 广点通（腾讯 GDT）SDK 的替身：只含本项目调用的成员，不是真实 SDK。
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.noAD(posId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        loaded = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        // Show through close all run at once here, whereas the real SDK reports these as its video
        // plays.
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(Collections.singletonMap("transId", posId));
        listener.onVideoComplete();
        listener.onADClose();
    }
}
