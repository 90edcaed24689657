/*
 * Starts the app's shared screens from any context and keeps a few login values. Screens in other
 * modules are reached by implicit intents whose actions are constants here; each is pinned to this
 * app's package through action(), and each start goes through startActivity(), which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The main screen, web pages and the
 * queue page go through the application object. getRedPoint asks the server for unread counts,
 * stores each under its item key in the preferences, then posts them on the event bus.
 */
package com.health.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evtario.appbase.AppBaseApplication;
import com.evtario.appbase.webview.WebLinkManager;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.util.BasePatientUtil;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.elnotro.login.LoginActivityV2;
import com.health.patient.healthrecord.HealthRecordActivity;
import com.health.patient.paydeposit.PayDepositActivity;
import com.health.patient.waitingqueue.WaitingQueueConfig;
import com.seldafen.app.BaseApplication;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.messagecenter.bean.RedPointInfo;
import com.seldafen.messagecenter.event.RefreshRedPointEvent;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Ways from any screen to the shared ones. Screens of other modules are reached by their intent
 * actions, the main screen through the application.
 */
public final class IntentUtils {
    /**
     * Log tag used when the red point request fails.
     */
    private static final String TAG = IntentUtils.class.getSimpleName();

    /**
     * Implicit actions matched by activities declared elsewhere; action() sets this app's package
     * on each, so only this app's activities receive them.
     */
    public static final String ACTION_PEOPLE_LIST = "taogu.intent.people_list";
    public static final String ACTION_PEOPLE_SELECT = "taogu.intent.people_select";
    public static final String ACTION_PATIENT_SELECT = "taogu.intent.patient_select";
    public static final String ACTION_PEOPLE_ADD = "taogu.intent.people_add";
    public static final String ACTION_MY_ORDER = "taogu.intent.my_order";
    public static final String ACTION_PAY_DEPOSIT_AMOUNT = "taogu.intent.pay_deposit_amount";
    public static final String ACTION_PAY_DEPOSIT_RECORD = "taogu.intent.pay_deposit_record";
    public static final String ACTION_PAYMENT_PROCESSOR = "taogu.intent.payment_processor";

    /** Extra of the login screen: go to the main screen once logged in. */
    public static final String EXTRA_GO_HOME = "go_home";

    /**
     * Separate preferences file that holds the last login account, kept apart from the current
     * user's values.
     */
    private static final String PREFS_LOGIN = "login";
    private static final String KEY_LAST_LOGIN_ACCOUNT = "last_login_account";
    private static final String ROLE_TYPE_PATIENT = "patient";

    private IntentUtils() {
    }

    public static Bundle encodeDoctorBundle(DoctorInfo doctorInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("doctor_info", doctorInfo);
        return bundle;
    }

    /**
     * Always the patient role; this class has no other branch.
     */
    public static String getRoleType() {
        return ROLE_TYPE_PATIENT;
    }

    public static boolean isLoginExpired(Context context, String uid) {
        return BasePatientUtil.isLoginExpired(context, uid);
    }

