/*
 * Lazily builds one process-wide holder whose single DefaultSplashAdFactory is handed out by
 * getFactory.
 */
package ads;

public class SplashAdFactoryHolder {
    /**
     * volatile ensures other threads see a fully built instance under double-checked locking.
     */
    private static volatile SplashAdFactoryHolder instance;
    private final SplashAdFactory factory;

    private SplashAdFactoryHolder() {
        this.factory = new DefaultSplashAdFactory();
    }

    public static SplashAdFactoryHolder getInstance() {
        // The outer check avoids locking after creation, and the inner check stops two racing
        // threads both constructing.
        if (instance == null) {
            synchronized (SplashAdFactoryHolder.class) {
                if (instance == null) {
                    instance = new SplashAdFactoryHolder();
                }
            }
        }
        return instance;
    }

    public SplashAdFactory getFactory() {
        return factory;
    }
}
