/*
 * Finds the running Application without needing a Context by calling
 * ActivityThread.currentApplication through reflection. The result is cached in a lazily created
 * process-wide singleton. Callers use the static getApplication, which goes through getInstance.
 */
package ads;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppContext {
    private static AppContext instance;
    private Application application = null;

    private AppContext() {

    }

    public static Application getApplication() {
        return getInstance().loadApplication();
    }

    public static AppContext getInstance() {
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    public Application loadApplication() {
        // A reflection failure is only printed and leaves application null. The next call then
        // retries, and until one succeeds every caller receives null.
        if (application == null) {
            //获取ActivityThread类
            try {
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                application = (Application) method.invoke(null);
            } catch (IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
