/*
 * Contract for template feed ads: set a listener, load with or without force, and destroy.
 */
package ads;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * 信息流（模板）广告，容器由 BaseNativeAd 持有
 */
public interface ExpressAd {
    void setNativeADListener(NativeADListener listener);

    void loadAD();

    void loadAD(Boolean force_load);

    void destroy();
}
