/*
 * Static helpers that read the display size for splash ads; every method except px2dip goes
 * through getRealMetrics.
 */
package com.cybevio.zhuandian.common.ad.qq;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for sizing splash ads. Sizes come from the whole display (status and navigation
 * bars included), since a splash ad covers the full screen.
 */
public class UIUtils {

    /**
     * Screen width in dp, for example 360 on a 1080 px wide screen of density 3.
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = getRealMetrics(context);
        // A density of zero or less is treated as 1, so the division never uses zero.
        float density = dm.density <= 0 ? 1 : dm.density;
        return dm.widthPixels / density;
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidthInPx(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * Screen height in px.
     */
    public static int getScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * px to dp, rounded. For example 1920 px on a density 3 screen gives 640 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        // Uses the density from the resources' metrics, not from getRealMetrics.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; for
        // example, 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The display's full size; falls back to the resources' metrics when no window manager is at
     * hand.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars, unlike the resources' metrics.
        if (wm != null && wm.getDefaultDisplay() != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        }
        // If the display reported no size, the resources' metrics are copied in, which may leave
        // out the system bars.
        if (dm.widthPixels <= 0 || dm.heightPixels <= 0) {
            dm.setTo(context.getResources().getDisplayMetrics());
        }
        return dm;
    }
}
