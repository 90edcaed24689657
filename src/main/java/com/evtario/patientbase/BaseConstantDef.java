/*
 * Holds the action names a web page can send to the patient web view, with one check per name.
 * Each check uses TextUtils.equals, so a null action never matches and never throws.
 */
package com.evtario.patientbase;

import android.text.TextUtils;

/**
 * Names of the web page actions the patient web view handles itself.
 */
public final class BaseConstantDef {
    /**
     * These values must match the strings the pages send exactly, letter case included.
     */
    public static final String ACTION_SIGN_IN_CHARGE_DOCTOR = "signInChargeDoctor";
    public static final String ACTION_MEMBERSHIP_CARD_PAYMENT = "membershipCardPayment";
    public static final String ACTION_PENDING_PAYMENT = "pendingPayment";
    public static final String ACTION_YAOSHIQUAN_LOGIN = "yaoShiQuanLogin";
    public static final String ACTION_GOTO_ABOUT = "gotoAbout";

    public static boolean isSignInChargeDoctorEvent(String action) {
        return TextUtils.equals(ACTION_SIGN_IN_CHARGE_DOCTOR, action);
    }

    public static boolean isMembershipCardPaymentEvent(String action) {
        return TextUtils.equals(ACTION_MEMBERSHIP_CARD_PAYMENT, action);
    }

    public static boolean isPendingPaymentEvent(String action) {
        return TextUtils.equals(ACTION_PENDING_PAYMENT, action);
    }

    public static boolean isYaoShiQuanLoginEvent(String action) {
        return TextUtils.equals(ACTION_YAOSHIQUAN_LOGIN, action);
    }

    public static boolean isGotoAboutEvent(String action) {
        return TextUtils.equals(ACTION_GOTO_ABOUT, action);
    }
}
