/*
 * Checks a mobile number against one precompiled pattern. A null input returns false instead of
 * throwing.
 */
package com.seldafen.util;

import java.util.regex.Pattern;

public final class RegexUtil {

    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private RegexUtil() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
