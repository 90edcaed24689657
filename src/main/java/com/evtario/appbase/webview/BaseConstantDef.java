/*
 * Gathers shared constants for the embedded web view and its link to native screens. These cover
 * intent extra keys, JSON keys for URL info, custom-scheme URL prefixes, query parameter keys,
 * handler values, H5 user-agent markers and appointment type numbers. It also has one helper that
 * tests an event name. The class is final and its constructor is private, so it can be neither
 * created nor extended and only offers static members.
 */
package com.evtario.appbase.webview;

import android.text.TextUtils;

/**
 * 内置WebView相关常量
 */
public final class BaseConstantDef {
    public static String FROM_TYPE = "unifiedresultactivity_from_type";
    public static String FROM_UNIFIEDRESULTACTIVITY = "from_unifiedresultactivity";

    private BaseConstantDef() {
    }

    /* intent key */
    public static final String BUNDLE_KEY_GOTO_WEB_ACTVITY = "goto_web_actvity"; //JSON形式字符串；也就是url_info的json值
    public static final String PUBLISH_ARTICLE_ROLE_TYPE = "roleType";
    public static final String PUBLISH_ARTICLE_SOURCE = "source";
    public static final String PUBLISH_ARTICLE_TALK_ID = "talkId";
    public static final String PUBLISH_ARTICLE_COMMENT_ID = "commentId";
    public static final String DOCTOR_GUID = "doctorguid";
    public static final String MY_DOCTOR_TALKS = "myDoctorTalks";
    public static final String URL_HOST_START_WITH_VIEW = "taogu://view";
    /* json key */
    public static final String URL_JSON_KEY_URL = "url";
    public static final String URL_JSON_KEY_TITLE = "title";

    /* H5 UA */
    public static final String H5_UA_PATIENT = "TaoGu/patient";
    /**
     * The patient and doctor markers differ only in the part after the slash.
     */
    public static final String H5_UA_DOCTOR = "TaoGu/doctor";

    /* query param */
    public static final String URL_QUERY_PARAMS_SENDMESSAGE_XBKPUSER = "xbkp_user"; //与IM端约定的传递用户信息的关键字

    public static final String URL_QUERY_PARAMS_ACTION = "action";
    public static final String URL_QUERY_PARAMS_ACTION_SEARCH_BTN = "searchExpertTeam";

    /**
     * Role strings grouped by name with PUBLISH_ARTICLE_ROLE_TYPE, all in upper case.
     */
    public static final String PUBLISH_ARTICLE_ROLE_PATIENT = "PATIENT";
    public static final String PUBLISH_ARTICLE_ROLE_DOCTOR = "DOCTOR";
    public static final String PUBLISH_ARTICLE_ROLE_PANTAO = "PANTAO";

    // H5 ---> Native
    public static final String URL_HOST_STARTWITH_BUSSINESS = "taogu://bussiness";
    /**
     * These prefixes share one custom scheme with URL_HOST_START_WITH_VIEW. URL_HOST_TYPE_VIEW
     * holds only the host part, "view", of that prefix.
     */
    public static final String URL_HOST_STARTWITH_FUNCATIONAL = "taogu://functional";
    public static final String URL_HOST_TYPE_VIEW = "view";


    public static final String INTENT_KEY_PARAM_DOCTOR_INFO = "doctor_info";

    //预约类型
    public static final int APPOINTMENT = 0;//门诊预约
    /**
     * Each value is built from the one before, so APPOINTMENT is 0, REGISTER is 1 and ISSHOW is 2.
     * Inserting a constant between them shifts every later value.
     */
    public static final int REGISTER = APPOINTMENT + 1;//挂号预约

    public static final int ISSHOW = REGISTER + 1;

    /**
     * URL参数增加后，需要在上面常量定义 URL_QUERY_PARAMS_ 和 URL_QUERY_HANDLER_ 扩展参数
     */

    public static final String URL_QUERY_PARAMS = "params";
    /**
     * By their prefixes, the URL_QUERY_HANDLER_VALUE_ constants below are grouped as values for
     * the handler key, and the URL_QUERY_PARAMS_ ones as parameter names.
     */
    public static final String URL_QUERY_KEY_HANDLER = "handler";
    public static final String URL_QUERY_KEY_CALLBACK = "callback";

