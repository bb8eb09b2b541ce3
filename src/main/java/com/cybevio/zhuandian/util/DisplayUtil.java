/*
 * Converts between dp, sp and px with the display metrics of the given context, and reads screen
 * and status bar sizes in px. Every conversion multiplies or divides by the density and then
 * rounds by adding 0.5 before the int cast.
 */
package com.cybevio.zhuandian.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.cybevio.zhuandian.help.AppCtxUtils;

/**
 * Unit conversions and screen sizes. Conversions round to the nearest pixel.
 */
public class DisplayUtil {

    /**
     * dp to px, rounded. For example 10 dp on a 3.0 density screen gives 30 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 10.5
        // dp at density 1.5 is 15.75, plus 0.5 is 16.25, which gives 16.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same as dip2px(Context, float), using the application context.
     */
    public static int dip2px(float dpValue) {
        // Lets code without a Context convert, using whatever context AppCtxUtils.getContext()
        // returns.
        return dip2px(AppCtxUtils.getContext(), dpValue);
    }

    /**
     * px to dp, rounded. For example 30 px on a 3.0 density screen gives 10 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp to px, rounded, following the user's font scale.
     */
    public static int sp2px(Context context, float spValue) {
        // applyDimension scales by the density times the user's font scale: 14 sp at density 3.0
        // with font scale 1.15 is 48.3 px, which rounds to 48.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
        return (int) (px + 0.5f);
    }

    /**
     * Width in px of the area the app is drawn in.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Height in px of the area the app is drawn in.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Status bar height in px from the system dimension, or 0 when the system has none.
     */
    public static int getstatusBarHeight(Context context) {
        // Looks the dimension up by name in the framework package. getIdentifier returns 0 when
        // there is no such resource, which the check below turns into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
