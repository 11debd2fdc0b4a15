/*
 * Loads one template feed ad through KsAdSDK for a numeric placement id and adds its feed view to
 * the constructor's container. onADLoaded is reported as soon as a non-empty list arrives. The
 * interaction listener then forwards clicks and exposure. A dislike click removes the view through
 * destroy() before onADClosed is reported.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * 快手信息流（模板）广告
 */
public class SpecialExpressAd extends BaseNativeAd {
    private View adView;

    public SpecialExpressAd(Activity activity, String placementId, ViewGroup container) {
        super(activity, placementId, container);
    }

    @Override
    public void loadAD() {
        // The placement id must parse as a long. For example, "123" works, while "abc" makes
        // Long.parseLong throw NumberFormatException before any request or listener callback.
        KsScene scene = new KsScene.Builder(Long.parseLong(placementId)).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (nativeListener != null) {
                    nativeListener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // The activity is checked only when results arrive, not before the request; if it
                // is gone by then, the load is reported as requestError.
                if (list == null || list.isEmpty() || activityRef.get() == null) {
                    if (nativeListener != null) {
                        nativeListener.onFailed(ADError.requestError);
                    }
                    return;
                }
                if (nativeListener != null) {
                    nativeListener.onADLoaded();
                }
                KsFeedAd ksFeedAd = list.get(0);
                ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (nativeListener != null) {
                            nativeListener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (nativeListener != null) {
                            nativeListener.onADExposure();
                        }
                    }

                    @Override
                    public void onDislikeClicked() {
                        destroy();
                        if (nativeListener != null) {
                            nativeListener.onADClosed();
                        }
                    }
                });
                // getFeedView needs the activity. If it returns null, nothing is added, even
                // though onADLoaded has already been reported.
                adView = ksFeedAd.getFeedView(activityRef.get());
                if (container != null && adView != null) {
                    container.addView(adView);
                }
            }
        });
    }

    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    @Override
    public void destroy() {
        // Removes the feed view only from the constructor's container; if nothing was loaded, this
        // is a no-op.
        if (adView != null && container != null) {
            container.removeView(adView);
        }
    }
}
