/*
 * Creates a reward ad for an id, type, activity and cache preference flag.
 */
package ads;

import android.app.Activity;

public interface RewardAdFactory {
    RewardAd createAd(String adsenseId, int type, Activity activity, boolean preferAdInCache);
}
