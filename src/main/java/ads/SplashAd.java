/*
 * Contract for a splash ad: set a listener, then show it in a container, optionally with
 * force_load.
 */
package ads;

import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

public interface SplashAd {
    void setSplashADListener(SplashADListener listener);

    void show(ViewGroup container);

    void show(ViewGroup container, Boolean force_load);
}
