package ads;

import android.app.Activity;

public interface BannerAdFactory2 {
    BannerAd2 createAd(String adsenseId, int type, Activity activity);
}
