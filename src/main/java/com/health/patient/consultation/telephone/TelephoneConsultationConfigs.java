/*
 * Decides which telephone consultation flow to open, based on the activity config entries stored
 * under one key. The constructor reads the entry list and settles the version once.
 * gotoTelephoneConsultationActivity builds a fresh instance on each call, then starts either the
 * bill confirmation screen for version 1 or the dedicated consultation screen for version 2.
 */
package com.health.patient.consultation.telephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.health.patient.confirmationbill.view.ConfirmationBillActivity;
import com.health.patient.util.PatientUtil;

import java.util.Collections;
import java.util.List;

public final class TelephoneConsultationConfigs {
    private static final String CONFIG_KEY = "TelephoneConsultation";
    private static final String CONFIG_VALUE_VERSION_1 = "Version1";
    private static final String CONFIG_VALUE_VERSION_2 = "Version2";

    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;

    private final List<String> activityConfigs;
    private int version;

    public TelephoneConsultationConfigs(Context context) {
        activityConfigs = getConfigValue(context, CONFIG_KEY);

        initVersion();
    }

    private List<String> getConfigValue(Context context, String key) {
        List<String> configList;
        // A null or empty key yields an empty list, which later resolves to version 1.
        if (TextUtils.isEmpty(key)) {
            configList = Collections.emptyList();
        } else {
            configList = PatientUtil.getActivityConfigs(context, key);
        }

        return configList;
    }

    private void initVersion() {

        // Version1 wins when both values are present: [Version2] gives 2, [Version1, Version2]
        // gives 1, and an empty list gives 1.
        if (activityConfigs.contains(CONFIG_VALUE_VERSION_1)) {
            version = VERSION_1;
        } else if (activityConfigs.contains(CONFIG_VALUE_VERSION_2)) {
            version = VERSION_2;
        } else {
            version = VERSION_1;
        }
    }

    public boolean isVersion1() {
        return VERSION_1 == version;
    }

    public boolean isVersion2() {
        return VERSION_2 == version;
    }

    public static void gotoTelephoneConsultationActivity(Context context, String doctorGuid, String orderId) {
        // Configs are read with the application context, while the activity is started with the
        // caller's context.
        TelephoneConsultationConfigs configs = new TelephoneConsultationConfigs(context.getApplicationContext());
        if (configs.isVersion2()) {
            gotoTelephoneConsultationActivityV2(context, doctorGuid);
        } else {
            gotoTelephoneConsultationActivityV1(context, doctorGuid, orderId);
        }
    }

    private static void gotoTelephoneConsultationActivityV1(Context context, String doctorGuid, String orderId) {
        Intent intent = new Intent(context, ConfirmationBillActivity.class);
        Bundle bd = new Bundle();
        // The receiving activity must read these exact prefixed keys.
        bd.putString("ConfirmationBillActivity:doctor_guid", doctorGuid);
        bd.putString("ConfirmationBillActivity:orderId", orderId);
        intent.putExtras(bd);
        context.startActivity(intent);
    }

    /**
     * Version 2 drops the order id and opens the consultation screen with only the doctor GUID.
     */
    private static void gotoTelephoneConsultationActivityV2(Context context, String doctorGuid) {
        TelephoneConsultationActivity.start(context, doctorGuid);
    }
}
