package com.health.patient.tabsearch;

import android.content.Context;

import com.health.patient.util.PatientUtil;

import java.util.List;

/**
 * Reads the "DepartmentListConfigs" activity config: Version1 shows the two-level department
 * list, Version2 the department list with secondary departments, Version3 the doctor list.
 */
public final class DepartmentListConfigs {
    private static final String CONFIG_KEY = "DepartmentListConfigs";
    private final List<String> activityConfigs;

    /**
     * The configs are read once per instance. Several versions may be listed at once, and each
     * check is independent.
     */
    public DepartmentListConfigs(Context context) {
        activityConfigs = PatientUtil.getActivityConfigs(context, CONFIG_KEY);
    }

    public boolean isVersion1() {
        return activityConfigs.contains("Version1");
    }

    public boolean isVersion2() {
        return activityConfigs.contains("Version2");
    }

    public boolean isVersion3() {
        return activityConfigs.contains("Version3");
    }
}
