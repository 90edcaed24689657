package com.health.patient.registrationpeople;

import android.content.Context;
import android.os.Bundle;

/**
 * Test-only BaseApplication for @Config(application = ScratchApp.class) while the manifest names no
 * Application yet (PatientApplication's chain does not compile). Delete it, and those @Config
 * lines, once the manifest's PatientApplication runs under Robolectric.
 */
public class CardsScratchApp extends com.seldafen.app.BaseApplication {
    public int getGRoupMemberCount(String groupId) { return 0; }
    public boolean isDoctor() { return false; }
    public String getWXId() { return ""; }
    public String getQQId() { return ""; }
    public String getWBId() { return ""; }
    public void toWebViewActivity(String title, String realUrl) { }
    public void goToMainActivity(Context context) { }
    public void goToMedicalCardRechargeInfo(Context context, String cardId) { }
    public void goToBabyInfo(Context context) { }
    public boolean isOnlyShowCards(Context context) { return false; }
    public void goToOutpatientPrescriptionDetailActivity(Context context, String prescriptionId) { }
    public void goToMedicationReminderListActivity(Context context) { }
    public void gotoDrugOrderSubmitActivity(Context context, Bundle bundle) { }
    public void gotoDrugOrderPayActivity(Context context, Bundle bundle) { }
}
