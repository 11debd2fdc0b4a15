/*
 * Shared base for reward-video ads, keeping the activity, position id, preload flag and reward
 * listener for subclasses.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseRewardVideoAd implements RewardAd {
    public RewardVideoADListener listener;
    public Reference<Activity> activityRef;
    public String posId;
    public boolean preload;

    public BaseRewardVideoAd(Activity activity, String posId, boolean preload) {
        // Weak reference, so the ad never keeps the activity from being collected.
        activityRef = new WeakReference<>(activity);
        this.posId = posId;
        this.preload = preload;
    }

    @Override
    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }
}
