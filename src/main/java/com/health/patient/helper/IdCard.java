package com.health.patient.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Mainland resident ID card numbers (GB 11643-1999).
 */
public final class IdCard {

    /**
     * Without the UNICODE_CHARACTER_CLASS flag, \d matches only ASCII 0-9, so every digit below is
     * in the range 0 to 9. A lowercase x is accepted here and upper-cased before the check.
     */
    private static final Pattern ID18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCard() {
    }

    /**
     * True for an 18-character number whose birth date is a real past date and whose last
     * character is the check code of the first 17 digits.
     */
    public static boolean verifyId18(String id) {
        if (id == null || !ID18.matcher(id).matches()) {
            return false;
        }
        // A new format on each call keeps callers on different threads from sharing a
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // A non-lenient format rejects impossible dates such as month 13 or day 32 instead of
        // rolling them over.
        format.setLenient(false);
        try {
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            Date birth = format.parse(id.substring(6, 14));
            // A birth date later than now fails; today's date passes.
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        // Weighted digit sum of the first 17 digits; the remainder mod 11 picks the expected last
        // character. For example, a remainder of 2 requires 'X' or 'x'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
