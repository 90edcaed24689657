/*
 * Application class of the patient app, which the shared base modules call back into for
 * app-specific behaviour. On start it stores the hospital guid in the preferences and then builds
 * the Dagger component from three modules. The rest answers the base class's hooks: which activity
 * is launcher or main screen, where login, payment, web, card and appointment screens are, the IM
 * account kept in the preferences, and what logging out clears. Many routes are started from the
 * application context, so they either go through IntentUtils, which adds FLAG_ACTIVITY_NEW_TASK,
 * or set that flag themselves.
 */
package com.health.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.util.BasePatientUtil;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentdetail.CurrentAppointmentDetailActivity;
import com.health.patient.appointmentdetail.ScheduleAppointmentDetailActivity;
import com.health.patient.dongdali.babyinfo.VaccineBabyInfoActivity;
import com.health.patient.elnotro.login.LoginActivityV2;
import com.health.patient.healthcard.create.CreateHealthCardActivity;
import com.health.patient.healthcard.list.HealthCardListActivity;
import com.health.patient.main.MainActivity;
import com.health.patient.main.MainActivityV2;
import com.health.patient.medicalcardrechargeInfo.MedicalCardRechargeInfoActivity;
import com.health.patient.medicationreminder.list.MedicationReminderListActivity;
import com.health.patient.netease.PatientNimModule;
import com.health.patient.util.PatientHelper;
import com.health.patient.util.PatientUtil;
import com.health.patient.waitingqueue.WaitingQueueConfig;
import com.huabei.ligong.R;
import com.jd.kaipule.KaiPuLeSettingsModule;
import com.seldafen.util.SystemFunction;

/**
 * The patient app: the screens the shared modules reach through the application, and the
 * application-wide objects (Dagger ApplicationComponent).
 */
public class PatientApplication extends PatientBaseApplication {

    /** Screens of other modules reached by their intent actions. */
    public static final String ACTION_DRUG_ORDER_SUBMIT = "taogu.intent.drug_order_submit";
    /**
     * Matched by activities declared elsewhere; the drug order methods below set this app's
     * package on them.
     */
    public static final String ACTION_DRUG_ORDER_PAY = "taogu.intent.drug_order_pay";

