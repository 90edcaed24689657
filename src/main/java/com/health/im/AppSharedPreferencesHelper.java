/*
 * Stores settings, login identity, IM contact ids and per-feature flags as key/value pairs in one
 * private SharedPreferences file named by APP_SHARD, through static getters and setters on a class
 * that is never instantiated. Most accessors go through a lazily created, process-wide
 * SharedPreferences obtained from BaseApplication; those that take a Context open the same file
 * from that Context. Per-user values append the stored current uid to their key, so setCurrentUid
 * must run first for them to land under the right user. Setters calling edit() directly save with
 * commit(), which blocks; those routed through the put overloads use apply(), which writes in the
 * background.
 */
package com.health.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.seldafen.app.BaseApplication;
import com.seldafen.util.SystemFunction;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static state and static accessors. Each key constant below names one entry in the
 * shared file; some are combined with the current uid, a caller-supplied user string or the
 * package name to form per-user or per-install keys.
 */
public final class AppSharedPreferencesHelper {

    /**
     * Name of the preferences file. Both getSharedPreferences overloads open it with MODE_PRIVATE,
     * so values written through a Context and values written through the cached instance land in
     * the same file.
     */
    public static final String APP_SHARD = "_health_app_doctor";
    public static final String APP_INSTALLED = "app_installed";
    public static final String APP_NEED_UPDATE = "app_need_update";
    public static final String APP_VERSION = "app_version";
    public static final String APP_UPDATE_INFO = "update_info";


    /**
     * 是否是第一次打开IM
     */
    public static final String IS_FIRST_OPEN_IM = "is_first_open_im";
    /**
     * Key of the logged-in user's uid. getCurrentUid reads it to build every uid-keyed entry in
     * this class, so a value written under one uid is not found after the uid changes.
     */
    public static final String CURRENT_UID = "current_uid";
    public static final String CURRENT_USER_TOKEN = "current_uesr_token";

    /**
     * Read and written with "_" plus the current uid appended, so each user has their own sound
     * switch; a missing entry means on.
     */
    public static final String NOTIFICATION_SOUND_OPENED = "notification_sound_opened";

    /**
     * Stored per user (key, then "_", then uid), unlike PLAN_VACCINE_WELCOME_FIRST below, which is
     * one flag for the whole install.
     */
    public static final String PLAN_PREGANCY_FIRST = "plan_pregancy_first";

    public static final String PLAN_VACCINE_ASSISTANT_FIRST = "vaccine_assistant_first";
    public static final String PLAN_VACCINE_WELCOME_FIRST = "vaccine_welcome_first";
    public static final String CURRENT_USER_ACCOUNT = "current_uesr_account";
    public static final String CURRENT_USER_NAME = "current_uesr_name";
    /**
     * Used as a suffix after the uid with no separator: for uid "42" the key becomes
     * "42current_user_header_picture".
     */
    public static final String CURRENT_USER_HEADER_PICTURE = "current_user_header_picture";
    public static final String CURRENT_HOSPITAL_GUID = "current_hospital_guid";
    public static final String CURRENT_HOSPITAL_NAME = "current_hospital_name";
    public static final String CURRENT_DOCTOR_NAME = "current_doctor_name";
    public static final String CURRENT_HOSPITAL_TELEPHONE = "current_hospital_telephone";
    /**
     * 用户在线帮助的id
     */
    public static final String ASSISTANT_ID = "assistant";
    /**
     * Holds the IM id that isXbkpAssistant compares against; the name and avatar keys that follow
     * describe the same contact.
     */
    public static final String ASSISTANT_XBKP_USER = "online_assistant_xbkp_user";
    public static final String ASSISTANT_NAME = "online_assistant_xbkp_name";
    public static final String ASSISTANT_AVATAR = "online_assistant_xbkp_avatar";
    /**
     * Holds the IM id that isOnlineXbkpServiceUser compares against; getKnownNickName checks this
     * id before the two assistant ids.
     */
    public static final String ONLINE_CUSTOMER_SERVICE_XBKP_USER = "online_customer_service_xbkp_user";
    /**
     * 代表在线客服
     */
    public static final String OFFICE_ASSISTANT_XBKP_USER = "customer_service_xbkp_user";
    public static final String OFFICE_ASSISTANT_NAME = "customer_service_xbkp_name";
    public static final String OFFICE_ASSISTANT_AVATAR = "customer_service_xbkp_avatar";

    /**
     * The mass-message contact's id, name and avatar, each kept as a plain string that reads ""
     * when absent.
     */
    public static final String MASS_MESSAGES_XBKP_USER = "mass_messages_xbkp_user";
    public static final String MASS_MESSAGES_NAME = "mass_messages_xbkp_name";
    public static final String MASS_MESSAGES_AVATAR = "mass_messages_xbkp_avatar";

    /**
     * This id and the two service ids below are written with null or empty input turned into "".
     * They are compared case-insensitively by isShoppingDrugServiceUser, isPregancyServiceUser and
     * isVaccineAssistant.
     */
    public static final String SHOPPING_DRUG_SERVICE_ID = "shopping_drug_service_id";
    public static final String SHOPPING_DRUG_SERVICE_NAME = "shopping_drug_service_name";

    public static final String PREGANCY_SERVICE_ID = "pregancy_service_id";
    public static final String VACCINE_ASSISANT_SERVICE_ID = "vaccine_assisant_id";

    /**
     * These three keys get "_" plus the current uid appended, so each user keeps their own record
     * of the last greeting id, account and time.
     */
    private static final String PREGANCY_HELLO_ID = "PREGANCY_HELLO_USER";
    private static final String PREGANCY_HELLO_LOGIN_ACCOUNT = "PREGANCY_HELLO_LOGIN_ACCOUNT";
    private static final String PREGANCY_HELLO_TIME = "PREGANCY_HELLO_TIME";


    /**
     * Per-user, like the PREGANCY_HELLO keys above.
     */
    private static final String VACCINE_ASSISANT_HELLO_ID = "VACCINE_ASSISANT_HELLO_USER";
    private static final String VACCINE_ASSISANT_HELLO_LOGIN_ACCOUNT = "VACCINE_ASSISANT_HELLO_LOGIN_ACCOUNT";
    private static final String VACCINE_ASSISANT_HELLO_TIME = "VACCINE_ASSISANT_HELLO_TIME";


    /**
     * Stored without a uid suffix, so one greeting record is shared by all users on the device;
     * the SHOPPING_HELLO keys below behave the same way.
     */
    private static final String XB_SERVICE_HELLO_ID = "SERVICE_HELLO_USER";
    private static final String XB_SERVICE_HELLO_LOGIN_ACCOUNT = "SERVICE_HELLO_LOGIN_ACCOUNT";
    private static final String XB_SERVICE_HELLO_TIME = "SERVICE_HELLO_TIME";


    private static final String SHOPPING_HELLO_ID = "SHOPPING_HELLO_USER";
    private static final String SHOPPING_HELLO_LOGIN_ACCOUNT = "SHOPPING_HELLO_LOGIN_ACCOUNT";
    private static final String SHOPPING_HELLO_TIME = "SHOPPING_HELLO_TIME";

    /**
     * Wall-clock milliseconds, written only by setLastTime.
     */
    public static final String LAST_MESS_TIME = "last_mess_time";
    public static final String IS_CURRENT_APPOINTMENT_NOTICE_OPENED = "is_current_appointment_notice_opened";
    public static final String IS_APPOINTMENT_NOTICE_OPENED = "is_appointment_notice_opened";
    /**
     * Int index that is set through a Context and read back through the cached instance; both
     * reach the same file.
     */
    private static final String CHOOSE_ENV_INDEX = "CHOOSE_ENV_INDEX";




    /**
     * Holds whatever string setDonotListenDoctorIds is given, unchanged and not tied to a user.
     */
    public static final String DO_NOT_LISTEN_DOCTOR_IDS = "do_not_listen_doctor_im_ids";
    /**
     * 是否始终显示预约
     */
    public static final String IS_ALWAYS_SHOW_YUYUE = "is_always_show_yuyue";
    /**
     * 是否始终显示挂号
     */
    public static final String IS_ALWAYS_SHOW_DANGRI = "is_always_show_dangri";
    /**
     * 对方是否是自己人
     */
    public static final String IS_USERD_XBKP_IM = "is_userd_xbkp_im";
    /**
     * 勿扰的消息列表
     */
    public static final String DO_NOT_DISTURB_IDS = "do_not_disturb_ids";




