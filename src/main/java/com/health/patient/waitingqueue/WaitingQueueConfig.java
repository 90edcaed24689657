/*
 * Chooses one of two waiting-queue versions from the app's activity config entries under
 * CONFIG_KEY, fixed once at construction. It maps that version to a details URL from
 * WebLinkManager. The constructor needs exactly one config value matching a known string; anything
 * else logs an error and falls back to version 1. The static helpers do the same URL mapping for a
 * type passed by the caller and test a function id against the config key.
 */
package com.health.patient.waitingqueue;

import android.content.Context;
import android.text.TextUtils;

import com.health.patient.util.PatientUtil;
import com.evtario.appbase.webview.WebLinkManager;
import com.seldafen.util.Logger;

import java.util.List;

public class WaitingQueueConfig {

    private static final String CONFIG_KEY = "paiduihouzhen";
    private static final String CONFIG_VALUE_V1 = "gotoWebViewActivity";
    private static final String CONFIG_VALUE_V2 = "gotoWaitingQueueActivity";
    public static final int TYPE_WAITING_IN_LINE_V1 = 1;
    public static final int TYPE_WAITING_IN_LINE_V2 = 2;

    /**
     * Set only by the constructor, to TYPE_WAITING_IN_LINE_V1 or TYPE_WAITING_IN_LINE_V2.
     */
    private final int currentVersion;
    private static final String TAG = WaitingQueueConfig.class.getSimpleName();

    public WaitingQueueConfig(Context context) {
        List<String> configList = PatientUtil.getActivityConfigs(context, CONFIG_KEY);
        // Zero entries or more than one both count as misconfiguration; for example, two values
        // yield version 1 whatever they are.
        if (configList == null || configList.isEmpty() || configList.size() > 1) {
            Logger.e(TAG, "Configuration may be error,use default!");
            currentVersion = TYPE_WAITING_IN_LINE_V1;
        } else {
            String configValue = configList.get(0);
            // TextUtils.equals accepts null, so a null entry matches neither string and reaches
            // the default branch.
            if (TextUtils.equals(CONFIG_VALUE_V1, configValue)) {
                currentVersion = TYPE_WAITING_IN_LINE_V1;
            } else if (TextUtils.equals(CONFIG_VALUE_V2, configValue)) {
                currentVersion = TYPE_WAITING_IN_LINE_V2;
            } else {
                Logger.e(TAG, "Configuration may be error,use default!");
                currentVersion = TYPE_WAITING_IN_LINE_V1;
            }
        }
    }

    public boolean isGotoWebViewActivity() {
        return TYPE_WAITING_IN_LINE_V1 == currentVersion;
    }

    public boolean isGotoWaitingQueueActivity() {
        return TYPE_WAITING_IN_LINE_V2 == currentVersion;
    }

    public String getWaitingInLineDetailsUrl() {
        String url = "";
        // currentVersion is only ever 1 or 2, so one of the two cases always applies and the empty
        // string is never returned.
        switch (currentVersion) {
            case TYPE_WAITING_IN_LINE_V1:
                url = WebLinkManager.getWaitingInLineDetailsV1Url();
                break;
            case TYPE_WAITING_IN_LINE_V2:
                url = WebLinkManager.getWaitingInLineDetailsV2Url();
                break;
            default:
                break;
        }
        return url;

    }

    public static String getWaitingQueueUrl(int type) {
        String url = "";
        // Any type other than 1 or 2 returns the empty string.
        switch (type) {
            case TYPE_WAITING_IN_LINE_V1:
                url = WebLinkManager.getWaitingInLineDetailsV1Url();
                break;
            case TYPE_WAITING_IN_LINE_V2:
                url = WebLinkManager.getWaitingInLineDetailsV2Url();
                break;
            default:
                break;
        }
        return url;
    }

    public static boolean isWaitingQueue(String functionId) {
        // A null functionId simply yields false.
        return TextUtils.equals(CONFIG_KEY,functionId);
    }
}
