/*
 * Wraps a com.qq.e unified interstitial ad. load builds a new SDK ad bound to the stored activity
 * and placement id, and forwards its receive, no-ad, exposure, click and close events to
 * interstitialListener. showAD, close and destroy act on the ad from the latest load, so showAD
 * and close do nothing until load has run.
 */
package ads;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 广点通插屏广告
 */
public class InterstitialAdImpl extends BaseInterstitialAd {
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdImpl(Activity activity, String placementId) {
        super(activity, placementId);
    }

    @Override
    public void load() {
        // A missing reference and a collected activity both end the load silently, with no failure
        // callback.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        interstitialAD = new UnifiedInterstitialAD(activityRef.get(), placementId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (interstitialListener != null) {
                    interstitialListener.onADLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (interstitialListener != null) {
                    // The SDK's error code and message are copied into an ADError unchanged.
                    interstitialListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADExposure() {
                if (interstitialListener != null) {
                    interstitialListener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (interstitialListener != null) {
                    interstitialListener.onADClicked();
                }
            }

            @Override
            public void onADClosed() {
                if (interstitialListener != null) {
                    interstitialListener.onADClosed();
                }
            }
        });
        interstitialAD.loadAD();
    }

    /**
     * force_load is ignored; every call reloads.
     */
    @Override
    public void load(Boolean force_load) {
        load();
    }

    @Override
    public void showAD() {
        if (interstitialAD != null) {
            interstitialAD.show();
        }
    }

    @Override
    public void close() {
        if (interstitialAD != null) {
            interstitialAD.close();
        }
    }

    /**
     * Closes first so a visible ad is dismissed, then drops the reference so later showAD and
     * close calls do nothing.
     */
    @Override
    public void destroy() {
        close();
        interstitialAD = null;
    }
}
