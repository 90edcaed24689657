/*
 * Rebuilds the field's text as it would be after each edit and rejects the edit unless that text
 * is only digits with at most one point and within both digit limits.
 */
package com.evtario.appbase.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field hold at most integerDigits digits before the point and decimalDigits
 * after it, e.g. (2, 9) allows "123456789.99" but not "1.234".
 */
public class DecimalInputFilterV2 implements InputFilter {
    private final int decimalDigits;
    private final int integerDigits;

    /**
     * Note the order: the decimal limit comes first, then the integer limit.
     */
    public DecimalInputFilterV2(int decimalDigits, int integerDigits) {
        this.decimalDigits = decimalDigits;
        this.integerDigits = integerDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        String integerPart = point < 0 ? result : result.substring(0, point);
        String decimalPart = point < 0 ? "" : result.substring(point + 1);
        if (!result.matches("\\d*(\\.\\d*)?") || integerPart.length() > integerDigits
                || decimalPart.length() > decimalDigits) {
            // Returning the replaced slice of dest undoes the edit. For example, with (2, 9),
            // deleting the point from "123456789.99" would leave 11 integer digits, so "." is
            // returned and stays.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
