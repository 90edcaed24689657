/*
 * Wraps both fastjson parseObject overloads so that any exception is logged and turned into a null
 * result.
 */
package com.seldavio.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldafen.util.Logger;

/**
 * fastjson parsing that answers null instead of throwing on text that is not the expected JSON.
 */
public final class JSonUtils {

    private static final String TAG = JSonUtils.class.getSimpleName();

    private JSonUtils() {
    }

    public static JSONObject parseObjectWithoutException(String text) {
        try {
            // Callers must handle null as well as a parsed object.
            return JSON.parseObject(text);
        } catch (Exception e) {
            Logger.e(TAG, "parseObjectWithoutException: " + e);
            return null;
        }
    }

    public static <T> T parseObjectWithoutException(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            // Only the exception text is logged; the input is not.
            Logger.e(TAG, "parseObjectWithoutException: " + e);
            return null;
        }
    }
}
