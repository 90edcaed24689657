package com.seldafen.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldafen.R;

public final class Utils {

    private Utils() {
    }

    public static boolean isNotBlank(String str) {
        return !StringUtil.isEmpty(str);
    }

    /**
     * False when there is no connectivity service or no active network, and also while the network
     * is still connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the no-network prompt when there is no connection; true when the network is there.
     */
    public static boolean checkShowInvalidNetworkMsg(Activity activity) {
        if (isNetworkAvailable(activity)) {
            return true;
        }
        ToastUtil.getInstance(activity).makeText(R.string.tip_no_network);
        return false;
    }

    /**
     * True while the app has a task (an activity stack) of its own.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's own tasks; an unavailable service counts as not
        // running.
        return am != null && !am.getAppTasks().isEmpty();
    }

    /**
     * Rounds half up, e.g. 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** IM ids name their role: "doctor", "patient" or "assistant". */
    public static boolean isDoctor(String imId) {
        // A substring match: "doctor" anywhere in the id counts, and a null id never matches.
        return imId != null && imId.contains("doctor");
    }

    public static boolean isPatient(String imId) {
        return imId != null && imId.contains("patient");
    }

    public static boolean isAssistant(String imId) {
        return imId != null && imId.contains("assistant");
    }
}
