/*
 * Date helpers for "yyyy-MM-dd" strings and epoch milliseconds, all in the device's default time
 * zone. parseDate is the shared entry point; displayDistanceNow and getAge build on it and use
 * their own fallback (-1 or 0) when it returns null.
 */
package com.seldafen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private static final String TAG = DateUtil.class.getSimpleName();
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DateUtil() {
    }

    /**
     * Parses the leading "yyyy-MM-dd" of the text; null when it does not start with such a date.
     */
    public static Date parseDate(String date) {
        // Null input returns null without logging; only a string that fails to parse is logged.
        if (date == null) {
            return null;
        }
        try {
            // A new formatter each call because SimpleDateFormat is not thread-safe. parse(String)
            // ignores trailing text, so a date followed by a time still parses; being lenient by
            // default, month 13 rolls into January of the next year.
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            Logger.e(TAG, "parseDate: " + e);
            return null;
        }
    }

    /**
     * Whole calendar days from the given date to today, or -1 when the date can't be parsed.
     */
    public static int displayDistanceNow(String date) {
        Date d = parseDate(date);
        if (d == null) {
            return -1;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(d);
        Calendar today = Calendar.getInstance();
        // Both calendars are cut to midnight so the hour of day doesn't count: a date two days
        // back gives 2 whether it is morning or late evening.
        clearTime(today);
        clearTime(then);
        long diff = today.getTimeInMillis() - then.getTimeInMillis();
        // Rounding rather than truncating absorbs a 23- or 25-hour daylight-saving day; a date in
        // the future gives a negative count.
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    /**
     * Age in whole years on today's date for a "yyyy-MM-dd" birth date, 0 when it can't be parsed.
     */
    public static int getAge(String birth) {
        Date birthDate = parseDate(birth);
        if (birthDate == null) {
            return 0;
        }
        Calendar birthday = Calendar.getInstance();
        birthday.setTime(birthDate);
        Calendar now = Calendar.getInstance();
        // The year difference is lowered by one while this year's birthday is still ahead: 24
        // years apart, the day before the birthday gives 23, and the birthday itself gives 24.
        int age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getYearofBirthByAge(int age) {
        // Works on the current year only, so age 30 gives currentYear - 30 whether or not this
        // year's birthday has passed.
        return getCurrentYear() - age;
    }

    /**
     * Compares calendar days, not a 24-hour window: 23:59 and 00:01 on the next day count as
     * different days.
     */
    public static boolean isIdenticalDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Year, month and day are kept; clearing HOUR_OF_DAY rather than HOUR also resets afternoon
     * times.
     */
    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