    public static final String CURRENT_EASEMOB_PASSWORD = "current_easemob_password";
    public static final String CURRENT_EASEMOBUSER = "current_easemobuser";




    /**
     * 检查报告类型
     */
    public static final String REDPOINT_ITEM_JIANCHABAOGAO = "jianchabaogao";
    /**
     * 检验报告类型
     */
    public static final String REDPOINT_ITEM_JIANYANBAOGAO = "jianyanbaogao";
    /**
     * 门诊报告类型
     */
    public static final String REDPOINT_ITEM_MENZHENBAOGAO = "menzhenbaogao";
    /**
     * 在线缴费
     */
    public static final String REDPOINT_ITEM_ZAIXIANJIAOFEI = "zaixianjiaofei";
    /**
     * 图文问诊
     */
    public static final String FUNC_IMAGETEXT_CONSULT = "doctorGetImageTextInquiry";
    /**
     * 传递病历
     */
    public static final String FUNCTION_TRANSFER = "transfertreatmentlist";
    /**
     * 视频问诊
     */
    public static final String FUNCTION_SHIPINWENZHEN = "doctorGetConsultationList4";
    /**
     * 电话问诊
     */
    public static final String FUNCTION_DIANHUAWENZHEN = "doctorGetConsultationList5";
    /**
     * 面对面问诊
     */
    public static final String FUNCTION_FACECONSULT = "doctorGetFaceInquiry";
    /**
     * 电话/语音咨询
     */
    public static final String FUNCTION_TELEPHONECONSULT = "doctorGetConsultationList1";
    /**
     * 图文咨询
     */
    public static final String FUNCTION_TUWENWENZHEN = "getQuestionList";
    /**
     * 评价咨询
     */
    public static final String FUNCTION_SHOW_COMMENT = "showComment";


    /**
     * The five start-advert keys hold plain strings. The deadline is stored as text and is not
     * parsed in this class.
     */
    private static final String APP_START_ADVERT_BACKGROUND = "app_start_advert_background";
    private static final String APP_START_ADVERT_IMAGE = "app_start_advert_image";
    private static final String APP_START_ADVERT_URL = "app_start_advert_url";
    private static final String APP_START_ADVERT_MD5 = "app_start_advert_md5";
    private static final String APP_START_ADVERT_DEADLINE = "app_start_advert_deadline";


    /**
     * When this entry is absent, the getter falls back to SystemFunction's current test URL
     * instead of a fixed default.
     */
    private static final String BACKSTAGE_TEST_URL = "backstage_test_url";
    private static final String ENABLE_BACKSTAGE_TEST_URL = "enable_backstage_test_url";
    private static final String BACKSTAGE_TEST_IM_HOST = "backstage_test_im_host";
    private static final String BACKSTAGE_TEST_IM_PORT = "backstage_test_im_port";
    /**
     * Both IM login keys are global, not per user, and read as "" when unset.
     */
    private static final String CURRENT_XBKP_USER = "current_xbkp_user";
    private static final String CURRENT_XBKP_PASSWORD = "current_xbkp_password";

    /**
     * Appended to the package name: for package "a.b" the key is "a.b_count_new_patients".
     */
    private static final String COUNT_NEW_PATIENTS = "_count_new_patients";

    private static final String IN_PATIENT_BILL_REMINDER = "InPatientBillReminder";
    private static final String INVALID_QR_CODE = "invalid_qr_code";
    private static final String CHECKOUT_NAME = "checkout_name";
    /**
     * 关于
     */
    private static final String APP_COPYRIGHT = "app_copyright";
    /**
     * 急救电话
     */
    private static final String EMERGENCY_TELEPHONE = "emergency_telephone";
    /**
     * 关于扫码
     */
    private static final String PROMPT_TEXT_ABOUT_QR_CODE = "prompt_text_about_qr_code";
    /**
     * Written and read through the apply-based put/get string overloads.
     */
    private static final String PROMPT_TEXT_DEV_PLATFORM_LOGIN_INFO = "dev_platform_login_info";
    /**
     * 关于
     */
    private static final String APP_SIGN_DATE = "app_sign_date";
    /**
     * 关于扫码
     */
    private static final String FIRSTPAGE_SCAN_NOTE = "firstpage_scan_note";
    private static final String BRACELET_SCAN_NOTE = "bracelet_scan_note";
    private static final String ABOUT_HOSPITAL_NAME = "about_hospital_name";
    private static final String KEY_SCHEDULE_LAST_NAME = "schedule_last_name";
    private static final String KEY_SCHEDULE_LOGIN_NAME = "schedule_login_name";
    /**
     * Kept as one string exactly as the caller builds it; this class neither splits nor merges
     * codes.
     */
    private static final String KEY_PACKAGE_CODES = "package_Codes";
    /**
     * 是否显示处方信息
     */
    private static final String KEY_IS_SHOW_PRESCRIPTION = "is_show_prescription";
    /**
     * Prompt text kept apart from the int flag above and the patient-model flag below.
     */
    private static final String KEY_PRESCRIPTION_TEXT = "prescription_TEXT";
    private static final String KEY_ADD_PATIENT_TYPE = "add_patient_type";

    /**
     * 微信分享的appid
     */
    private static final String KEY_WE_CHAT_SHARE_ID = "we_chat_share_id";
    /**
     * 是否显示分享图标
     */
    private static final String KEY_SHOW_SHARE_APP_ICON = "show_share_app_icon";
    /**
     * 是否显示视频问诊
     */
    private static final String KEY_SHOW_VIDEO_CHAT = "show_video_chat";
    /**
     * Written with null or empty input normalized to "".
     */
    private static final String KEY_HOSPITAL_DETAIL_TELEPHONE = "hospital_detail_telephone";
    /**
     * Stored per user: "_" plus the current uid is appended before each read and write.
     */
    private static final String KEY_DIAGNOSIS_SERVING_ID_ARRAY = "diagnosis_serving_id_array";
    /**
     * 是否显示视频诊断服务
     */
    private static final String KEY_SHOW_DIAGNOSIS_SERVICE = "show_diagnosis_service";
    /**
     * Int flag read by getShowPrescriptionPatient, which defaults to 0.
     */
    private static final String KEY_SHOW_PRESCRIPTION_PATIENT_MODEL = "show_prescription_patient_model";
    /**
     * 视频问诊是否开启硬件编码模式
     */
    private static final String KEY_VIDEO_CHAT_HW_ENCODER_ENABLED = "hw_encoder_enabled";
    /**
     * 不支持硬编的机型
     */
    private static final String KEY_VIDEO_CHAT_HW_ENCODER_BLACK_LIST = "hw_encoder_black_list";

    /**
     * 视频问诊是第一次进行开启提示
     */
    private static final String KEY_VIDEO_DIAGNOSIS_FIRST_OPEN = "video_diagnosis_first_open";

    /**
     * 健康档案--个人档案信息
     */
    private static final String KEY_MEMBERSHIP_INFORMATION = "membership_information";
    /**
     * 科室列表展示方式
     */
    private static final String KEY_DEPARTMENT_LIST_DISPLAY_TYPE = "department_list_display_type";




    /**
     * Combined with "_" and the current uid by getRedPointItemDrugOrderKey, so each user has their
     * own drug-order badge count.
     */
    private static final String RED_POINT_ITEM_DRUG_ORDER = "red_point_drug_order";

    /**
     * These four suffixes follow a caller-supplied user string, not the stored uid: user "u1" with
     * PHONE_NUMBER gives "u1_phone_number".
     */
    private static final String SERIAL_NUMBER = "_serial_number";
    private static final String HOSPITAL_NUMBER = "_hospitalization_number";
    private static final String PHONE_NUMBER = "_phone_number";
    private static final String ID_NUMBER = "_id_number";

    /**
     * Cached instance from BaseApplication. It is created on the first call to
     * getSharedPreferences() that finds an application instance, and creation runs under the class
     * lock.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * Single Editor reused by getEditor and clear; changes staged on it stay pending for every
     * caller until someone commits it.
     */
    private static SharedPreferences.Editor mEditor;

    /**
     * Private, so the class is used only through its static members.
     */
    private AppSharedPreferencesHelper() {
    }

    /**
     * Reads through the given Context rather than the cached instance; false when never set.
     */
    public static boolean getAppNeedUpdate(Context context) {
        return getSharedPreferences(context).getBoolean(APP_NEED_UPDATE, false);
    }

