/*
 * Loads one template feed ad through TTAdSdk for the inherited placementId at screen width in dp,
 * renders it, and adds the rendered view to the container given to the constructor. onADLoaded
 * fires as soon as a non-empty list arrives, before rendering, so a render failure can still
 * follow it with onFailed. Clicks and exposure are forwarded from the interaction listener. The
 * rendered view is stored in adView so destroy() can remove it from the same container.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 穿山甲信息流（模板）广告
 */
public class DefaultExpressAd extends BaseNativeAd {
    private View adView;

    public DefaultExpressAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }

    @Override
    public void loadAD() {
        // Only the activity is checked here; with a null container the ad still loads and renders,
        // but its view is never attached.
        if (activityRef.get() == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadNativeExpressAd(new AdSlot.Builder().setCodeId(placementId)
                        .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(), 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (nativeListener != null) {
                            nativeListener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result is reported as requestError and returns before
                        // onADLoaded.
                        if (ads == null || ads.isEmpty()) {
                            if (nativeListener != null) {
                                nativeListener.onFailed(ADError.requestError);
                            }
                            return;
                        }
                        if (nativeListener != null) {
                            nativeListener.onADLoaded();
                        }
                        TTNativeExpressAd ad = ads.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (nativeListener != null) {
                                    nativeListener.onADClicked();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (nativeListener != null) {
                                    nativeListener.onADExposure();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                if (nativeListener != null) {
                                    nativeListener.onFailed(ADError.renderError);
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Render success sends no listener callback of its own; callers
                                // learn the ad is on screen through onADExposure.
                                adView = view;
                                if (container != null) {
                                    container.addView(view);
                                }
                            }
                        });
                        ad.render();
                    }
                });
    }

    /**
     * force_load is ignored; this behaves exactly like loadAD().
     */
    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    @Override
    public void destroy() {
        // Removes the view only from the constructor's container; if rendering never succeeded,
        // adView is null and nothing happens.
        if (adView != null && container != null) {
            container.removeView(adView);
        }
    }
}
