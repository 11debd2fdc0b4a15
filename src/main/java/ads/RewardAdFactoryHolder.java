/*
 * Lazily builds one process-wide holder whose single DefaultRewardAdFactory is handed out by
 * getFactory.
 */
package ads;

public class RewardAdFactoryHolder {
    /**
     * volatile ensures other threads see a fully built instance under double-checked locking.
     */
    private static volatile RewardAdFactoryHolder instance;
    private final RewardAdFactory factory;

    private RewardAdFactoryHolder() {
        this.factory = new DefaultRewardAdFactory();
    }

    public static RewardAdFactoryHolder getInstance() {
        // The outer check avoids locking after creation, and the inner check stops two racing
        // threads both constructing.
        if (instance == null) {
            synchronized (RewardAdFactoryHolder.class) {
                if (instance == null) {
                    instance = new RewardAdFactoryHolder();
                }
            }
        }
        return instance;
    }

    public RewardAdFactory getFactory() {
        return factory;
    }
}
