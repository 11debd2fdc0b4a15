package ads;

import android.app.Activity;

public interface BannerAdFactory {
    BannerAd createBannerAd(String adPlan, int layer, Activity activity);
}