    /**
     * commit() blocks the calling thread until the file is written; its boolean result is not
     * checked.
     */
    public static void setAppNeedUpdate(Context context, boolean status) {
        getSharedPreferences(context).edit().putBoolean(APP_NEED_UPDATE, status).commit();
    }

    /**
     * Stores the string as given; read back by getAppVersion.
     */
    public static void setAppVersion(Context context, String appVersion) {
        getSharedPreferences(context).edit().putString(APP_VERSION, appVersion).commit();
    }

    /**
     * Returns "1.0.0" until setAppVersion has stored a value.
     */
    public static String getAppVersion(Context context) {
        return getSharedPreferences(context).getString(APP_VERSION, "1.0.0");
    }

    /**
     * Overwrites any previous update text in one commit().
     */
    public static void setUpdateInfo(Context context, String info) {
        getSharedPreferences(context).edit().putString(APP_UPDATE_INFO, info).commit();
    }

    public static String getUpdateInfo(Context context) {
        return getSharedPreferences(context).getString(APP_UPDATE_INFO, "");
    }


    /**
     * Resolves the uid at call time, so the picture is written under whichever uid was stored
     * last.
     */
    public static void setCurrentUserPicture(String url) {
        String id = getCurrentUid();
        getSharedPreferences().edit().putString(id + CURRENT_USER_HEADER_PICTURE, url).commit();
    }

    /**
     * Returns "" when the current uid has no picture stored.
     */
    public static String getCurrentUserPicture() {
        String id = getCurrentUid();
        return getSharedPreferences().getString(id + CURRENT_USER_HEADER_PICTURE, "");
    }


    /**
     * Changing this value moves every uid-keyed accessor to a different set of keys; values stored
     * under the old uid stay in the file.
     */
    public static void setCurrentUid(String uid) {
        getSharedPreferences().edit().putString(CURRENT_UID, uid).commit();
    }

    /**
     * Returns "" when no user has been stored.
     */
    public static String getCurrentUid() {
        return getSharedPreferences().getString(CURRENT_UID, "");
    }



    /**
     * Stored globally, not per uid; the getter returns "" when absent.
     */
    public static void setCurrentUserToken(String token) {
        getSharedPreferences().edit().putString(CURRENT_USER_TOKEN, token).commit();
    }

    public static String getCurrentUserToken() {
        return getSharedPreferences().getString(CURRENT_USER_TOKEN, "");
    }

    /**
     * Global key; the stored account is not tied to the uid.
     */
    public static void setCurrentUserAccount(String account) {
        getSharedPreferences().edit().putString(CURRENT_USER_ACCOUNT, account).commit();
    }

    public static String getCurrentUserAccount() {
        return getSharedPreferences().getString(CURRENT_USER_ACCOUNT, "");
    }

    public static void setCurrentUserName(String name) {
        getSharedPreferences().edit().putString(CURRENT_USER_NAME, name).commit();
    }

    public static String getCurrentUserName() {
        return getSharedPreferences().getString(CURRENT_USER_NAME, "");
    }

    /**
     * The hospital guid, name, doctor name and telephone below are all global keys that read ""
     * when unset.
     */
    public static void setCurrentHospitalGuid(String hospitalGuid) {
        getSharedPreferences().edit().putString(CURRENT_HOSPITAL_GUID, hospitalGuid).commit();
    }

    public static String getCurrentHospitalGuid() {
        return getSharedPreferences().getString(CURRENT_HOSPITAL_GUID, "");
    }

    public static void setCurrentHospitalName(String hospitalGuid) {
        getSharedPreferences().edit().putString(CURRENT_HOSPITAL_NAME, hospitalGuid).commit();
    }

    public static String getCurrentHospitalName() {
        return getSharedPreferences().getString(CURRENT_HOSPITAL_NAME, "");
    }

    public static void setCurrentDoctorName(String doctorName) {
        getSharedPreferences().edit().putString(CURRENT_DOCTOR_NAME, doctorName).commit();
    }

    public static String getCurrentDoctorName() {
        return getSharedPreferences().getString(CURRENT_DOCTOR_NAME, "");
    }

    public static void setCurrentHospitalTelephone(String hospitalTelephone) {
        getSharedPreferences().edit().putString(CURRENT_HOSPITAL_TELEPHONE, hospitalTelephone).commit();
    }

    public static String getCurrentHospitalTelephone() {
        return getSharedPreferences().getString(CURRENT_HOSPITAL_TELEPHONE, "");
    }

    /**
     * 最后会话时间
     */
    public static void setLastTime() {
        // Takes no argument: the stored value is always System.currentTimeMillis() at the moment
        // of the call.
        long time = System.currentTimeMillis();
        getSharedPreferences().edit().putLong(LAST_MESS_TIME, time).commit();
    }

    /**
     * Returns 0 when setLastTime has never run, so the current time minus this value is the full
     * epoch offset on a fresh install.
     */
    public static long getLastTime() {
        return getSharedPreferences().getLong(LAST_MESS_TIME, 0L);
    }


    /**
     * This flag and the one behind setNoticeOpened use different keys and are independent; both
     * read false when unset.
     */
    public static void setCurrentNoticeOpened(boolean isOpened) {
        getSharedPreferences().edit().putBoolean(IS_CURRENT_APPOINTMENT_NOTICE_OPENED, isOpened).commit();
    }

    public static boolean isCurrentNoticeOpened() {
        return getSharedPreferences().getBoolean(IS_CURRENT_APPOINTMENT_NOTICE_OPENED, false);
    }

    public static boolean isNoticeOpened() {
        return getSharedPreferences().getBoolean(IS_APPOINTMENT_NOTICE_OPENED, false);
    }

    public static void setNoticeOpened(boolean isOpened) {
        getSharedPreferences().edit().putBoolean(IS_APPOINTMENT_NOTICE_OPENED, isOpened).commit();
    }


    /**
     * 始终显示的预约通知类型
     */
    public static void setYuyueNoticeState(int state) {
        getSharedPreferences().edit().putInt(IS_ALWAYS_SHOW_YUYUE, state).commit();
    }

    /**
     * Returns the caller's defValue when nothing is stored.
     */
    public static int getYuyueNoticeState(int defValue) {
        return getSharedPreferences().getInt(IS_ALWAYS_SHOW_YUYUE, defValue);
    }

    /**
     * 始终显示的挂号通知类型
     */
    public static void setDangriNoticeState(int state) {
        // Same handling as setYuyueNoticeState, under its own key.
        getSharedPreferences().edit().putInt(IS_ALWAYS_SHOW_DANGRI, state).commit();
    }

    public static int getDangriNoticeState(int defValue) {
        return getSharedPreferences().getInt(IS_ALWAYS_SHOW_DANGRI, defValue);
    }


    /**
     * The key is DO_NOT_DISTURB_IDS + "_" + uid, so each user keeps their own list; the string is
     * stored verbatim.
     */
    public static void setDoNotDisturbIds(String ids) {
        getSharedPreferences().edit().putString(DO_NOT_DISTURB_IDS + "_" + getCurrentUid(), ids).commit();
    }

    /**
     * Returns "" when the current uid has no list.
     */
    public static String getDoNotDisturbIds() {
        return getSharedPreferences().getString(DO_NOT_DISTURB_IDS + "_" + getCurrentUid(), "");
    }

    /**
     * Stored verbatim under a global key; no parsing happens here.
     */
    public static void setDonotListenDoctorIds(String jsonIds) {
        getSharedPreferences().edit().putString(DO_NOT_LISTEN_DOCTOR_IDS, jsonIds).commit();
    }

    public static String getDonotListenDoctorIds() {
        return getSharedPreferences().getString(DO_NOT_LISTEN_DOCTOR_IDS, "");
    }

    public static void setIsUserdXbkpIm(boolean value) {
        getSharedPreferences().edit().putBoolean(IS_USERD_XBKP_IM, value).commit();
    }

    /**
     * Defaults to true when the flag was never written.
     */
    public static boolean getIsUserdXbkpIm() {
        return getSharedPreferences().getBoolean(IS_USERD_XBKP_IM, true);
    }


