/*
 * Reads and writes one string under a fixed key in an app-private SharedPreferences file. A read
 * gives an empty string when nothing has been stored.
 */
package com.belrofen.steps;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the record of the last step upload (a SaveStepsRecord as JSON).
 */
public class TodayStepPreferencesHelper {
    private static final String PREF_NAME = "today_step_preferences";
    private static final String KEY_UPLOAD_STEPS_RECORD = "upload_steps_record";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getUploadStepsRecord(Context context) {
        return getPreferences(context).getString(KEY_UPLOAD_STEPS_RECORD, "");
    }

    public static void setUploadStepsRecord(Context context, String record) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after already sees the new record.
        getPreferences(context).edit().putString(KEY_UPLOAD_STEPS_RECORD, record).apply();
    }
}
