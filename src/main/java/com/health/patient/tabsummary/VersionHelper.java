package com.health.patient.tabsummary;

import android.content.Context;

import com.health.patient.doctordetail.DoctorDetailActivityV2;
import com.huabei.ligong.R;

/**
 * Switches of this app's variant: its home tab is the net-hospital summary
 * (RecyclerSummaryNetHosActivity), so the net-hospital layouts and requests apply.
 */
public final class VersionHelper {
    /**
     * Both isNetHosVersion and isNetHosSummary read this one flag, so in this build they never
     * differ.
     */
    private static final boolean NET_HOS_VERSION = true;
    private static final boolean APPOINTMENT_NEED_PAY = true;

    private VersionHelper() {
    }

    public static boolean isNetHosVersion() {
        return NET_HOS_VERSION;
    }

    public static boolean isNetHosSummary() {
        return NET_HOS_VERSION;
    }

    public static boolean isAppointmentNeedPay() {
        return APPOINTMENT_NEED_PAY;
    }

    public static int getFamilyDoctorItemLayout() {
        return R.layout.simple_doctor_item_net_hos;
    }

    /**
     * In this variant every caller gets DoctorDetailActivityV2, whatever context is passed.
     */
    public static Class<?> getDoctorDetailActivityClass(Context context) {
        return DoctorDetailActivityV2.class;
    }
}
