/*
 * Shared base for banner ads, keeping the activity, position id and banner listener for
 * subclasses.
 */
package ads;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseBannerAd implements BannerAd {
    public BannerADListener listener;
    public Reference<Activity> activityRef;
    public String posId;

    public BaseBannerAd(Activity activity, String posId) {
        // Weak, so an ad outliving its activity does not keep it alive.
        activityRef = new WeakReference<>(activity);
        this.posId = posId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }
}
