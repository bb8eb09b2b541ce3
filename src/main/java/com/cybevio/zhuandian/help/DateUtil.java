/*
 * Formats and compares dates for display, file names and elapsed-time checks, all in the device's
 * default time zone and locale. Parsing goes through the private parse helper, which turns both
 * null and unparsable text into null. Each public method then picks its own fallback: -1, the
 * input string, or a text comparison. Day counts work from local midnights via startOfDay, so
 * partial days do not count.
 */
package com.cybevio.zhuandian.help;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers over SimpleDateFormat. A new formatter is made per call, since SimpleDateFormat is
 * not thread-safe.
 */
public class DateUtil {
    /** Day format, for example 2024-05-01. */
    public static final String dateFormatYMD = "yyyy-MM-dd";
    /** Date and time with slashes, for example 2024/05/01 13:45:10, used in photo watermarks. */
    public static final String dateFormatYMDHMS2 = "yyyy/MM/dd HH:mm:ss";

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String FILE_NAME_FORMAT = "yyyyMMddHHmmss";

    private static final long HOUR_MILLIS = 60L * 60L * 1000L;
    private static final long DAY_MILLIS = 24L * HOUR_MILLIS;

    private DateUtil() {
    }

    /**
     * The current time in the given SimpleDateFormat pattern.
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole calendar days from date (yyyy-MM-dd) to today: 0 for today, 1 for yesterday. Returns -1
     * when date is empty or cannot be parsed.
     */
    public static int getDaysWith(String date) {
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        Date then = parse(date, dateFormatYMD);
        if (then == null) {
            return -1;
        }
        long from = startOfDay(then.getTime());
        long to = startOfDay(System.currentTimeMillis());
        // Both ends are moved to local midnight and the difference is rounded, so a 23- or 25-hour
        // day around a clock change still counts as one. For example, 2024-05-01 to 2024-05-03 is
        // 48 hours, giving 2. A future date gives a negative count, so tomorrow gives -1.
        return (int) Math.round((to - from) / (double) DAY_MILLIS);
    }

    /**
     * A remaining time in milliseconds as days and hours, for example "2天5小时". Hours are
     * rounded up, so any time left shows at least one hour; zero or less gives "0天0小时".
     */
    public static String getDayHour(long millis) {
        if (millis <= 0) {
            return "0天0小时";
        }
        // Ceiling division: 90 minutes is 5,400,000 ms, and adding 3,599,999 before dividing by
        // 3,600,000 gives 2 hours; a single millisecond also gives 1 hour.
        long totalHours = (millis + HOUR_MILLIS - 1) / HOUR_MILLIS;
        // For example, 53 hours splits into 2 days and 5 hours, giving "2天5小时".
        long days = totalHours / 24;
        long hours = totalHours % 24;
        return days + "天" + hours + "小时";
    }

    /**
     * True when at least hour hours have passed since time (epoch milliseconds).
     */
    public static boolean compareWithNowHour(long time, int hour) {
        // Multiplying by the long HOUR_MILLIS widens hour to long, so large counts do not overflow
        // int. A time in the future gives a negative difference, and therefore false for any
        // positive hour.
        return System.currentTimeMillis() - time >= hour * HOUR_MILLIS;
    }

    /**
     * True when at least days days have passed since time (epoch milliseconds). A time of 0, never
     * set, is always far enough back.
     */
    public static boolean compareWithNow(long time, int days) {
        // A days value of 0 returns true for any time not in the future.
        return System.currentTimeMillis() - time >= days * DAY_MILLIS;
    }

    /**
     * True when dateTo is the same day as dateFrom or later. Both are year-month-day strings
     * separated by "-" (single-digit month and day are accepted). If either cannot be parsed the
     * strings are compared as text.
     */
    public static boolean compareTime(String dateFrom, String dateTo) {
        Date from = parse(dateFrom, dateFormatYMD);
        Date to = parse(dateTo, dateFormatYMD);
        if (from == null || to == null) {
            // String.valueOf makes a null argument compare as the text "null" instead of throwing.
            // For example, "2024-05-02" against "2024-05-01" compares greater, giving true.
            return String.valueOf(dateTo).compareTo(String.valueOf(dateFrom)) >= 0;
        }
        // Using !before makes equal values count as true, and both dates parse to midnight, so the
        // same day always passes.
        return !to.before(from);
    }

    /**
     * A timestamp for file names, for example 20240501134510.
     */
    public static String getFileName() {
        return getCurrentDate(FILE_NAME_FORMAT);
    }

    /**
     * The day part, yyyy-MM-dd, of a date-time string such as "2024-05-01 13:45:10". A string that
     * is not a date is returned unchanged, and null gives "".
     */
    public static String getDateByYYMMDD(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        // The full date-time pattern is tried first. "2024-05-01" fails it and is parsed by the
        // day pattern on the next step.
        Date date = parse(dateTime, DATE_TIME_FORMAT);
        if (date == null) {
            date = parse(dateTime, dateFormatYMD);
        }
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat(dateFormatYMD, Locale.getDefault()).format(date);
    }

    private static Date parse(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            // trim drops surrounding spaces. parse(String) reads from the start and ignores
            // trailing text, so "2024-05-01 13:45" also parses with the day pattern. The formatter
            // is lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Local midnight of the day millis falls in, in the default time zone.
     */
    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