    /**
     * Maps null or "" to "", so the stored value is always a string and an unset id reads the same
     * as a cleared one.
     */
    public static void setOnLineCustomerServiceXbkpUser(String onlineCustomerServiceXbkpUser) {
        getSharedPreferences().edit().putString(ONLINE_CUSTOMER_SERVICE_XBKP_USER,
                TextUtils.isEmpty(onlineCustomerServiceXbkpUser) ? "" : onlineCustomerServiceXbkpUser).commit();
    }

    /**
     * Returns "" when unset, which isOnlineXbkpServiceUser never matches.
     */
    public static String getOnLineCustomerServiceXbkpUser() {
        return getSharedPreferences().getString(ONLINE_CUSTOMER_SERVICE_XBKP_USER, "");
    }

    public static void setShoppingDrugServiceID(String shoppingDrugServiceId) {
        getSharedPreferences().edit().putString(SHOPPING_DRUG_SERVICE_ID,
                TextUtils.isEmpty(shoppingDrugServiceId) ? "" : shoppingDrugServiceId).commit();
    }

    /**
     * Returns "" when unset.
     */
    public static String getShoppingDrugServiceId() {
        return getSharedPreferences().getString(SHOPPING_DRUG_SERVICE_ID, "");
    }

    public static void setShoppingDrugServiceName(String shoppingDrugServiceName) {
        getSharedPreferences().edit().putString(SHOPPING_DRUG_SERVICE_NAME,
                TextUtils.isEmpty(shoppingDrugServiceName) ? "" : shoppingDrugServiceName).commit();
    }

    public static String getShoppingDrugServiceName() {
        return getSharedPreferences().getString(SHOPPING_DRUG_SERVICE_NAME, "");
    }

    public static void setPregancyServiceID(String pregancyServiceId) {
        getSharedPreferences().edit().putString(PREGANCY_SERVICE_ID,
                TextUtils.isEmpty(pregancyServiceId) ? "" : pregancyServiceId).commit();
    }

    /**
     * Returns "" when unset; compared by isPregancyServiceUser.
     */
    public static String getPregancyServiceId() {
        return getSharedPreferences().getString(PREGANCY_SERVICE_ID, "");
    }

    public static void setVaccineAssistantID(String vaccineAssistantID) {
        getSharedPreferences().edit().putString(VACCINE_ASSISANT_SERVICE_ID,
                TextUtils.isEmpty(vaccineAssistantID) ? "" : vaccineAssistantID).commit();
    }

    /**
     * Returns "" when unset; compared by isVaccineAssistant.
     */
    public static String getVaccineAssistantId() {
        return getSharedPreferences().getString(VACCINE_ASSISANT_SERVICE_ID, "");
    }

    /**
     * Stored as given without the null-to-"" step the service-id setters use.
     */
    public static void setAssistantXbkpUser(String assistantXbkpUser) {
        getSharedPreferences().edit().putString(ASSISTANT_XBKP_USER, assistantXbkpUser).commit();
    }

    public static String getAssistantXbkpUser() {
        return getSharedPreferences().getString(ASSISTANT_XBKP_USER, "");
    }

    public static void setAssistantName(String assistantName) {
        getSharedPreferences().edit().putString(ASSISTANT_NAME, assistantName).commit();
    }

    public static String getAssistantName() {
        return getSharedPreferences().getString(ASSISTANT_NAME, "");
    }

    public static void setAssistantAvatar(String assistantAvatar) {
        getSharedPreferences().edit().putString(ASSISTANT_AVATAR, assistantAvatar).commit();
    }

    public static String getAssistantAvatar() {
        return getSharedPreferences().getString(ASSISTANT_AVATAR, "");
    }

    /**
     * The office assistant id compared by isOfficeAssistant; stored as given.
     */
    public static void setOfficeAssistantXbkpUser(String officeAssistantXbkpUser) {
        getSharedPreferences().edit().putString(OFFICE_ASSISTANT_XBKP_USER, officeAssistantXbkpUser).commit();
    }

    public static String getOfficeAssistantXbkpUser() {
        return getSharedPreferences().getString(OFFICE_ASSISTANT_XBKP_USER, "");
    }

    public static void setOfficeAssistantName(String officeAssistantName) {
        getSharedPreferences().edit().putString(OFFICE_ASSISTANT_NAME, officeAssistantName).commit();
    }

    public static String getOfficeAssistantName() {
        return getSharedPreferences().getString(OFFICE_ASSISTANT_NAME, "");
    }

    public static void setOfficeAssistantAvatar(String officeAssistantAvatar) {
        getSharedPreferences().edit().putString(OFFICE_ASSISTANT_AVATAR, officeAssistantAvatar).commit();
    }

    public static String getOfficeAssistantAvatar() {
        return getSharedPreferences().getString(OFFICE_ASSISTANT_AVATAR, "");
    }


    public static void setMassMessagesAvatar(String avatar) {
        getSharedPreferences().edit().putString(MASS_MESSAGES_AVATAR, avatar).commit();
    }

    public static String getMassMessagesAvatar() {
        return getSharedPreferences().getString(MASS_MESSAGES_AVATAR, "");
    }

    public static void setMassMessagesName(String name) {
        getSharedPreferences().edit().putString(MASS_MESSAGES_NAME, name).commit();
    }

    public static String getMassMessagesName() {
        return getSharedPreferences().getString(MASS_MESSAGES_NAME, "");
    }

    public static void setMassMessagesXbkpUser(String id) {
        getSharedPreferences().edit().putString(MASS_MESSAGES_XBKP_USER, id).commit();
    }

    public static String getMassMessagesXbkpUser() {
        return getSharedPreferences().getString(MASS_MESSAGES_XBKP_USER, "");
    }


    /**
     * Puts id, account and time on one editor, so a single commit() saves all three together. The
     * userId argument goes to the LOGIN_ACCOUNT key and the id argument to the HELLO_ID key.
     */
    public static void saveLastXbServiceHello(String userId, String id, long now) {
        getSharedPreferences()
                .edit()
                .putString(XB_SERVICE_HELLO_ID, id)
                .putString(XB_SERVICE_HELLO_LOGIN_ACCOUNT, userId)
                .putLong(XB_SERVICE_HELLO_TIME,
                        now)
                .commit();
    }

    /**
     * Returns 0 when no greeting was recorded, which makes the time elapsed since it as large as
     * possible.
     */
    public static long getLastXbServiceHelloTime() {
        return getSharedPreferences().getLong(XB_SERVICE_HELLO_TIME, 0L);
    }

    /**
     * Returns the userId argument of the last saveLastXbServiceHello call.
     */
    public static String getLastXbHelloAccountId() {
        return getSharedPreferences().getString(XB_SERVICE_HELLO_LOGIN_ACCOUNT, "");
    }

    /**
     * Returns the id argument of the last saveLastXbServiceHello call.
     */
    public static String getLastXbServiceHelloName() {
        return getSharedPreferences().getString(XB_SERVICE_HELLO_ID, "");
    }


    /**
     * Same layout as saveLastXbServiceHello, with global keys shared by every user.
     */
    public static void saveLastShoppingHello(String userId, String id, long now) {
        getSharedPreferences()
                .edit()
                .putString(SHOPPING_HELLO_ID, id)
                .putString(SHOPPING_HELLO_LOGIN_ACCOUNT, userId)
                .putLong(SHOPPING_HELLO_TIME,
                        now)
                .commit();
    }

    /**
     * Returns 0 when no shopping greeting was recorded.
     */
    public static long getLastShoppingHelloTime() {
        return getSharedPreferences().getLong(SHOPPING_HELLO_TIME, 0L);
    }

    /**
     * Returns the userId argument of the last saveLastShoppingHello call.
     */
    public static String getLastShoppingAccountId() {
        return getSharedPreferences().getString(SHOPPING_HELLO_LOGIN_ACCOUNT, "");
    }

    /**
     * Returns the id argument of the last saveLastShoppingHello call.
     */
    public static String getLastShoppingName() {
        return getSharedPreferences().getString(SHOPPING_HELLO_ID, "");
    }


    /**
     * Each of the three keys gets "_" and the uid read at call time, so for uid "42" the time
     * lands under "PREGANCY_HELLO_TIME_42". All three go out in one commit().
     */
    public static void saveLastPregancyHello(String userId, String id, long now) {
        getSharedPreferences()
                .edit()
                .putString(PREGANCY_HELLO_ID + "_" + getCurrentUid(), id)
                .putString(PREGANCY_HELLO_LOGIN_ACCOUNT + "_" + getCurrentUid(),
                        userId)
                .putLong(PREGANCY_HELLO_TIME + "_" + getCurrentUid(),
                        now)
                .commit();
    }

