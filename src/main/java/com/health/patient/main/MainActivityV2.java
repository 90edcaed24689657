package com.health.patient.main;

import android.content.Context;

import com.health.patient.tabsummary.GuangYaoSanYuanSummaryActivity;
import com.health.patient.util.PatientUtil;

/**
 * The main screen with the hospital's own home page, for builds whose "MainActivity" config says
 * "Version2".
 */
public class MainActivityV2 extends MainActivity {
    private static final String CONFIG_KEY = "MainActivity";
    private static final String CONFIG_VALUE_VERSION_2 = "Version2";

    public static Class<? extends MainActivity> getMainClass(Context context) {
        // Any "MainActivity" config that contains "Version2" picks this class; otherwise the plain
        // main screen is used.
        return PatientUtil.getActivityConfigs(context, CONFIG_KEY).contains(CONFIG_VALUE_VERSION_2)
                ? MainActivityV2.class : MainActivity.class;
    }

    @Override
    protected Class<?> getHomeClass() {
        return GuangYaoSanYuanSummaryActivity.class;
    }
}
