/*
 * Contract for a full-screen video ad: set a listener, load (optionally with force_load), show on
 * an activity, then destroy.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.fullscreen_video.FullscreenVideoADListener;

/**
 * 全屏视频广告
 */
public interface FullscreenVideoAd {
    void setFullscreenVideoADListener(FullscreenVideoADListener listener);

    void loadAD();

    void loadAD(Boolean force_load);

    void showAD(Activity activity);

    void destroy();
}
