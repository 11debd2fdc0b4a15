/*
 * Turns a slot id and network type into a concrete banner ad. The id is first resolved for that
 * type, and the type then chooses the implementation class.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class BannerAdFactoryImpl implements BannerAdFactory {

    @Override
    public BannerAd createBannerAd(String adsenseId, int type, Activity activity) {
        String posId = AdIdResolver.resolveId(adsenseId,type);
        // With no resolved id for this type no ad is built, so callers must handle null.
        if (TextUtils.isEmpty(posId)) {
            return null;
        }
        BannerAd ad;
        switch (type) {
            case AdType.TYPE_FIRST:
                ad = new PrimaryBannerAd(activity, posId);
                break;
            case AdType.TYPE_THIRD:
                ad = new KsBannerAd(activity, posId);
                break;
            // TYPE_SECOND and any unrecognised type both fall through to DefaultBannerAd.
            case AdType.TYPE_SECOND:
            default:
                ad =  new DefaultBannerAd(activity, posId);
        }
        return ad;
    }
}