    /**
     * Same as saveLastPregancyHello, but under the VACCINE_ASSISANT_HELLO keys.
     */
    public static void saveLastVaccineAssisantHello(String userId, String id, long now) {
        getSharedPreferences()
                .edit()
                .putString(VACCINE_ASSISANT_HELLO_ID + "_" + getCurrentUid(), id)
                .putString(VACCINE_ASSISANT_HELLO_LOGIN_ACCOUNT + "_" + getCurrentUid(),
                        userId)
                .putLong(VACCINE_ASSISANT_HELLO_TIME + "_" + getCurrentUid(),
                        now)
                .commit();
    }

    /**
     * Reads the time saved for the current uid; 0 when this user has none.
     */
    public static long getLastPregancyHelloTime() {
        return getSharedPreferences().getLong(PREGANCY_HELLO_TIME + "_" + getCurrentUid(), 0L);
    }

    /**
     * Reads the vaccine greeting time for the current uid; 0 when this user has none.
     */
    public static long getLastVaccineAssisantHelloTime() {
        return getSharedPreferences().getLong(VACCINE_ASSISANT_HELLO_TIME + "_" + getCurrentUid(), 0L);
    }


    /**
     * Returns the userId argument saved for the current uid.
     */
    public static String getLastPregancyAccountId() {
        return getSharedPreferences().getString(PREGANCY_HELLO_LOGIN_ACCOUNT + "_" + getCurrentUid(), "");
    }

    /**
     * Returns the userId argument saved for the current uid under the vaccine keys.
     */
    public static String getLastVaccineAssisantAccountId() {
        return getSharedPreferences().getString(VACCINE_ASSISANT_HELLO_LOGIN_ACCOUNT + "_" + getCurrentUid(), "");
    }


    /**
     * Returns the id argument saved for the current uid.
     */
    public static String getLastPregancyName() {
        return getSharedPreferences().getString(PREGANCY_HELLO_ID + "_" + getCurrentUid(), "");
    }

    /**
     * Returns the id argument saved for the current uid under the vaccine keys.
     */
    public static String getLastVaccineAssisantName() {
        return getSharedPreferences().getString(VACCINE_ASSISANT_HELLO_ID + "_" + getCurrentUid(), "");
    }

    public static void setIsFirstOpenIm(boolean value) {
        getSharedPreferences().edit().putBoolean(IS_FIRST_OPEN_IM, value).commit();
    }

    /**
     * True until setIsFirstOpenIm(false) is stored; the flag is global, not per user.
     */
    public static boolean getIsFirstOpenIm() {

        return getSharedPreferences().getBoolean(IS_FIRST_OPEN_IM, true);
    }

    /**
     * Stores the int as given; getShowPrescription reads it back with a default of 0.
     */
    public static void setShowPrescription(int value) {
        getSharedPreferences().edit().putInt(KEY_IS_SHOW_PRESCRIPTION, value).commit();
    }

    /**
     * Returns 0 when unset; the meaning of each value rests with the callers.
     */
    public static int getShowPrescription() {
        return getSharedPreferences().getInt(KEY_IS_SHOW_PRESCRIPTION, 0);
    }


    public static void setKeyShowPrescriptionPatientModel(int value) {
        getSharedPreferences().edit().putInt(KEY_SHOW_PRESCRIPTION_PATIENT_MODEL, value).commit();
    }

    public static int getShowPrescriptionPatient() {
        return getSharedPreferences().getInt(KEY_SHOW_PRESCRIPTION_PATIENT_MODEL, 0);
    }

    /**
     * Stored globally with commit(); "" when absent.
     */
    public static void setPrescriptionText(String value) {
        getSharedPreferences().edit().putString(KEY_PRESCRIPTION_TEXT, value).commit();
    }

    public static String getPrescriptionText() {
        return getSharedPreferences().getString(KEY_PRESCRIPTION_TEXT, "");
    }

    /**
     * Stores the int as given, with no range check.
     */
    public static void setAddPatientType(int value) {
        getSharedPreferences().edit().putInt(KEY_ADD_PATIENT_TYPE, value).commit();
    }

    /**
     * Returns 1, not 0, when nothing has been stored.
     */
    public static int getAddPatientType() {
        return getSharedPreferences().getInt(KEY_ADD_PATIENT_TYPE, 1);
    }

    /**
     * Opens the file from the caller's Context. The Context-taking accessors use it, and it
     * reaches the same file as the cached instance.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(APP_SHARD, Context.MODE_PRIVATE);
    }

    /**
     * Builds the cached instance on first use from BaseApplication.getInstance(); the class lock
     * keeps two threads from racing on the null check.
     */
    public static SharedPreferences getSharedPreferences() {
        synchronized (AppSharedPreferencesHelper.class) {
            if (mSharedPreferences == null) {
                BaseApplication baseApplication = BaseApplication.getInstance();
                // If the application instance is not yet set, nothing is cached and null is
                // returned; the next call tries again.
                if (baseApplication != null) {
                    mSharedPreferences = baseApplication.getSharedPreferences(
                            APP_SHARD, Context.MODE_PRIVATE);
                }
            }

            return mSharedPreferences;
        }
    }

    /**
     * Hands out one shared Editor, so changes staged through it are visible to other callers of
     * getEditor until committed.
     */
    public static SharedPreferences.Editor getEditor() {
        synchronized (AppSharedPreferencesHelper.class) {
            if (mEditor == null) {
                mEditor = getSharedPreferences().edit();
            }
            return mEditor;
        }
    }

