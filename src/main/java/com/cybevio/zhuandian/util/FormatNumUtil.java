/*
 * Turns the numeric strings the app receives for amounts into grouped display text, using
 * BigDecimal and a DecimalFormat with fixed US symbols.
 */
package com.cybevio.zhuandian.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats gold and point amounts for display.
 */
public class FormatNumUtil {

    /**
     * Groups the integer part by thousands and keeps at most two decimals, dropping trailing
     * zeros: "1520" gives "1,520", "150.70" gives "150.7", "-2000" gives "-2,000" and "12.0"
     * gives "12". Empty input and the text "null" (what ""+null produces) give "0"; text that is
     * not a number is returned unchanged.
     */
    public static String formatString(String num) {
        if (TextUtils.isEmpty(num) || "null".equals(num.trim())) {
            return "0";
        }
        BigDecimal value;
        try {
            // BigDecimal keeps the decimal text exact, so rounding works on the written digits
            // rather than on a binary double: "1.005" gives "1.01".
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        // US symbols fix the grouping and decimal separators to ',' and '.', whatever the device
        // locale.
        DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
