/*
 * Loads a full-screen video ad from KsAdSDK's load manager for a numeric position id and keeps the
 * first ad returned. It relays the SDK's load and playback callbacks to the listener inherited
 * from BaseFullscreenVideoAd. showAD works only on the stored ad, so loadAD must finish with
 * onADLoaded before showAD can do anything.
 */
package ads;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zh.pocket.error.ADError;

import java.util.List;

public class FullscreenVideoAdapter extends BaseFullscreenVideoAd {
    public FullscreenVideoAdapter(Activity activity, String posId) {
        super(activity, posId);
    }

    /**
     * Set by the last successful load and null until then, which makes showAD a no-op.
     */
    private KsFullScreenVideoAd ksFullscreenAd;

    @Override
    public void loadAD() {
        // posId must parse as a decimal long; otherwise parseLong throws NumberFormatException
        // before any request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, msg));
                }
            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // A null or empty result is reported as ADError.requestError, so an empty load
                // still reaches the listener as a failure.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onFailed(ADError.requestError);
                    }
                    return;
                }
                if(list != null&&list.size()>0) {
                    // Only the first ad is kept, and a later load replaces it.
                    ksFullscreenAd = list.get(0);
                }
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    @Override
    public void loadAD(Boolean force_load) {
        loadAD();
    }

    @Override
    public void showAD(Activity activity) {
        // Returns silently, with no listener call, when nothing is loaded or the SDK reports the
        // ad as no longer enabled.
        if(ksFullscreenAd == null||!ksFullscreenAd.isAdEnable()) return;
        ksFullscreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            // The extra code is dropped, and only code reaches the ADError.
            @Override
            public void onVideoPlayError(int code, int extra) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, "视频播放错误"));
                }
            }

            // Playback start is what counts as exposure here.
            @Override
            public void onVideoPlayStart() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }
        });
        // The interaction listener is attached above, before this call, so events from this
        // showing reach the listener; no play config is passed.
        ksFullscreenAd.showFullScreenVideoAd(activity, null);
    }

    @Override
    public void destroy() {

    }
}
