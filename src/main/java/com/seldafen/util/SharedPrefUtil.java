/*
 * Reads and writes boolean flags in one private preferences file, which each call looks up afresh
 * through the application instance.
 */
package com.seldafen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldafen.app.BaseApplication;

/**
 * Small flags kept in the application's own preferences file.
 */
public final class SharedPrefUtil {

    private static final String PREF_NAME = "shared_pref_util";

    private SharedPrefUtil() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean get(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void put(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
