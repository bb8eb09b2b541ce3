/*
 * Converts dp values to pixels with the display density.
 */
package com.cybevio.zhuandian.view.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversion for the tab strip.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, stored as 8.
        return (int) (dpValue * density + 0.5);
    }
}
