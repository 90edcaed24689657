/*
 * Static date helpers built on SimpleDateFormat and Calendar, using the Chinese locale and the
 * device's default time zone.
 */
package com.lanrovan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the date picker: format, parse, yesterday and the same-month test.
 */
public final class CalendarUtil {

    private static final String DATE_FORMAT_STR = "yyyy-MM-dd";

    private CalendarUtil() {
    }

    public static String getDate(Date date, String format) {
        // A new formatter is created on each call, so no formatter state is shared between callers
        // or threads.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Null when the text does not match the format.
     */
    public static Date getDate(String date, String format) {
        try {
            // parse(String) succeeds when the start of the text matches, even if extra characters
            // follow. Only a failed match at the start returns null.
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting a day rolls across month and year ends, so on the first of a month the
        // result is the previous month's last day.
        calendar.add(Calendar.DATE, -1);
        return getDate(calendar.getTime(), DATE_FORMAT_STR);
    }

    public static boolean isSameMonth(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Year and month must both match, so the same month in different years is not the same
        // month.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }
}
