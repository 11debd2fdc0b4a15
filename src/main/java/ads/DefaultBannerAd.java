/*
 * Loads one template banner through TTAdSdk for the inherited posId and inserts its view into the
 * caller's container once rendering succeeds. The banner is sized to the screen width in dp and
 * passes 0 as its height. Loading and rendering are two steps. The load callback takes the first
 * ad and attaches an interaction listener that forwards clicks, exposure and failures to the
 * inherited banner listener. It then calls render(). The rendered view is kept in bannerView so
 * destroy() can detach it later.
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
 * 穿山甲横幅（模板）广告
 */
public class DefaultBannerAd extends BaseBannerAd {
    private View bannerView;

    public DefaultBannerAd(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void loadAD(ViewGroup container) {
        // Without a live activity or a container, nothing is requested and no listener callback
        // fires, so callers get no onFailed.
        if (activityRef.get() == null || container == null) {
            return;
        }
        TTAdSdk.getAdManager().createAdNative(activityRef.get())
                .loadBannerExpressAd(new AdSlot.Builder().setCodeId(posId)
                        .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(), 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(new ADError(code, message));
                        }
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result is reported as ADError.requestError rather than
                        // through onError.
                        if (ads == null || ads.isEmpty()) {
                            if (listener != null) {
                                listener.onFailed(ADError.requestError);
                            }
                            return;
                        }
                        // Only the first ad is used; any others in the list are ignored.
                        TTNativeExpressAd ad = ads.get(0);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                if (listener != null) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                if (listener != null) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                if (listener != null) {
                                    listener.onFailed(ADError.renderError);
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // onSuccess is reported only here, after the view has been
                                // attached; a render failure goes to onFailed with renderError
                                // instead.
                                bannerView = view;
                                container.addView(view);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });
                        ad.render();
                    }
                });
    }

    /**
     * force_load is ignored; this behaves exactly like loadAD(container).
     */
    @Override
    public void loadAD(ViewGroup container, Boolean force_load) {
        loadAD(container);
    }

    @Override
    public void destroy() {
        // Detaches the view from whatever parent currently holds it; if rendering never succeeded,
        // bannerView is null and this does nothing.
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
