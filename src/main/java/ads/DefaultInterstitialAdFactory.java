package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultInterstitialAdFactory implements InterstitialAdFactory {
    @Override
    public InterstitialAd createAd(String appId, int type, Activity activity) {
        String id = AdIdResolver.resolveId(appId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case 1:
                return new InterstitialAdImpl(activity, id);

            case 3:
                return new InterstitialAdapter(activity, id);

        }
        return new OtherInterstitialAd(activity, id);
    }
}
