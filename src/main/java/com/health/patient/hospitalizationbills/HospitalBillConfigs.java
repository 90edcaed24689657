/*
 * Loads the string values configured under one activity key and turns them into a bill-screen
 * version and an item-style flag. The constructor reads the list once and fixes the version at
 * that point, so later queries are plain lookups against that snapshot.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.text.TextUtils;

import com.health.patient.util.PatientUtil;

import java.util.Collections;
import java.util.List;

public final class HospitalBillConfigs {
    private static final String CONFIG_KEY = "HospitalizationBillActivity";

    // Config values
    private static final String CONFIG_VALUE_ITEM_STREAM_LINE = "streamline";
    private static final String CONFIG_VALUE_VERSION_1 = "Version1";
    private static final String CONFIG_VALUE_VERSION_2 = "Version2";

    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;

    // Styles
    public static final int DEFAULT_STYLE = 0;
    public static final int STREAM_LINE_STYLE = 1;

    private int version;
    private final List<String> activityConfigs;

    public HospitalBillConfigs(Context context) {
        activityConfigs = getConfigValue(context, CONFIG_KEY);
        initVersion();
    }

    private List<String> getConfigValue(Context context, String configKey) {
        List<String> configList;
        // An empty key yields an empty list instead of a lookup, which makes initVersion fall back
        // to version 1.
        if (TextUtils.isEmpty(configKey)) {
            configList = Collections.emptyList();
        } else {
            configList = PatientUtil.getActivityConfigs(context, configKey);
        }
        return configList;
    }

    /**
     * Version1 is checked first, so it wins when both values are listed; with neither listed the
     * version defaults to 1, so exactly one of isVersion1 and isVersion2 is true.
     */
    private void initVersion() {
        if (activityConfigs.contains(CONFIG_VALUE_VERSION_1)) {
            version = VERSION_1;
        } else if (activityConfigs.contains(CONFIG_VALUE_VERSION_2)) {
            version = VERSION_2;
        } else {
            version = VERSION_1;
        }
    }

    /**
     * Independent of the version: true whenever "streamline" is among the configured values.
     */
    public boolean isItemStreamLine() {
        return activityConfigs.contains(CONFIG_VALUE_ITEM_STREAM_LINE);
    }

    public boolean isVersion1() {
        return VERSION_1 == version;
    }

    public boolean isVersion2() {
        return VERSION_2 == version;
    }
}