    public static final String URL_QUERY_HANDLER_VALUE_SHOW_TOP_RIGHT_ICON = "topRightIcon";
    /**
     * The string is literal text: renaming the Java constant leaves "topRrightwords" itself
     * unchanged.
     */
    public static final String URL_QUERY_HANDLER_VALUE_SHOW_TOP_RIGHT_WORDS = "topRrightwords";
    public static final String URL_QUERY_HANDLER_VALUE_SHOW_HIDE_RIGHT_ICON = "setAppBarBtn";
    public static final String URL_QUERY_HANDLER_VALUE_SHOW_LOADING = "showLoading";
    public static final String URL_QUERY_HANDLER_VALUE_HIDE_LOADING = "closeLoading";
    public static final String URL_QUERY_HANDLER_VALUE_SHOW_TITLE = "header_show";
    public static final String URL_QUERY_HANDLER_VALUE_HIDE_TITLE = "header_hide";
    public static final String URL_QUERY_HANDLER_VALUE_SENDMESSAGE = "sendMessage";
    public static final String URL_QUERY_PARAMS_SENDMESSAGE_NAME = "name";

    public static final String URL_QUERY_HANDLER_VALUE_OPEN_NATIVE = "openNative";
    public static final String URL_QUERY_HANDLER_VALUE_GOBACK_URL = "goAppointPage"; //处于预约页面：从微信过来将自己的URL传递给手机端，手机端将接收到的URL保存；并且续费的URL也需要保存；然后点击挂号时调用该api跳转微信上的页面
    public static final String URL_QUERY_HANDLER_VALUE_CANCEL_GOBACK = "cancelGoPointPage";//用于支付成功回挂号列表后退逻辑的处理，若出现则替换取消支付前未替换的URL为处于预约页面：从微信过来将自己的URL
    /**
     * This is a separate key from URL_QUERY_PARAMS_SENDMESSAGE_XBKPUSER ("xbkp_user"). The two
     * spellings are different strings.
     */
    public static final String URL_QUERY_PARAMS_XBKPUSER = "xbkpUser"; //与IM端约定的传递用户信息的关键字

    public static final String URL_QUERY_HANDLER_VALUE_ALERT = "alertFun"; //网页内的alert
    public static final String URL_QUERY_HANDLER_VALUE_SHOWALERT = "showAlert"; //网页内alert的另一个名字

    public static final String URL_QUERY_HANDLER_VALUE_PUBLISH_DOCTOR_TALK = "publishDoctorTalk";
    public static final String URL_QUERY_HANDLER_VALUE_SET_NATIVE = "setNative";

    public static final String URL_QUERY_HANDLER_VALUE_GETPHOTO = "getPhoto";

    public static boolean isBj114RegisterDetailEvent(String name) {
        // TextUtils.equals treats null safely, so a null name returns false instead of throwing.
        // The literal repeats the text of URL_QUERY_HANDLER_VALUE_114_APPOINTMENT_DETAIL, so
        // editing only one of them makes the two disagree.
        return TextUtils.equals("BJRegisterDetail", name);
    }

    public static final String URL_QUERY_PARAMS_VALUE = "value";
    public static final String URL_QUERY_PARAMS_ORDERID = "orderId";

    public static final String URL_QUERY_HANDLER_DOCTOR_DETAIL = "doctorDetail";

    // 去114详情页
    public static final String URL_QUERY_HANDLER_VALUE_114_APPOINTMENT_DETAIL = "BJRegisterDetail";

    //openNative电话拨号
    public static final String URL_QUERY_HANDLER_PHONE_NUMBER = "phoneCall";
    public static final String URL_QUERY_PARAMS_DOCTOR_GUID = "doctor_guid";
    public static final String URL_QUERY_HANDLER_VALUE_LOGIN = "login";//进入登录页面

    //域名跳转参数
    public static final String URL_JSON_KEY_FORCE_BACK_TOP = "force_back_top"; //强制回到第一页（Stack的最顶位）,并首先清除current markedActivities

    /**
     * Holds the same text, "url", as URL_JSON_KEY_URL, but it is its own constant, so editing one
     * leaves the other unchanged.
     */
    public static final String URL_QUERY_HANDLER_VALUE_GOBACK_URL_PARAMS_URL = "url";

    public static final String CONFIG_KEY_DEMO_SINGLE_CHAT_ACTIVITY = "DemoSingleChatActivity"; //网页端传递“到店评价”的标识，手机上进入到该activity进入“到店评价入口”
    public static final String CONFIG_VALUE_DEMO_SINGLE_CHAT_ACTIVITY_REPORT = "report"; //到 该页面的请求参数param中，如果有这么一个参数：名字是这个；那么就进入“到店评价入口”


    public static final String URL_JSON_KEY_SHOE_DRAWER_FLAG = "showDrawerFlag";
}
