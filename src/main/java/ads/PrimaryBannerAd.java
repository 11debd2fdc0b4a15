/*
 * Shows a com.qq.e UnifiedBannerView in the caller's container. A fresh view is created on each
 * loadAD call. Receive, exposure, click, close and failure events are forwarded to the inherited
 * banner listener.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

/**
 * 广点通横幅广告
 */
public class PrimaryBannerAd extends BaseBannerAd {
    private UnifiedBannerView bannerView;

    public PrimaryBannerAd(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void loadAD(ViewGroup container) {
        if (activityRef.get() == null || container == null) {
            return;
        }
        // The callbacks read the bannerView field, which holds this new view once the constructor
        // returns and before bannerView.loadAD() below starts the request.
        bannerView = new UnifiedBannerView(activityRef.get(), posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADReceive() {
                // onADReceive can arrive more than once for the same view, so the view is added
                // only while it has no parent. Each receive still reports onSuccess.
                if (bannerView.getParent() == null) {
                    container.addView(bannerView);
                }
                if (listener != null) {
                    listener.onSuccess();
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
                // On close, the view leaves the container before onADClosed is reported.
                container.removeView(bannerView);
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        bannerView.loadAD();
    }

    @Override
    public void loadAD(ViewGroup container, Boolean force_load) {
        loadAD(container);
    }

    /**
     * Detaches the view from whatever parent holds it; if loadAD never ran, this is a no-op.
     */
    @Override
    public void destroy() {
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
