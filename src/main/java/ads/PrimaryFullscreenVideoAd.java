/*
 * Loads a full-screen video through the com.qq.e unified interstitial API and relays its load,
 * failure, exposure, click, close and video-complete events to the inherited listener. Each loadAD
 * call builds and loads a new SDK ad, showAD presents the latest one on the activity the caller
 * passes, and destroy drops it.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 广点通全屏视频广告
 */
public class PrimaryFullscreenVideoAd extends BaseFullscreenVideoAd {
    private UnifiedInterstitialAD fullscreenAD;

    public PrimaryFullscreenVideoAd(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void loadAD() {
        // With no activity the request is skipped and no callback is made.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        fullscreenAD = new UnifiedInterstitialAD(activityRef.get(), posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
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
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        // Video completion comes from a separate media listener, which is attached before the
        // full-screen load starts.
        fullscreenAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        });
        fullscreenAD.loadFullScreenAD();
    }

    /**
     * force_load is ignored.
     */
    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    /**
     * Shows on the caller's activity, not the one used to load; without a prior load this does
     * nothing.
     */
    @Override
    public void showAD(Activity activity) {
        if (fullscreenAD != null) {
            fullscreenAD.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        // After destroy, showAD is a no-op until the next load.
        fullscreenAD = null;
    }
}
