/*
 * Lazily creates one shared holder whose interstitial ad factory is always the default
 * implementation.
 */
package ads;

public class InterstitialADManager {
    private static volatile InterstitialADManager instance;
    private final InterstitialAdFactory factory;

    private InterstitialADManager() {
        this.factory = new DefaultInterstitialAdFactory();
    }

    public static InterstitialADManager getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads.
        if (instance == null) {
            synchronized (InterstitialADManager.class) {
                if (instance == null) {
                    instance = new InterstitialADManager();
                }
            }
        }
        return instance;
    }

    public InterstitialAdFactory getFactory() {
        return factory;
    }
}