    /**
     * Wipes every key in the file, including login, version and test-server entries, not just the
     * current user's values.
     */
    public static void clear() {
        mEditor = getEditor();
        // Android applies clear() before any puts staged on the same editor, so values put on the
        // cached editor and not yet committed survive this call.
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * Reads the comma-joined string written by addWishWordList. It returns an empty array, never
     * null, when nothing is stored.
     */
    public static String[] getWishWordList() {
        SharedPreferences preferences = getSharedPreferences();
        String tops = preferences.getString("wish_words", "");
        if (!TextUtils.isEmpty(tops)) {
            // split drops trailing empty pieces, so "a,b," gives ["a", "b"]. A word that itself
            // contains a comma comes back as two words.
            return tops.split(",");
        }
        return new String[0];
    }


    /**
     * Replaces the stored list rather than appending to it.
     */
    public static void addWishWordList(List<String> words) {
        // Null input leaves the stored list untouched. An empty list stores "", which reads back
        // as an empty array.
        if (words == null) return;
        SharedPreferences preferences = getSharedPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        // Joins with commas: ["x", "y"] is stored as "x,y".
        edit.putString("wish_words", TextUtils.join(",", words));
        edit.commit();
    }



    /**
     * 获取置顶会话 的conversationID列表
     */
    public static List<String> getTopConversations() {
        // Stays null when the key is missing or empty, so callers must handle null as well as a
        // list.
        List<String> conversations = null;
        SharedPreferences preferences = getSharedPreferences();
        String tops = preferences.getString("conversaiont_tops", "");
        if (!TextUtils.isEmpty(tops)) {
            // Arrays.asList returns a fixed-size list backed by the array: set works, while add
            // and remove throw UnsupportedOperationException.
            conversations = Arrays.asList(tops.split(","));
        }
        return conversations;
    }


    /**
     * Maps an IM username to a display name for three service contacts. Online help gets a fixed
     * label; the two assistants get their stored names.
     */
    public static String getKnownNickName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            // The checks run in this order, so a username that matches more than one stored id
            // gets the online-help label.
            if (AppSharedPreferencesHelper.isOnlineXbkpServiceUser(userName)) {
                return "在线帮助";
            } else if (AppSharedPreferencesHelper.isXbkpAssistant(userName)) {
                return AppSharedPreferencesHelper.getAssistantName();
            } else if (AppSharedPreferencesHelper.isOfficeAssistant(userName)) {
                return AppSharedPreferencesHelper.getOfficeAssistantName();
            }
        }
        // Null for empty input or for any username that matches none of the three stored ids.
        return null;
    }

    /**
     * Compares case-insensitively with the stored assistant id: "Abc" matches a stored "abc".
     */
    public static boolean isXbkpAssistant(String username) {
        boolean equalsIgnoreCase = false;
        // Null or empty input returns false without reading preferences.
        if (!TextUtils.isEmpty(username)) {
            String assistUser = AppSharedPreferencesHelper.getAssistantXbkpUser();
            // An unset stored id reads as "", which never equals the input here because the input
            // is known to be non-empty.
            equalsIgnoreCase = username.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }

    /**
     * Same pattern as isXbkpAssistant, against the office assistant id.
     */
    public static boolean isOfficeAssistant(String username) {
        boolean equalsIgnoreCase = false;
        if (!TextUtils.isEmpty(username)) {
            String assistUser = AppSharedPreferencesHelper.getOfficeAssistantXbkpUser();
            equalsIgnoreCase = username.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }

    /**
     * Same pattern, against the online customer service id.
     */
    public static boolean isOnlineXbkpServiceUser(String username) {
        boolean equalsIgnoreCase = false;
        if (!TextUtils.isEmpty(username)) {
            String assistUser = AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser();
            equalsIgnoreCase = username.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }


    /**
     * Same pattern, against the drug shopping service id.
     */
    public static boolean isShoppingDrugServiceUser(String userImId) {
        boolean equalsIgnoreCase = false;
        if (!TextUtils.isEmpty(userImId)) {
            String assistUser = AppSharedPreferencesHelper.getShoppingDrugServiceId();
            equalsIgnoreCase = userImId.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }

    /**
     * Same pattern, against the pregnancy service id.
     */
    public static boolean isPregancyServiceUser(String userImId) {
        boolean equalsIgnoreCase = false;
        if (!TextUtils.isEmpty(userImId)) {
            String assistUser = AppSharedPreferencesHelper.getPregancyServiceId();
            equalsIgnoreCase = userImId.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }


    /**
     * Same pattern, against the vaccine assistant id.
     */
    public static boolean isVaccineAssistant(String userImId) {
        boolean equalsIgnoreCase = false;
        if (!TextUtils.isEmpty(userImId)) {
            String assistUser = AppSharedPreferencesHelper.getVaccineAssistantId();
            equalsIgnoreCase = userImId.equalsIgnoreCase(assistUser);
        }
        return equalsIgnoreCase;
    }


    /**
     * Uses no stored id. Any id containing "assistant", matched case-sensitively, counts:
     * "my_assistant_1" is true and "Assistant" is false.
     */
    public static boolean isAssistantUser(String userImId) {
        return !TextUtils.isEmpty(userImId) && userImId.contains("assistant");
    }

    //是否打开了消息中心通知声音
    public static boolean isNotificationSoundOpened() {
        // Per-user switch keyed by NOTIFICATION_SOUND_OPENED + "_" + uid; true when this user
        // never changed it.
        return getSharedPreferences().getBoolean(
                NOTIFICATION_SOUND_OPENED + "_" + getCurrentUid(), true);
    }

    public static void setNotificationSound(boolean status) {
        getSharedPreferences().edit().putBoolean(NOTIFICATION_SOUND_OPENED + "_" + getCurrentUid(), status).commit();
    }

    /**
     * Per-user flag, true until setPlanPregancyFirst(false) runs for the same uid.
     */
    public static boolean isPlanPregancyFirst() {
        return getSharedPreferences().getBoolean(
                PLAN_PREGANCY_FIRST + "_" + getCurrentUid(), true);
    }

    /**
     * Global flag, true until setPlanVaccineWelcomeFirst(false) is stored.
     */
    public static boolean isVaccineWelcomeFirst() {
        return getSharedPreferences().getBoolean(
                PLAN_VACCINE_WELCOME_FIRST, true);
    }


    /**
     * Writes under the current uid's key, so other users keep their own first-time state.
     */
    public static void setPlanPregancyFirst(boolean isFirst) {
        getSharedPreferences().edit().putBoolean(PLAN_PREGANCY_FIRST + "_" + getCurrentUid(), isFirst).commit();
    }

    public static void setPlanVaccineWelcomeFirst(boolean isFirst) {
        getSharedPreferences().edit().putBoolean(PLAN_VACCINE_WELCOME_FIRST, isFirst).commit();
    }

    //是否是升级过来的
    public static boolean isUpgrade(Context context) {
        // The key is the package name plus "_upgrade", read from the file opened through the given
        // Context; false when unset.
        return getSharedPreferences(context).getBoolean(context.getPackageName() + "_upgrade", false);
    }

    //是否是升级过来的
    public static void setUpgrade(Context context, boolean upgrade) {
        getSharedPreferences(context).edit().putBoolean(context.getPackageName() + "_upgrade", upgrade).commit();
    }

    /**
     * The Context supplies only the package name; the value is read from the cached instance,
     * which opens the same file that setNewPatientCount writes through the Context.
     */
    public static int getNewPatientCount(Context context) {
        return getSharedPreferences().getInt(
                context.getPackageName() + COUNT_NEW_PATIENTS, 0);
    }

    public static void setNewPatientCount(Context context, int count) {
        getSharedPreferences(context).edit().putInt(
                context.getPackageName() + COUNT_NEW_PATIENTS, count).commit();
    }

    /**
     * False until setEnableBackStageTestUrl stores true.
     */
    public static boolean isEnableBackStageTestUrl() {
        return getSharedPreferences().getBoolean(
                ENABLE_BACKSTAGE_TEST_URL, false);
    }

    public static void setEnableBackStageTestUrl(Context context, Boolean enable) {
        getSharedPreferences(context).edit().putBoolean(
                ENABLE_BACKSTAGE_TEST_URL, enable).commit();
    }


    /**
     * When no URL has been stored, returns whatever SystemFunction currently reports instead of a
     * fixed default.
     */
    public static String getBackStageTestServerURL() {
        return getSharedPreferences().getString(BACKSTAGE_TEST_URL, SystemFunction.getBackStageTestUrl());
    }

    public static void setBackStageTestServerURL(Context context, String url) {
        // SystemFunction is updated before the file, so the running process sees the new URL at
        // once and the getter can read it back from the file afterwards.
        SystemFunction.setBackStageTestUrl(url);
        getSharedPreferences(context).edit().putString(BACKSTAGE_TEST_URL, url).commit();
    }

    /**
     * The IM server of the back-stage test environment: its host (also its XMPP domain) and port.
     */
    public static String getBackStageTestIMHost() {
        return getSharedPreferences().getString(BACKSTAGE_TEST_IM_HOST, "");
    }

    /**
     * Returns 63002 when no port has been stored.
     */
    public static int getBackStageTestIMPort() {
        return getSharedPreferences().getInt(BACKSTAGE_TEST_IM_PORT, 63002);
    }

    /**
     * Host and port go out in one commit(), so they are saved together.
     */
    public static void setBackStageTestIMServer(Context context, String host, int port) {
        getSharedPreferences(context).edit().putString(BACKSTAGE_TEST_IM_HOST, host)
                .putInt(BACKSTAGE_TEST_IM_PORT, port).commit();
    }

    /**
     * The IM account of the logged-in user, "" when there is none.
     */
    public static String getCurrentXbkpUser() {
        return getSharedPreferences().getString(CURRENT_XBKP_USER, "");
    }

    /**
     * Returns "" when unset; stored globally, like the user key above.
     */
    public static String getCurrentXbkpPassword() {
        return getSharedPreferences().getString(CURRENT_XBKP_PASSWORD, "");
    }

    public static void setCurrentXbkpUser(String user) {
        getSharedPreferences().edit().putString(CURRENT_XBKP_USER, user).commit();
    }

    public static void setCurrentXbkpPassword(String password) {
        getSharedPreferences().edit().putString(CURRENT_XBKP_PASSWORD, password).commit();
    }

    /**
     * 设置住院号
     */
    public static void setHospitalNumber(String user, String number) {
        // The key is the caller's user string followed by "_hospitalization_number", e.g.
        // "u1_hospitalization_number"; saved with apply().
        put(user + HOSPITAL_NUMBER, number);
    }

    /**
     * 获取住院号
     */
    public static String getHospitalNumber(String user) {
        // Returns "" when nothing is stored for this user.
        return get(user + HOSPITAL_NUMBER, "");
    }

    /**
     * 设置序列号
     */
    public static void setSerialNumber(String user, String number) {
        // Key is user + "_serial_number"; saved with apply().
        put(user + SERIAL_NUMBER, number);
    }

    /**
     * 获取序列号
     */
    public static String getSerialNumber(String user) {
        return get(user + SERIAL_NUMBER, "");
    }

    /**
     * 设置手机号
     */
    public static void setPhoneNumber(String user, String number) {
        // Key is user + "_phone_number"; saved with apply().
        put(user + PHONE_NUMBER, number);
    }

    /**
     * 获取手机号
     */
    public static String getPhoneNumber(String user) {
        return get(user + PHONE_NUMBER, "");
    }

    /**
     * 设置身份证
     */
    public static void setIDNumber(String user, String number) {
        // Key is user + "_id_number"; saved with apply().
        put(user + ID_NUMBER, number);
    }


    /**
     * 获取身份证
     */
    public static String getIDNumber(String user) {
        return get(user + ID_NUMBER, "");
    }

    /**
     * @param item  检查,检验,门诊
     * @param count 对应值
     */
    public static void setRedPointCount(String item, int count) {
        // Null or empty item names are ignored, so this method never writes a count under an empty
        // key.
        if (!TextUtils.isEmpty(item)) {
            // The item string itself is the key, with no uid suffix; counts are written with
            // apply().
            put(item, count);
        }
    }
    //清除所有红点数量
    public static void clearRedPointCount() {
        // Resets twelve badge counts to 0: eleven literal keys whose text matches the
        // REDPOINT_ITEM_ and FUNC constants above, plus the current user's drug-order key.
        setRedPointCount("jianchabaogao",0);
        setRedPointCount("jianyanbaogao",0);
        setRedPointCount("zaixianjiaofei",0);
        setRedPointCount("getQuestionList",0);
        setRedPointCount("doctorGetConsultationList5",0);
        setRedPointCount("doctorGetConsultationList1",0);
        setRedPointCount("doctorGetFaceInquiry",0);
        setRedPointCount("doctorGetImageTextInquiry",0);
        setRedPointCount("doctorGetConsultationList4",0);
        setRedPointCount("showComment",0);
        setRedPointCount("transfertreatmentlist",0);
        // The drug-order key includes the uid, so only the current user's count is reset here.
        setRedPointCount(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey(),0);
    }


    /**
     * Reads the int stored under item, 0 when absent. The stored value must be an int, or getInt
     * throws ClassCastException.
     */
    public static int getRedPointCount(String item) {
        return getSharedPreferences().getInt(item, 0);
    }


    /**
     * Returns the caller's defaultIndex when no choice has been stored.
     */
    public static int getChooseEnvIndex(int defaultIndex) {
        return getSharedPreferences().getInt(CHOOSE_ENV_INDEX, defaultIndex);
    }

    public static void setChooseEnvIndex(Context context, int index) {
        getSharedPreferences(context).edit().putInt(CHOOSE_ENV_INDEX, index).commit();
    }

    /**
     * 关于扫码
     */
    public static void setAboutQrCode(String aboutQrCode) {
        // Global prompt text, saved with commit(); "" when absent.
        getSharedPreferences().edit().putString(PROMPT_TEXT_ABOUT_QR_CODE, aboutQrCode).commit();
    }

    public static String getAboutQrCode() {
        return getSharedPreferences().getString(PROMPT_TEXT_ABOUT_QR_CODE, "");
    }

    /**
     * 关于医院
     */
    public static void setAboutHospitalName(String aboutHospitalName) {
        getSharedPreferences().edit().putString(ABOUT_HOSPITAL_NAME, aboutHospitalName).commit();
    }

    public static String getAboutHospitalName() {
        return getSharedPreferences().getString(ABOUT_HOSPITAL_NAME, "");
    }

    /**
     * 结账名称
     */
    public static void setCheckoutName(String checkoutName) {
        getSharedPreferences().edit().putString(CHECKOUT_NAME, checkoutName).commit();
    }

    public static String getCheckoutName() {
        return getSharedPreferences().getString(CHECKOUT_NAME, "");
    }

    /**
     * 无效二维码提示
     */
    public static void setInvalidQrCode(String invalidQrCode) {
        getSharedPreferences().edit().putString(INVALID_QR_CODE, invalidQrCode).commit();
    }

    public static String getInvalidQrCode() {
        return getSharedPreferences().getString(INVALID_QR_CODE, "");
    }

    /**
     * 首页
     */
    public static void setFirstPageScanNote(String firstPageScanNote) {
        getSharedPreferences().edit().putString(FIRSTPAGE_SCAN_NOTE, firstPageScanNote).commit();
    }

    public static String getFirstPageScanNote() {
        return getSharedPreferences().getString(FIRSTPAGE_SCAN_NOTE, "");
    }

    /**
     * 手环
     */
    public static void setBraceletScanNote(String braceletScanNote) {
        getSharedPreferences().edit().putString(BRACELET_SCAN_NOTE, braceletScanNote).commit();
    }

    public static String getBraceletScanNote() {
        return getSharedPreferences().getString(BRACELET_SCAN_NOTE, "");
    }


    /**
     * The advert getters return "" for any field not yet stored; the fields are saved one by one,
     * each with its own commit().
     */
    public static String getAppStartAdvertBg() {

        return getSharedPreferences().getString(APP_START_ADVERT_BACKGROUND, "");
    }

    public static void setAppStartAdvertBg(String advertBackground) {

        getSharedPreferences().edit().putString(APP_START_ADVERT_BACKGROUND, advertBackground).commit();
    }


    public static String getAppStartAdvertImage() {

        return getSharedPreferences().getString(APP_START_ADVERT_IMAGE, "");
    }

    public static void setAppStartAdvertImage(String advertImage) {

        getSharedPreferences().edit().putString(APP_START_ADVERT_IMAGE, advertImage).commit();
    }


    public static String getAppStartAdvertUrl() {

        return getSharedPreferences().getString(APP_START_ADVERT_URL, "");
    }

    public static void setAppStartAdvertUrl(String advertUrl) {

        getSharedPreferences().edit().putString(APP_START_ADVERT_URL, advertUrl).commit();
    }


    public static String getAppStartAdvertMD5() {

        return getSharedPreferences().getString(APP_START_ADVERT_MD5, "");
    }

    public static void setAppStartAdvertMD5(String advertMD5) {

        getSharedPreferences().edit().putString(APP_START_ADVERT_MD5, advertMD5).commit();
    }


    /**
     * The deadline comes back as the stored text, with no date parsing.
     */
    public static String getAppStartAdvertDeadline() {

        return getSharedPreferences().getString(APP_START_ADVERT_DEADLINE, "");
    }

    public static void setAppStartAdvertDeadline(String deadline) {

        getSharedPreferences().edit().putString(APP_START_ADVERT_DEADLINE, deadline).commit();
    }


    /**
     * 住院账单提醒
     */
    public static String getInPatientBillReminder() {

        // Returns "" when no reminder text is stored.
        return getSharedPreferences().getString(IN_PATIENT_BILL_REMINDER, "");
    }

    public static void setInPatientBillReminder(String reminder) {

        getSharedPreferences().edit().putString(IN_PATIENT_BILL_REMINDER, reminder).commit();
    }


    /**
     * 关于
     */
    public static void setCopyRight(String copyright) {

        // Saved with commit(); getCopyRight returns "" until then.
        getSharedPreferences().edit().putString(APP_COPYRIGHT, copyright).commit();
    }

    /**
     * 关于
     */
    public static String getCopyRight() {
        return getSharedPreferences().getString(APP_COPYRIGHT, "");
    }

    /*
    * 急救电话
    * */
    public static void setEmergencyTelephone(String emergencyTelephone) {
        // Routed through put, so this write uses apply() rather than commit().
        put(EMERGENCY_TELEPHONE, emergencyTelephone);
    }

    public static String getEmergencyTelephone() {
        return get(EMERGENCY_TELEPHONE, "");
    }

    /**
     * 关于
     */
    public static String getSignDate() {
        return getSharedPreferences().getString(APP_SIGN_DATE, "");
    }

    /**
     * 关于
     */
    public static void setSignDate(String date) {
        getSharedPreferences().edit().putString(APP_SIGN_DATE, date).commit();
    }


    /**
     * 提示用户已经登录了开发平台的登录信息
     */
    public static void setPromptTextDevPlatformLoginInfo(String userId) {
        // Stores the given string under a global key with apply().
        put(PROMPT_TEXT_DEV_PLATFORM_LOGIN_INFO, userId);
    }

    public static String getPromptTextDevPlatformLoginInfo() {
        return get(PROMPT_TEXT_DEV_PLATFORM_LOGIN_INFO, "");
    }

    /**
     * 设置患者姓
     */
    public static void setScheduleLastName(String lastname) {
        // Global key written with apply(); getScheduleLastName returns "" when absent.
        put(KEY_SCHEDULE_LAST_NAME, lastname);
    }


    public static String getScheduleLastName() {
        return get(KEY_SCHEDULE_LAST_NAME, "");
    }

    /**
     * 设置需要清洗掉的登录名
     */
    public static void setScheduleLoginName(String loginName) {
        // Global key written with apply(); getScheduleLoginName returns "" when absent.
        put(KEY_SCHEDULE_LOGIN_NAME, loginName);
    }


    public static String getScheduleLoginName() {
        return get(KEY_SCHEDULE_LOGIN_NAME, "");
    }

    /**
     * 设置累计套餐购买code
     */
    public static void setHistoryPackageCode(String packageCode) {
        // Overwrites the whole stored code string each time.
        put(KEY_PACKAGE_CODES, packageCode);
    }

    public static String getHistoryPackageCode() {
        return get(KEY_PACKAGE_CODES, "");
    }


    /**
     * apply() updates the in-memory map at once and writes the file in the background; unlike
     * commit() it reports no success result.
     */
    public static void put(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Each get overload must be used with the type its key was written with; SharedPreferences
     * throws ClassCastException on a type mismatch.
     */
    public static String get(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    /**
     * Int overload, with the same apply() behaviour as the string put.
     */
    public static void put(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int get(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    /**
     * 设置是否显示分享图标
     */
    public static void setIsShowShareIcon(boolean showShareIcon) {
        put(KEY_SHOW_SHARE_APP_ICON, showShareIcon);
    }

    /**
     * 是否显示分享图标
     */
    public static boolean isShowShareIcon(boolean defValue) {
        // Returns the caller's defValue when nothing is stored.
        return get(KEY_SHOW_SHARE_APP_ICON, defValue);
    }

    /**
     * 设置微信分享的appid
     */
    public static void setWeChatShareId(String shareId) {
        // Global key written with apply().
        put(KEY_WE_CHAT_SHARE_ID, shareId);
    }

    /**
     * 获取微信分享的appid
     */
    public static String getWeChatShareId(String defValue) {
        // Returns the caller's defValue when no id is stored.
        return get(KEY_WE_CHAT_SHARE_ID, defValue);
    }


    /**
     * Boolean overload of put, also apply()-based.
     */
    public static void put(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean get(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    /**
     * 设置服务的id数组
     */
    public static void setDiagnosisServingIdArray(String idArray) {
        // Per-user key: for uid "42" the string lands under "diagnosis_serving_id_array_42".
        put(KEY_DIAGNOSIS_SERVING_ID_ARRAY + "_" + getCurrentUid(), idArray);
    }

    /**
     * 获取视频服务的id数组
     */
    public static String getDiagnosisServingIdArray() {
        return get(KEY_DIAGNOSIS_SERVING_ID_ARRAY + "_" + getCurrentUid(), "");
    }


    /**
     * 设置属否显示视频服务的项目
     */
    public static void setDiagnosisServiceVisibleStatus(boolean visibleStatus) {
        // Global flag, not per user, written with apply().
        put(KEY_SHOW_DIAGNOSIS_SERVICE, visibleStatus);
    }

    /**
     * 获取视频服务的项目是否显示的状态
     */
    public static boolean isShowDiagnosisService(boolean defaultValue) {
        // Returns defaultValue when the flag was never stored.
        return get(KEY_SHOW_DIAGNOSIS_SERVICE, defaultValue);
    }


    /**
     * 设置更多医院详情的咨询电话
     */
    public static void setHospitalDetailTelephone(String telephone) {
        // Null or empty input is stored as "", so this setter never passes null to the store.
        if (TextUtils.isEmpty(telephone)) {
            put(KEY_HOSPITAL_DETAIL_TELEPHONE, "");
        } else {
            put(KEY_HOSPITAL_DETAIL_TELEPHONE, telephone);
        }
    }

    /**
     * 获取更多医院详情里面多的咨询电话
     */
    public static String getHospitalDetailTelephone() {
        return get(KEY_HOSPITAL_DETAIL_TELEPHONE, "");
    }

    /**
     * 设置视频问诊是否显示
     */
    public static void setVideoChatVisibleStatus(boolean showVideoChat) {
        // Per-user flag: the key gets "_" plus the uid read at call time.
        put(KEY_SHOW_VIDEO_CHAT + "_" + getCurrentUid(), showVideoChat);
    }

    /**
     * Returns defaultValue when this user has no stored flag.
     */
    public static boolean showVideoChat(boolean defaultValue) {
        return get(KEY_SHOW_VIDEO_CHAT + "_" + getCurrentUid(), defaultValue);
    }


    /**
     * 保存视频问诊硬件编码黑名单
     */
    public static void saveVideoChatHwEncoderBlackList(String blackList) {
        // The black list is one string kept as given; this class does not parse it.
        put(KEY_VIDEO_CHAT_HW_ENCODER_BLACK_LIST, blackList);
    }

    /**
     * 获取视频问诊硬件编码黑名单
     */
    public static String getVideoChatHwEncoderBlackList(String defaultValue) {
        return get(KEY_VIDEO_CHAT_HW_ENCODER_BLACK_LIST, defaultValue);
    }


    /**
     * 保存视频问诊是否开启硬件编码模式
     */
    public static void saveVideoChatHwEncoderEnabled(boolean enabled) {
        // Global flag written with apply(); read by isVideoChatHwEncoderEnabled with a caller
        // default.
        put(KEY_VIDEO_CHAT_HW_ENCODER_ENABLED, enabled);
    }

    /**
     * 获取视频问诊是否开启硬件编码模式
     */
    public static boolean isVideoChatHwEncoderEnabled(boolean defaultValue) {
        return get(KEY_VIDEO_CHAT_HW_ENCODER_ENABLED, defaultValue);
    }


    /**
     * Builds "red_point_drug_order_" plus the current uid. It is public, and clearRedPointCount
     * also uses it to reset this user's drug-order count.
     */
    public static String getRedPointItemDrugOrderKey() {
        return RED_POINT_ITEM_DRUG_ORDER + "_" + getCurrentUid();
    }

    /**
     * 设置购药订单红点的数量
     */
    public static void setRedPointItemDrugOrderValue(int count) {
        // Writes under the key computed at call time, so a count set before a uid change stays
        // with the previous uid.
        put(getRedPointItemDrugOrderKey(), count);
    }

    /**
     * 获取购药订单红点的数量
     */
    public static int getRedPointItemDrugOrderValue(int defaultValue) {
        // Returns defaultValue when the current uid has no count stored.
        return get(AppSharedPreferencesHelper.getRedPointItemDrugOrderKey(), defaultValue);
    }

    public static void setVideoDiagnosisFirstOpen(boolean firstOpen) {
        put(getVideoDiagnosisFirstOpenKey(), firstOpen);
    }

    public static boolean isVideoDiagnosisFirstOpen(boolean defaultValue) {
        // Returns defaultValue when this user has no stored flag.
        return get(getVideoDiagnosisFirstOpenKey(), defaultValue);
    }

    /**
     * Key is "video_diagnosis_first_open_" plus the current uid, shared by the setter and getter
     * above.
     */
    private static String getVideoDiagnosisFirstOpenKey() {
        return KEY_VIDEO_DIAGNOSIS_FIRST_OPEN + "_" + getCurrentUid();
    }


    /**
     * Per-user membership string; defaultValue when this uid has none.
     */
    public static String getMembershipInformation(String defaultValue) {
        return get(KEY_MEMBERSHIP_INFORMATION + "_" + getCurrentUid(), defaultValue);
    }

    /**
     * Stored with apply() under the current uid's key.
     */
    public static void setMembershipInformation(String membershipInformation) {
        put(KEY_MEMBERSHIP_INFORMATION + "_" + getCurrentUid(), membershipInformation);
    }



    /**
     * Global int with a caller-supplied default.
     */
    public static int getDepartmentListDisplayType(int defaultValue) {

        return get(KEY_DEPARTMENT_LIST_DISPLAY_TYPE, defaultValue);
    }

    public static void setDepartmentListDisplayType(int departmentListDisplayType) {

        // Written with apply(), so the new type is readable at once even before the file is saved.
        put(KEY_DEPARTMENT_LIST_DISPLAY_TYPE, departmentListDisplayType);
    }



}
