/*
 * Contract for reward video ads: listener, plain or preload load, show, destroy.
 */
package ads;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

public interface RewardAd {
    void setRewardVideoADListener(RewardVideoADListener listener);

    void loadAD();

    void loadAD(Boolean preload);

    void showAD();

    void destroy();
}
