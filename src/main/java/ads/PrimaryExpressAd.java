/*
 * Requests one com.qq.e template feed ad at full width with automatic height. The first returned
 * view is added to the constructor's container, onADLoaded is reported, and then the view is
 * rendered. Exposure and clicks are forwarded. When the ad is closed, destroy() removes the view
 * before onADClosed is reported.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 广点通信息流（模板）广告
 */
public class PrimaryExpressAd extends BaseNativeAd {
    private NativeExpressADView adView;

    public PrimaryExpressAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }

    @Override
    public void loadAD() {
        if (activityRef.get() == null) {
            return;
        }
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // The trailing loadAD(1) on this expression asks the SDK for a single ad.
        new NativeExpressAD(activityRef.get(), size, placementId, new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list is reported as requestError and leaves adView as it was.
                if (list == null || list.isEmpty()) {
                    if (nativeListener != null) {
                        nativeListener.onFailed(ADError.requestError);
                    }
                    return;
                }
                // Only the first view is kept; any others in the list are ignored.
                adView = list.get(0);
                // With no container the ad is still rendered, but it never appears in a layout.
                if (container != null) {
                    container.addView(adView);
                }
                if (nativeListener != null) {
                    nativeListener.onADLoaded();
                }
                // render() is called only after onADLoaded has been delivered to the listener.
                adView.render();
            }

            @Override
            public void onNoAD(AdError adError) {
                if (nativeListener != null) {
                    nativeListener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                if (nativeListener != null) {
                    nativeListener.onADExposure();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                if (nativeListener != null) {
                    nativeListener.onADClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                destroy();
                if (nativeListener != null) {
                    nativeListener.onADClosed();
                }
            }
        }).loadAD(1);
    }

    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    @Override
    public void destroy() {
        // Removes adView only from the constructor's container; if nothing was loaded, adView is
        // null and this does nothing.
        if (adView != null && container != null) {
            container.removeView(adView);
        }
    }
}
