package ads;

import android.app.Activity;

public interface RewardAdFactory {
    RewardAd createAd(String appId, int type, Activity activity, boolean preferAdInCache);
}
