package ads;

import android.app.Activity;

public interface SplashAdFactory {
    SplashAd createAd(String appId, int type, Activity activity);
}
