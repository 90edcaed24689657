package com.seldafen.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.webview.WeblinkSet;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.R;
import com.seldafen.app.BaseApplication;

/**
 * Server addresses and small system helpers. Every host comes from a string resource, unless the
 * back-stage test URL of AppSharedPreferencesHelper is enabled: then every host is that URL.
 */
public class SystemFunction {

    private static String sBackStageTestUrl = "";
    private static String sEvtarioPhotoPrefix;

    private static Context app() {
        return BaseApplication.getInstance();
    }

    /**
     * When enabled, the test URL replaces every host alike, the API host and the H5 host.
     */
    private static String host(int resId) {
        if (AppSharedPreferencesHelper.isEnableBackStageTestUrl()) {
            return AppSharedPreferencesHelper.getBackStageTestServerURL();
        }
        return app().getString(resId);
    }

    /** Host of the API, ending with "/". */
    public static String getEvtarioHost() {
        return host(R.string.evtario_host);
    }

    /** Host of the H5 pages, ending with "/". */
    public static String getHost() {
        return host(R.string.h5_host);
    }

    public static String getBackStageTestUrl() {
        return sBackStageTestUrl;
    }

    public static void setBackStageTestUrl(String url) {
        sBackStageTestUrl = url;
    }

    /** True while the app talks to the back-stage test server. */
    public static boolean isDevelopingEnv() {
        return AppSharedPreferencesHelper.isEnableBackStageTestUrl();
    }

    /** Prefix of relative photo paths: the server's SSO_URL_PREFIX once known, else the API host. */
    public static String getEvtarioPhotoPrefix() {
        // A null or empty prefix falls back to the API host.
        return TextUtils.isEmpty(sEvtarioPhotoPrefix) ? getEvtarioHost() : sEvtarioPhotoPrefix;
    }

    public static void setEvtarioPhotoPrefix(String prefix) {
        sEvtarioPhotoPrefix = prefix;
    }

    public static String getPrescriptionFileUrl() {
        // The API host ends with "/", so the path resource is appended as it is.
        return getEvtarioHost() + app().getString(R.string.path_upload_files);
    }

    public static String getH5PatientChannel() {
        return app().getString(R.string.h5_patient_channel);
    }

    /** Puts the runtime channel in place of the default one; adds no host. */
    public static String getRuntimeNavigationUrl(String urlWithDefaultChannel) {
        // Null and "" both give "".
        if (TextUtils.isEmpty(urlWithDefaultChannel)) {
            return "";
        }
        // Replaces every occurrence of the default channel, not just the first.
        return urlWithDefaultChannel.replace(WeblinkSet.DEFAULT_H5_PATIENT_CHANNEL, getH5PatientChannel());
    }

    /** A link the server sent: a relative one gets the H5 host; both get the runtime channel. */
    public static String getRuntimeNavigationUrlFromServer(String url) {
        String runtimeUrl = getRuntimeNavigationUrl(url);
        // startsWith("http") also takes "https"; any other link, "page/a.html" say, becomes
        // getHost() + "page/a.html".
        if (!TextUtils.isEmpty(runtimeUrl) && !runtimeUrl.startsWith("http")) {
            runtimeUrl = getHost() + runtimeUrl;
        }
        return runtimeUrl;
    }

    private static String h5Page(int pathResId) {
        // The path resource gets the runtime channel first, then the H5 host in front.
        return getHost() + getRuntimeNavigationUrl(app().getString(pathResId));
    }

    public static String getSatisfactionUrl() {
        return h5Page(R.string.path_satisfaction);
    }

    public static String getInPatientReportUrl() {
        return h5Page(R.string.path_inpatient_report);
    }

    public static String getInpatientQuestionnaireUrl() {
        return h5Page(R.string.path_inpatient_questionnaire);
    }

    /** The in-patient detail page; the card-only variant when the hospital shows cards only. */
    public static String getInpatientDetailUrl(boolean onlyShowCards) {
        return h5Page(onlyShowCards ? R.string.path_inpatient_detail_cards : R.string.path_inpatient_detail);
    }

    public static String getAppointNoticeUrl() {
        return h5Page(R.string.path_appoint_notice);
    }

    public static String getCurrentAppointNoticeUrl() {
        return h5Page(R.string.path_current_appoint_notice);
    }

    public static String getIMCheckUrl() {
        return h5Page(R.string.path_im_check);
    }

    public static String getIMInspectUrl() {
        return h5Page(R.string.path_im_inspect);
    }

    /** Whether the page is on the app's own H5 host, the only one given the user's token. */
    public static boolean isTgUrl(String url) {
        // A plain prefix test: with the test URL enabled, only pages under that URL match.
        return url != null && url.startsWith(getHost());
    }

    /** A value of the app identifier (a JSON object in a string resource), e.g. key "app". */
    public static String parseAppIdentifier(Context context, String key) {
        // Parsed anew on every call; a missing key gives null, and a resource that isn't JSON
        // throws.
        return JSONObject.parseObject(context.getString(R.string.app_identifier)).getString(key);
    }

    public static String getAppId() {
        return parseAppIdentifier(app(), "app");
    }

    public static boolean isDoctorApp(Context context) {
        // The application object must be a BaseApplication or the cast fails.
        return ((BaseApplication) context.getApplicationContext()).isDoctor();
    }

    public static String launcherLoginAction() {
        // The package name prefix keeps each build's actions apart; DialogActivity starts this one
        // inside its own package.
        return app().getPackageName() + ".action.LOGIN";
    }

    public static String launcherLoginActionV2() {
        return app().getPackageName() + ".action.LOGIN_V2";
    }

    public static String launcherAppointmentAction(Context context) {
        return context.getPackageName() + ".action.APPOINTMENT";
    }

    public static String launcherWebAction(Context context) {
        return context.getPackageName() + ".action.WEB";
    }

    public static String launcherResendOtherPeopleListActivity(Context context) {
        return context.getPackageName() + ".action.RESEND_OTHER_PEOPLE_LIST";
    }

    public static boolean isOsLaterThanHoneyComb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static int getStatusBarHeight(Context context) {
        // An internal platform dimension; 0 when this device has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // "" when the package info can't be found.
            return "";
        }
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