    /**
     * Application-wide Dagger component, built once in onCreate after the hospital guid is stored.
     */
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        // super.onCreate runs first so the base application is set up before the preferences
        // helper is written to.
        super.onCreate();
        // The app serves one hospital; requests read its guid from the preferences.
        AppSharedPreferencesHelper.setCurrentHospitalGuid(PatientHelper.getHospitalGuid());
        // The three modules are given explicitly; ApplicationModule hands this application object
        // to the graph.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .kaiPuLeSettingsModule(new KaiPuLeSettingsModule())
                .patientNimModule(new PatientNimModule())
                .build();
    }

    @Override
    public boolean hasLoggedIn() {
        // Logged in means the stored session of the current uid has not expired; after
        // deleteAccount the uid is empty.
        return !BasePatientUtil.isLoginExpired(this, AppSharedPreferencesHelper.getCurrentUid());
    }

    @Override
    public Class getAppLauncherClass() {
        // The launcher activity is fixed, while the main screen below is chosen at run time by
        // MainActivityV2.getMainClass.
        return MainActivity.class;
    }

    @Override
    public Class getMainActivityClass() {
        return MainActivityV2.getMainClass(this);
    }

    @Override
    public Intent getMainActivityIntent() {
        Intent intent = new Intent(this, getMainActivityClass());
        // CLEAR_TOP with SINGLE_TOP brings an existing main screen to the front, closing the
        // screens above it and handing it the new intent instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public Intent createToMainActivityIntent() {
        // Adds NEW_TASK so the same intent can be started from a context that is not an Activity.
        return getMainActivityIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void restartApplication() {
        Intent intent = new Intent(this, getAppLauncherClass());
        // NEW_TASK with CLEAR_TASK empties the current task first, so the launcher becomes its
        // only activity, as on a fresh start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Callers pass the page title first, then its address.
     */
    @Override
    public void gotoWebViewActivity(String title, String url) {
        // Passes both values through unchanged, in title-then-address order.
        toWebViewActivity(title, url);
    }

    @Override
    public void gotoWaitingInLineDetailsActivity(String title, String targetUrlParams) {
        // The base address comes from the hospital's queue configuration and is joined with the
        // query that IntentUtils.gotoWaitingQueueDetailActivity builds.
        String url = new WaitingQueueConfig(this).getWaitingInLineDetailsUrl();
        toWebViewActivity(title, WebLinkManager.generateCompleteWebLink(url, targetUrlParams));
    }

    @Override
    public void gotoHealthCardListActivity(Context context) {
        HealthCardListActivity.start(context);
    }

    @Override
    public void gotoCreateHealthCardActivity(Context context) {
        CreateHealthCardActivity.start(context);
    }

    /**
     * The IM account of the logged-in user (IMApplication keeps it from the login reply).
     */
    @Override
    public String getUserName() {
        // The IM account and password are stored in the preferences helper, so they survive
        // process restarts.
        return AppSharedPreferencesHelper.getCurrentXbkpUser();
    }

    @Override
    public String getPassword() {
        return AppSharedPreferencesHelper.getCurrentXbkpPassword();
    }

    @Override
    public void setUserName(String user) {
        AppSharedPreferencesHelper.setCurrentXbkpUser(user);
    }

    @Override
    public void setPassword(String pwd) {
        AppSharedPreferencesHelper.setCurrentXbkpPassword(pwd);
    }

    @Override
    public boolean isNeedLoadGroupMsg() {
        return availableGroupMessage();
    }

    /**
     * Forgets the logged-in user.
     */
    @Override
    public void deleteAccount() {
        // Only the uid and the token are cleared; the IM account, the IM password and the last
        // login account stay stored.
        AppSharedPreferencesHelper.setCurrentUid("");
        AppSharedPreferencesHelper.setCurrentUserToken("");
    }

    @Override
    protected void onLoginExit(Activity currentActivity, boolean startLoginActivity) {
        // The account is cleared before the login screen opens, so that screen starts with no
        // current user.
        deleteAccount();
        if (startLoginActivity) {
            // The application context stands in when there is no current activity; IntentUtils
            // then adds NEW_TASK because it is not an Activity.
            IntentUtils.gotoLoginActivity(currentActivity == null ? this : currentActivity, false);
        }
    }

    /**
     * Nothing to set: the chat listener watches the customer service chat as it is.
     */
    @Override
    protected void setChatListenerStatus() {
    }

    @Override
    public void gotoLogin(Activity activity) {
        IntentUtils.gotoLoginActivity(activity, false);
    }

    @Override
    public void gotoLogin(Bundle bundle) {
        // Same action and package as IntentUtils.gotoLoginActivity, but the caller's bundle
        // carries the extras and no go-home flag is added.
        Intent intent = new Intent(LoginActivityV2.getAction(this));
        intent.setPackage(getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Always needed here, because this method starts the screen from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void gotoPaymentProcessorActivity(Order order) {
        // Started from the application context, so IntentUtils adds FLAG_ACTIVITY_NEW_TASK.
        IntentUtils.gotoPaymentProcessorActivity(this, order);
    }

    @Override
    public void gotoPaymentProcessorActivity2(Order order) {
        // Opens the same payment screen as gotoPaymentProcessorActivity.
        IntentUtils.gotoPaymentProcessorActivity(this, order);
    }

    @Override
    public void startScheduleAppointmentDetailActivity(String appointmentId) {
        // Empty strings fill the other argument, so only the appointment id reaches the schedule
        // detail screen.
        ScheduleAppointmentDetailActivity.start(this, appointmentId, "");
    }

    @Override
    public void startCurrentAppointmentDetailActivity(String appointmentId) {
        // Here the appointment id is the second argument, and empty strings fill the first and the
        // third.
        CurrentAppointmentDetailActivity.start(this, "", appointmentId, "");
    }

    @Override
    public boolean isDoctor() {
        return false;
    }

    @Override
    public String getWXId() {
        // The ids are read from string resources rather than written in code.
        return getString(R.string.wx_app_id);
    }

    @Override
    public String getQQId() {
        return getString(R.string.qq_app_id);
    }

    @Override
    public String getWBId() {
        return getString(R.string.wb_app_id);
    }

    @Override
    public void goToMainActivity(Context context) {
        // IntentUtils.navigateToHome ends here; it goes to MainActivity directly rather than to
        // the class that getMainActivityClass picks.
        MainActivity.start(context, false);
    }

    @Override
    public void goToMedicalCardRechargeInfo(Context context, String cardId) {
        MedicalCardRechargeInfoActivity.start(context, cardId);
    }

    @Override
    public void goToBabyInfo(Context context) {
        VaccineBabyInfoActivity.start(context);
    }

    @Override
    public boolean isOnlyShowCards(Context context) {
        return PatientUtil.isOnlyShowCards(context);
    }

    @Override
    public void goToOutpatientPrescriptionDetailActivity(Context context, String prescriptionId) {
        PatientUiUtils.gotoOutpatientPrescriptionDetailActivity(context, prescriptionId);
    }

    @Override
    public void goToMedicationReminderListActivity(Context context) {
        // A plain explicit intent started with the caller's context as given, with no flags added.
        context.startActivity(new Intent(context, MedicationReminderListActivity.class));
    }

    @Override
    public void gotoDrugOrderSubmitActivity(Context context, Bundle bundle) {
        // Implicit action pinned to this app's package; the caller's bundle becomes the extras
        // unchanged.
        context.startActivity(new Intent(ACTION_DRUG_ORDER_SUBMIT).setPackage(getPackageName()).putExtras(bundle));
    }

    @Override
    public void gotoDrugOrderPayActivity(Context context, Bundle bundle) {
        context.startActivity(new Intent(ACTION_DRUG_ORDER_PAY).setPackage(getPackageName()).putExtras(bundle));
    }
}
