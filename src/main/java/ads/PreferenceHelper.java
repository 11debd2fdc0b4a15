/*
 * Static facade over a private SharedPreferences file named pocket_ad, opened through AppContext's
 * Application. Every read and write goes through a lazily created singleton, so the first call
 * needs AppContext to return a non-null Application; otherwise construction throws a
 * NullPointerException. Writes use apply, which updates memory at once and persists in the
 * background without reporting errors. getObject rebuilds an object from JSON stored as a string.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 存储唯一设备id
 */
public class PreferenceHelper {

    private static final String ANDROID_ID_KEY = "android_id";
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper() {
        preferences = AppContext.getApplication().getSharedPreferences("pocket_ad", Context.MODE_PRIVATE);
    }

    private static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The no-default getters return an empty string, 0, 0L, 0f or false for keys that are missing.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getInstance().preferences.getString(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getInstance().preferences.getInt(key, defaultValue);
    }


    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return getInstance().preferences.getLong(key, defaultValue);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static float getFloat(String key, float defaultValue) {
        return getInstance().preferences.getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().preferences.getBoolean(key, defaultValue);
    }

    /**
     * Stored under the android_id key, which getAndroidId reads back, returning an empty string if
     * nothing was saved.
     */
    public static void putAndroidId(String androidId) {
        putString(ANDROID_ID_KEY, androidId);
    }

    /**
     * Each put opens its own editor and applies one key, so several puts are not atomic together.
     */
    public static void putString(String key, String data) {
        getInstance().preferences.edit().putString(key, data).apply();
    }

    public static String getAndroidId() {
        return getString(ANDROID_ID_KEY, "");
    }

    /**
     * 只有非空情况下才保存
     */
    public static void putStringIfNotEmpty(String key, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        putString(key, data);
    }

    public static void putInt(String key, int data) {
        getInstance().preferences.edit().putInt(key, data).apply();
    }

    public static void putFloat(String key, float data) {
        getInstance().preferences.edit().putFloat(key, data).apply();
    }

    public static void putLong(String key, long data) {
        getInstance().preferences.edit().putLong(key, data).apply();
    }

    public static void putBoolean(String key, boolean data) {
        getInstance().preferences.edit().putBoolean(key, data).apply();
    }

    // 获取单个对象的方法
    public static <T> T getObject(String key, Class<T> classOfT) {
        // Both a missing key and an empty stored string return null. A malformed stored value
        // makes Gson throw JsonSyntaxException.
        Gson gson = new Gson();
        String json = getString(key);
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, classOfT);
        } else {
            return null;
        }
    }

}
