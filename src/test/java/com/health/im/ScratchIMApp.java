package com.health.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.Order;

/**
 * Test-only application for @Config(application = ScratchIMApp.class) while PatientApplication's
 * chain does not compile: the IM chain (PatientBaseApplication -> IMApplication -> DemoApplication
 * -> XApplication) with PatientApplication's IM account. Delete it, and those @Config lines, once
 * the manifest's PatientApplication runs under Robolectric.
 */
public class ScratchIMApp extends PatientBaseApplication {
    @Override public String getUserName() { return AppSharedPreferencesHelper.getCurrentXbkpUser(); }
    @Override public String getPassword() { return AppSharedPreferencesHelper.getCurrentXbkpPassword(); }
    @Override public void setUserName(String user) { AppSharedPreferencesHelper.setCurrentXbkpUser(user); }
    @Override public void setPassword(String pwd) { AppSharedPreferencesHelper.setCurrentXbkpPassword(pwd); }
    @Override protected void setChatListenerStatus() { }
    @Override public void gotoLogin(Bundle bundle) { }
    @Override public void gotoPaymentProcessorActivity(Order order) { }
    @Override public void gotoPaymentProcessorActivity2(Order order) { }
    @Override public void restartApplication() { }
    @Override public Intent createToMainActivityIntent() { return new Intent(); }
    @Override public boolean isNeedLoadGroupMsg() { return false; }
    @Override public void deleteAccount() { }
    @Override public void startScheduleAppointmentDetailActivity(String appointmentId) { }
    @Override public void startCurrentAppointmentDetailActivity(String appointmentId) { }
    @Override public boolean hasLoggedIn() { return isMyServerLogined(); }
    @Override public Class getAppLauncherClass() { return null; }
    @Override public Class getMainActivityClass() { return null; }
    @Override public void gotoWebViewActivity(String title, String url) { }
    @Override public boolean isDoctor() { return false; }
    @Override public String getWXId() { return ""; }
    @Override public String getQQId() { return ""; }
    @Override public String getWBId() { return ""; }
    @Override public void goToMainActivity(Context context) { }
    @Override public void goToMedicalCardRechargeInfo(Context context, String cardId) { }
    @Override public void goToBabyInfo(Context context) { }
    @Override public boolean isOnlyShowCards(Context context) { return false; }
    @Override public void goToOutpatientPrescriptionDetailActivity(Context context, String prescriptionId) { }
    @Override public void goToMedicationReminderListActivity(Context context) { }
    @Override public void gotoDrugOrderSubmitActivity(Context context, Bundle bundle) { }
    @Override public void gotoDrugOrderPayActivity(Context context, Bundle bundle) { }
}
