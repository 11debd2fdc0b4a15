/*
 * Runs Runnables on the main thread through one shared Handler bound to the main Looper.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadExecutor {
    /**
     * Volatile so the double-checked lock never hands out a partly built instance.
     */
    private static volatile MainThreadExecutor instance;
    private final Handler mainHandler;

    private MainThreadExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }
        return instance;
    }

    public static void post(Runnable runnable) {
        getInstance().mainHandler.post(runnable);
    }

    public static void postAtFront(Runnable runnable) {
        // Message.obtain sets the runnable as the message callback, so the handler runs it
        // directly.
        Message message = Message.obtain(getInstance().mainHandler, runnable);
        // Goes ahead of everything already queued instead of behind it as post does.
        getInstance().mainHandler.sendMessageAtFrontOfQueue(message);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // The delay is in milliseconds before the runnable is run.
        getInstance().mainHandler.postDelayed(runnable, delay);
    }
}
