/*
 * Builds a reward ad from the id AdIdResolver gives for the type, returning null when that id is
 * empty. Only the TYPE_FIRST class receives preferAdInCache; TYPE_THIRD and all other types get
 * fixed classes.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardAdFactory implements RewardAdFactory{
    @Override
    public RewardAd createAd(String adsenseId, int type, Activity activity, boolean preferAdInCache) {
        String id = AdIdResolver.resolveId(adsenseId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case AdType.TYPE_FIRST:
                return new GdtRewardVideoAd(activity, id,preferAdInCache);
            case AdType.TYPE_THIRD:
                return new KsRewardVideoAdapter(activity, id);
        }
        return new TtRewardVideoAd(activity, id);
    }
}
