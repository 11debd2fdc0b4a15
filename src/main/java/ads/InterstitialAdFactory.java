package ads;

import android.app.Activity;

public interface InterstitialAdFactory {
    InterstitialAd createAd(String appId, int type, Activity activity);
}
