/*
 * Wraps android.util.Log with one method per level. Overloads without a tag log under the fixed
 * tag "Logger", and String.valueOf turns a null message into the text "null" before it reaches
 * Log.
 */
package com.seldafen.util;

import android.util.Log;

public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Exception e) {
        // The exception's toString is the message, and the exception itself is passed so its stack
        // trace is logged too.
        Log.e(DEFAULT_TAG, String.valueOf(e), e);
    }
}
