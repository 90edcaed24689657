package com.belrofen.steps;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 步数日期工具：日期字符串的格式转换，今天及过去第N天的日期
 */
public class TodayStepDateUtils {

    /**
     * Rewrites a date from one pattern to another, e.g. "2017年05月02日" to "2017-05-02"; a date
     * that does not match fromPattern gives "".
     */
    public static String dateFormat(String date, String fromPattern, String toPattern) {
        try {
            // Fresh formatters on each call, because SimpleDateFormat instances cannot be shared
            // safely across threads; both patterns use the device locale.
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getCurrentDate(String pattern) {
        return getPastDate(0, pattern);
    }

    /**
     * @param days 0 is today, 1 yesterday
     */
    public static String getPastDate(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries across month and year ends: days=1 on January 1 gives December 31 of
        // the year before. A negative value gives a future day.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
