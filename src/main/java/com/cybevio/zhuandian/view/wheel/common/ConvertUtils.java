/*
 * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncating: 0.5 dp at
 * density 1.5 gives 0.75 + 0.5 = 1.25, so 1 px.
 */
package com.cybevio.zhuandian.view.wheel.common;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for the wheel pickers.
 */
public class ConvertUtils {

    /**
     * Converts a dp value to whole pixels for the context's screen density.
     */
    public static int toPx(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
