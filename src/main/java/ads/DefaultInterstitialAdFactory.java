/*
 * Builds an interstitial ad for a placement. AdIdResolver maps the id for the given type, and an
 * empty result yields null. TYPE_FIRST, TYPE_THIRD and any other type each select one
 * implementation.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultInterstitialAdFactory implements InterstitialAdFactory {
    @Override
    public InterstitialAd createAd(String adsenseId, int type, Activity activity) {
        String id = AdIdResolver.resolveId(adsenseId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case AdType.TYPE_FIRST:
                return new InterstitialAdImpl(activity, id);

            case AdType.TYPE_THIRD:
                return new InterstitialAdapter(activity, id);

        }
        return new OtherInterstitialAd(activity, id);
    }
}
