/*
 * Lazily creates one process-wide holder of a FullscreenVideoAdFactoryImpl. Double-checked locking
 * on the volatile instance ensures that concurrent first calls build it only once.
 */
package ads;

public class FullscreenVideoADManager {
    private static volatile FullscreenVideoADManager instance;
    private final FullscreenVideoAdFactory factory;

    private FullscreenVideoADManager() {
        this.factory = new FullscreenVideoAdFactoryImpl();
    }

    public static FullscreenVideoADManager getInstance() {
        if (instance == null) {
            synchronized (FullscreenVideoADManager.class) {
                if (instance == null) {
                    instance = new FullscreenVideoADManager();
                }
            }
        }
        return instance;
    }

    public FullscreenVideoAdFactory getFactory() {
        return factory;
    }
}