    /**
     * Keeps the account now logged in, so it is still known after logging out.
     */
    public static void saveLastLoginAccount(Context context) {
        // Uses the application context so the preferences file is the same whatever screen calls
        // it; apply() writes in the background and returns at once.
        context.getApplicationContext().getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE).edit()
                .putString(KEY_LAST_LOGIN_ACCOUNT, AppSharedPreferencesHelper.getCurrentUserAccount()).apply();
    }

    public static String getLastLoginAccount() {
        // Reads the same file and key that saveLastLoginAccount writes, and returns an empty
        // string when nothing was saved yet.
        return BaseApplication.getInstance().getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE)
                .getString(KEY_LAST_LOGIN_ACCOUNT, "");
    }

    public static void gotoLoginActivity(Context context, boolean goHome) {
        // The action comes from the login screen itself, and setPackage keeps the intent inside
        // this app.
        Intent intent = new Intent(LoginActivityV2.getAction(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_GO_HOME, goHome);
        startActivity(context, intent);
    }

    public static boolean parseGoHomeFlag(Intent intent, boolean defaultValue) {
        // A null intent or a missing extra both give the caller's default; for example
        // parseGoHomeFlag(null, true) returns true.
        return intent == null ? defaultValue : intent.getBooleanExtra(EXTRA_GO_HOME, defaultValue);
    }

    public static void navigateToHome(Context context) {
        BaseApplication.getInstance().goToMainActivity(context);
    }

    /**
     * The toast is shown only for non-empty text; the navigation happens either way.
     */
    public static void navigateToHome(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.getInstance(context).makeText(message);
        }
        navigateToHome(context);
    }

    public static void gotoWebActivity(String title, String url) {
        BaseApplication.getInstance().toWebViewActivity(title, url);
    }

    public static void gotoDialerActivity(Activity activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void gotoRegistrationCardListUI(Context context, Bundle bundle) {
        startActivity(context, action(context, ACTION_PEOPLE_LIST, bundle));
    }

    /**
     * Picks a visit card, or only a health card where the hospital shows cards only.
     */
    public static void gotoSelectRegistrationCardUI(Context context, Bundle bundle) {
        // The hospital setting picks between the card-only picker and the full visit-card picker;
        // the extras are the same for both.
        String action = BaseApplication.getInstance().isOnlyShowCards(context) ? ACTION_PATIENT_SELECT : ACTION_PEOPLE_SELECT;
        startActivity(context, action(context, action, bundle));
    }

    public static void gotoAddRegistrationCardActivity(Context context, String cardId, boolean goHome, Bundle bundle) {
        // The two extras are put after the caller's bundle, so they replace any same-named keys
        // that the bundle carried.
        Intent intent = action(context, ACTION_PEOPLE_ADD, bundle);
        intent.putExtra(ConstantDef.INTENT_KEY_PARAM_CARD_ID, cardId);
        intent.putExtra(EXTRA_GO_HOME, goHome);
        startActivity(context, intent);
    }

    public static void gotoMyOrderActivity(Context context) {
        startActivity(context, action(context, ACTION_MY_ORDER, null));
    }

    public static void gotoHealthRecordActivity(Context context, String personId) {
        Intent intent = new Intent(context, HealthRecordActivity.class);
        intent.putExtra("person_id", personId);
        startActivity(context, intent);
    }

    public static void gotoPayDepositActivity(Context context, String personId, String healthCardId, String inPatientNo,
                                              String serialNo, int showType) {
        // Short form that sends an empty card number to the full overload.
        gotoPayDepositActivity(context, personId, healthCardId, inPatientNo, serialNo, "", showType);
    }

    /**
     * Each value goes under a fixed extra key that the deposit screen reads; show_type is an int
     * here.
     */
    public static void gotoPayDepositActivity(Context context, String personId, String healthCardId, String inPatientNo,
                                              String serialNo, String cardNo, int showType) {
        Intent intent = new Intent(context, PayDepositActivity.class);
        intent.putExtra("person_id", personId);
        intent.putExtra("health_card_id", healthCardId);
        intent.putExtra("in_patient_no", inPatientNo);
        intent.putExtra("serial_no", serialNo);
        intent.putExtra("card_no", cardNo);
        intent.putExtra("show_type", showType);
        startActivity(context, intent);
    }

    public static void gotoPayDepositAmountActivity(Context context, String cardNo) {
        Intent intent = action(context, ACTION_PAY_DEPOSIT_AMOUNT, null);
        intent.putExtra("card_no", cardNo);
        startActivity(context, intent);
    }

    public static void gotoPayDepositRecordActivity(Context context, String patientId, String inPatientNo,
                                                    String serialNo, String cardNo, String showType) {
        // Unlike gotoPayDepositActivity, show_type is a String here, so the receiving screen must
        // read it with the matching getter.
        Intent intent = action(context, ACTION_PAY_DEPOSIT_RECORD, null);
        intent.putExtra("patient_id", patientId);
        intent.putExtra("in_patient_no", inPatientNo);
        intent.putExtra("serial_no", serialNo);
        intent.putExtra("card_no", cardNo);
        intent.putExtra("show_type", showType);
        startActivity(context, intent);
    }

    /**
     * Pays the order in the payment screen.
     */
    public static void gotoPaymentProcessorActivity(Context context, Order order) {
        Intent intent = action(context, ACTION_PAYMENT_PROCESSOR, null);
        // The cast selects the Parcelable overload of putExtra; an Order that is not Parcelable
        // fails here with ClassCastException.
        intent.putExtra("order", (Parcelable) order);
        startActivity(context, intent);
    }

    /**
     * The queue page of a department (and doctor), in the web version the hospital configures.
     */
    public static void gotoWaitingQueueDetailActivity(Activity activity, String deptId, String departmentName, String drId) {
        // Each value is Uri.encode'd so separators inside names keep the query intact; for example
        // dept "12" named "A&B" gives dept_id=12&dept_name=A%26B.
        String params = "dept_id=" + Uri.encode(deptId) + "&dept_name=" + Uri.encode(departmentName);
        // The doctor parameter is added only when a doctor id is given, which leaves a
        // department-wide queue page otherwise.
        if (!TextUtils.isEmpty(drId)) {
            params += "&dr_id=" + Uri.encode(drId);
        }
        ((AppBaseApplication) activity.getApplication()).gotoWaitingInLineDetailsActivity(departmentName, params);
    }

    /**
     * Asks the server for the red point counts (a RedPointInfo), keeps them under the item keys
     * the screens read and posts them in a RefreshRedPointEvent.
     */
    public static void getRedPoint(Activity activity) {
        // The request is sent with the current user's token; the listener below runs when the
        // reply arrives, after this method has returned.
        new EvtarioHttpRequestUtil(activity).getRedPointInfo(AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        RedPointInfo info = EvtarioHttpRequestUtil.generator(result, RedPointInfo.class);
                        // A reply that does not parse stores nothing and posts no event, so
                        // earlier counts stay as they were.
                        if (info == null) {
                            return;
                        }
                        // Three item keys are fixed strings and the drug-order key comes from the
                        // preferences helper; screens read their counts under these same keys.
                        Map<String, Integer> redPoints = new HashMap<>();
                        redPoints.put("zaixianjiaofei", info.getOutPayment());
                        redPoints.put("jianyanbaogao", info.getMedicalLab());
                        redPoints.put("jianchabaogao", info.getMedicalExam());
                        redPoints.put(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey(), info.getDrugOrder());
                        // Every count is stored before the event is posted, so a listener that
                        // reads the preferences already sees the new values.
                        for (Map.Entry<String, Integer> item : redPoints.entrySet()) {
                            AppSharedPreferencesHelper.setRedPointCount(item.getKey(), item.getValue());
                        }
                        RefreshRedPointEvent event = new RefreshRedPointEvent();
                        event.setRedPointData(redPoints);
                        EventBusUtils.postEventBus(event);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // A failure is only logged; stored counts and badges stay unchanged.
                        Logger.e(TAG, "getRedPoint failure: " + msg);
                        return true;
                    }
                });
    }

    /**
     * Builds the implicit intent for an action and pins it to this app's package; a null bundle is
     * skipped rather than added.
     */
    private static Intent action(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private static void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so the flag is added for application or service contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
