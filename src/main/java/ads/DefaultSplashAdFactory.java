/*
 * Builds a splash ad from the id AdIdResolver gives for the type, and gives null when that id is
 * empty. TYPE_FIRST, TYPE_THIRD and every other type map to separate classes.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultSplashAdFactory implements SplashAdFactory{
    @Override
    public SplashAd createAd(String adsenseId, int type, Activity activity) {
        String id = AdIdResolver.resolveId(adsenseId, type);
        if(TextUtils.isEmpty(id)) return null;
        switch (type) {
            case AdType.TYPE_FIRST:
                return new GdtSplashAd(activity, id);
            case AdType.TYPE_THIRD:
                return new SplashAdImpl(activity, id);
        }
        return new OtherSplashAd(activity, id);
    }
}
