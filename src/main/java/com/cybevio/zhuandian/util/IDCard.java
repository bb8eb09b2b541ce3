/*
 * Validates an ID number in a fixed order: presence, shape, region, birth date, then check
 * character. It returns the message of the first step that fails, so each input gets exactly one
 * reason. The input is trimmed first, and a lower-case x is accepted as the check character.
 * isValid only tests whether that message is empty.
 */
package com.cybevio.zhuandian.util;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Checks an 18-digit mainland China resident identity card number (GB 11643-1999): 17 digits and a
 * check character (digit or X), a province code, a real birth date not in the future, and the
 * ISO 7064 MOD 11-2 check character.
 */
public class IDCard {
    /**
     * Only the last character may be X or x, so every parseInt below and every digit read in
     * checkCode sees digits only.
     */
    private static final Pattern FORMAT = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * First two digits: province-level division codes.
     */
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /**
     * @return "" when the number is valid, otherwise the reason it is not
     */
    public String validate(String idNumber) {
        if (idNumber == null || idNumber.trim().isEmpty()) {
            return "请输入身份证号码";
        }
        String id = idNumber.trim();
        if (!FORMAT.matcher(id).matches()) {
            return "身份证号码应为18位";
        }
        if (!isProvince(Integer.parseInt(id.substring(0, 2)))) {
            return "身份证地区编码错误";
        }
        // The birth date sits at positions 6 to 13 as yyyyMMdd; for example "...19491231..." gives
        // year 1949, month 12, day 31.
        if (!isBirthday(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                Integer.parseInt(id.substring(12, 14)))) {
            return "身份证出生日期无效";
        }
        if (Character.toUpperCase(id.charAt(17)) != checkCode(id)) {
            return "身份证号码校验位错误";
        }
        return "";
    }

    public boolean isValid(String idNumber) {
        return validate(idNumber).isEmpty();
    }

    /**
     * Check character of the first 17 digits, e.g. "11010519491231002" gives 'X'.
     */
    static char checkCode(String id) {
        // Each of the first 17 digits is multiplied by its weight and the products are summed. The
        // sum modulo 11 indexes CHECK_CODES, so a remainder of 2 gives 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isProvince(int code) {
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBirthday(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        // clear() removes the current time of day, so the birth date is compared at midnight and a
        // birth date of today still passes the future check.
        birth.clear();
        // Day 1 is set first so getActualMaximum reports that month's length. This rejects, for
        // example, 19000229, because 1900 is not a leap year.
        birth.set(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        return !birth.after(Calendar.getInstance());
    }
}
