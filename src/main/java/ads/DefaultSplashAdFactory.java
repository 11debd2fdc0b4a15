package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultSplashAdFactory implements SplashAdFactory{
    @Override
    public SplashAd createAd(String appId, int type, Activity activity) {
        String id = AdIdResolver.resolveId(appId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case 1:
                return new RewardSplashAd(activity, id);
            case 3:
                return new SplashAdImpl(activity, id);
        }
        return new OtherSplashAd(activity, id);
    }
}
