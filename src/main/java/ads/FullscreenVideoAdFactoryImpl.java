/*
 * Builds a full-screen video ad for a slot id and network type, resolving the type-specific id
 * before choosing the class.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class FullscreenVideoAdFactoryImpl implements FullscreenVideoAdFactory {

    @Override
    public FullscreenVideoAd createAd(String adsenseId, int type, Activity activity) {
        String posId = AdIdResolver.resolveId(adsenseId,type);
        // No resolved id means the method returns null, and the caller must check for it.
        if (TextUtils.isEmpty(posId)) {
            return null;
        }
        FullscreenVideoAd ad;
        switch (type) {
            case AdType.TYPE_FIRST:
                ad = new PrimaryFullscreenVideoAd(activity, posId);
                break;
            case AdType.TYPE_THIRD:
                ad = new FullscreenVideoAdapter(activity, posId);
                break;
            case AdType.TYPE_SECOND:
            // Unknown types fall back to the same class as TYPE_SECOND.
            default:
                ad =  new DefaultFullscreenVideoAd(activity, posId);
        }
        return ad;
    }
}
