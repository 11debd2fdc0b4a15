package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardAdFactory implements RewardAdFactory{
    @Override
    public RewardAd createAd(String appId, int type, Activity activity, boolean preferAdInCache) {
        String id = AdIdResolver.resolveId(appId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case 1:
                return new GdtRewardVideoAd(activity, id,preferAdInCache);
            case 3:
                return new KsRewardVideoAdapter(activity, id);
        }
        return new TtRewardVideoAd(activity, id);
    }
}
