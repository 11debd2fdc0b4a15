/*
 * Turns a slot id and network type into a concrete express ad bound to a container. The id is
 * resolved for the type first, and the type picks the class.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public class ExpressAdFactoryImpl implements ExpressAdFactory {

    @Override
    public ExpressAd createExpressAd(String adsenseId, int type, Activity activity, ViewGroup container) {
        String posId = AdIdResolver.resolveId(adsenseId,type);
        // An empty or missing resolved id yields null instead of an ad.
        if (TextUtils.isEmpty(posId)) {
            return null;
        }
        ExpressAd ad;
        switch (type) {
            case AdType.TYPE_FIRST:
                ad = new PrimaryExpressAd(activity, posId,container);
                break;
            case AdType.TYPE_THIRD:
                ad = new SpecialExpressAd(activity, posId,container);
                break;
            // TYPE_SECOND and every unrecognised type both get DefaultExpressAd.
            case AdType.TYPE_SECOND:
            default:
                ad =  new DefaultExpressAd(activity, posId,container);
        }
        return ad;
    }
}
