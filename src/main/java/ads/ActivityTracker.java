/*
 * Tracks the app's activities and whether any of them is visible, and tells registered listeners
 * when that changes. register() must be called with the Application before anything is recorded.
 * The lifecycle callbacks keep a creation-ordered list of weak activity references, so the newest
 * live one is read as the top. A started-minus-stopped counter decides foreground versus
 * background.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * Held weakly so tracking never keeps a destroyed activity in memory; the last entry is the
     * most recently created.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private final List<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Net count of started minus stopped activities; it reaching zero or below means background.
     */
    private int startedCount = 0;
    /**
     * Starts true, so the first onActivityStarted sends no notification; only a real return from
     * background does.
     */
    private boolean foreground = true; // 默认认为进入应用时是前台

    private ActivityTracker() {
    }

    /**
     * Double-checked locking creates the single shared instance on first use.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * With clear set, finishing or destroyed activities are dropped from the top until a live one
     * is found or the list is empty, which returns null.
     */
    public Activity getTopActivity(boolean clear) {
        if (activities.isEmpty()) {
            return null;
        }
        WeakReference<Activity> currentActivity = activities.get(activities.size() - 1);
        Activity activity = currentActivity.get();
        if (clear && (activity.isFinishing() || activity.isDestroyed())) {
            activities.remove(currentActivity);
            return getTopActivity(true);
        }
        return activity;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Appended at creation, so list order follows creation order, not resume order.
                activities.add(new WeakReference<>(activity));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Example: stop takes the count 1 to 0 and notifies false; the next start takes 0
                // to 1 and notifies true.
                if (!foreground && startedCount > 0) {
                    foreground = true;
                    notifyListeners(true); // 进入前台
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount <= 0 && foreground) {
                    foreground = false;
                    notifyListeners(false); // 退出前台
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Stops right after the single removal, so the loop never iterates the list again
                // after changing it.
                for (WeakReference<Activity> activityRef : activities) {
                    if (activityRef != null && activityRef.get() == activity) {
                        activities.remove(activityRef);
                        break;
                    }
                }
            }
        });
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls listeners in the order they were added, on whatever thread delivers the lifecycle
     * callback.
     */
    private void notifyListeners(boolean isForeground) {
        for (ForegroundListener listener : listeners) {
            listener.onForegroundChanged(isForeground);
        }
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean isForeground);
    }
}
