/*
 * Loads a banner through the com.kwad feed ad API and adds the first returned feed view to the
 * container, then reports success or failure to the listener. Both loadAD overloads do the same
 * thing.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

public class KsBannerAd extends BaseBannerAd {
    public KsBannerAd(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public void loadAD(ViewGroup container) {
        // posId must be a decimal number, because Long.parseLong throws NumberFormatException
        // before any request is made. Three ads are requested, but only the first is used.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).adNum(3).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // An empty result, a collected activity and a null container are all reported as
                // the same generic request error.
                if (list == null || list.isEmpty() || activityRef.get() == null || container == null) {
                    if (listener != null) {
                        listener.onFailed(ADError.requestError);
                    }
                    return;
                }
                container.addView(list.get(0).getFeedView(activityRef.get()));
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    @Override
    public void loadAD(ViewGroup container, Boolean force_load) {
        loadAD(container);
    }

    @Override
    public void destroy() {

    }
}
