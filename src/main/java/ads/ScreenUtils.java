/*
 * Reads the default display's size and converts between px, dp and sp.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Returns 0 when no WindowManager is available.
     */
    public static int getScreenWidthPx(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            return point.x;
        } else {
            return 0;
        }
    }

    public static int getScreenHeightPx(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            return point.y;
        } else {
            return 0;
        }
    }

    /**
     * Uses the application context from AppContext; 1080 px at density 2.75 gives 392.7, truncated
     * to 392.
     */
    public static int getScreenWidthDp() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenHeightDp() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.heightPixels / dm.density);
    }

    /**
     * Rounds to nearest: 301 px at density 2.0 gives 150.5 + 0.5 = 151.
     */
    public static int pxToDp(float pxValue) {
        final float scale = AppContext.getApplication().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue) {
        // Truncates, not rounds: 10.5 dp at density 1.5 gives 15.75, returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, AppContext.getApplication().getResources().getDisplayMetrics());
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue, Resources resources) {
        // Same as the one-argument version but uses the given resources' display metrics, so it
        // needs no application context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, resources.getDisplayMetrics());
    }

    /**
     * sp转px
     */
    public static int spToPx(float spVal) {
        // Uses the scaled density, so the user's font size setting changes the result; the
        // fraction is dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, AppContext.getApplication().getResources().getDisplayMetrics());
    }

}
