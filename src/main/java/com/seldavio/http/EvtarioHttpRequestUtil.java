/*
 * Builds and sends this app's server API calls on top of HttpRequestUtil. Each public request
 * method fills a map of named fields and turns it into one JSON object text with an encodeParamMap
 * variant, which stages the text under the key params. It then calls doAsyncRequestPost with a
 * server method name and the caller's token. The listener is either registered first with
 * setRequestCallBack or handed straight to the post call, so the order within a request is:
 * listener, encode, post. The static helpers unwrap the data object of a response, make relative
 * URLs absolute using the host or photo prefix from SystemFunction, and store the photo prefix
 * read from the system configuration response.
 */
package com.seldavio.http;

import android.content.Context;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.Utils;
import com.seldavio.utils.JSonUtils;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of HttpRequestUtil that supplies the base URL and method key for this API and adds one
 * method per server call. The constants are request field names, server method names and fixed
 * field values, and several of them hold the same text under different names.
 */
public class EvtarioHttpRequestUtil extends HttpRequestUtil {


    /** 就诊卡确认码发送 **/
    private static final String METHOD_REGISTRATIONCARDCONFIRMCODESEND = "registrationCardConfirmCodeSend";

    /**
     * 确定预约时的方法名
     */
    private static final String METHOD_REGISTER_APPOINTMENT_CREATE_BY_TIME_SLOT_V1 = "registerAppointmentCreateByTimeSlotV1";

    /**
     * 初诊预约获取默认就诊卡的接口method
     **/
    private static final String METHOD_SPECIAL_REGISTERAPPOINTMENTDEFAULTCARDGET = "registerAppointmentDefaultCardGetPT";

    /**
     * 初诊预约确定，默认就诊人的接口method
     **/
    private static final String METHOD_REGISTER_APPOINTMENT_CREATE_BY_TIMESLOT_PT = "registerAppointmentCreateByTimeSlotPT";

    /**
     * Holds the same text as PROTOCOL_KEY_SRC, the field name that doGetHospitalDepartment and
     * pregnantToIM send as a literal.
     */
    private static final String METHOD_REQUEST_HOSPITAL_DEPARTMENT_TYPE = "src";

    /**
     * upgrade vaccine turn
     */
    private static final String METHOD_UPGRADE_VACCINE_TURN                  = "modifyVaccineTurn";
    /**
     * vaccine baby info
     */
    private static final String METHOD_VACCINE_GET_BABY_INFO                 = "getBabyVaccineInfo";
    /**
     * 更新宝宝疫苗信息
     */
    private static final String METHOD_VACCINE_UPGRADE_BABY_INFO             = "upgradeBabyVaccineInfo";
    /**
     * 给助手发消息
     */
    private static final String METHOD_VACCINE_ASSISTANT_TO_IM               = "vaccineToIM";
    /**
     * upgrade parameters for vaccine
     */
    private static final String PARAMETER_UPGRADE_VACCINE_TURN_TYPE          = "type";
    /**
     * the new time for the time slot
     */
    private static final String PARAMETER_UPGRADE_VACCINE_TURN_TIME          = "timeinterval";
    /**
     * the sequence of the new slot time
     */
    private static final String PARAMETER_UPGRADE_VACCINE_TURN_SEQUENCE      = "sequence";
    /**
     * the vaccine info id
     */
    private static final String PARAMETER_GET_VACCINE_INFO_ID                = "vaccineID";
    /**
     * the vaccine turns id
     */
    private static final String PARAMETER_GET_VACCINE_TURNS_ID               = "vaccineID";
    /**
     * get payment detail
     */
    private static final String PARAMETER_GET_PAYMENT_DETAIL_PAYMENT_ID      = "paymentId";
    /**
     * vaccine parameter for baby info
     */
    private static final String PARAMETER_VACCINE_UPGRADE_BABY_INFO_DATE     = "dateInterval";
    /**
     * vaccine parameter for baby info
     */
    private static final String PARAMETER_VACCINE_UPGRADE_BABY_INFO_TYPE     = "type";
    /**
     * vaccine parameter for baby info
     */
    private static final String PARAMETER_VACCINE_UPGRADE_BABY_INFO_NAME     = "name";
    /**
     * vaccine parameter for baby info
     */
    private static final String PARAMETER_VACCINE_UPGRADE_BABY_INFO_SEX      = "sex";

    /**
     * user reset password
     */
    private static final String METHOD_RESET                                 = "resetPassword";

    /**
     * update push token
     */
    private static final String METHOD_UPDATE_PUSH_TOKEN                     = "updatePushToken";

    /**
     * signFamilyDoctor
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR                    = "signFamilyDoctor";

    /**
     * signFamilyDoctorArray
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR_ARRAY              = "signFamilyDoctorArray";

    /**
     * signFamilyDoctorService
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR_SERVICE            = "signFamilyDoctorService";

    /**
     * signFamilyDoctorEvaluate
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR_EVALUATE           = "signFamilyDoctorEvaluate";

    /**
     * signFamilyDoctorEvaluateInfo
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR_EVALUATE_INFO      = "signFamilyDoctorEvaluateInfo";

    /**
     * signFamilyDoctorAgreement
     */
    private static final String METHOD_SIGN_FAMILY_DOCTOR_AGREEMENT          = "signFamilyDoctorAgreement";


    /** 请求确认码 */
    private static final String METHOD_SEND_REGISTRATION_CARD_CONFIRM_CODE = "registrationCardConfirmCodeSend";

    /**
     * UpdateAppointmentStatus
     */
    private static final String METHOD_UPDATEAPPOINTMENTSTATUS               = "updateAppointment";

    /**
     * 签约
     */
    private static final String METHOD_SIGNON = "signOn";
    /**
     * 签约历史列表
     */
    public static final String METHOD_SIGN_ON_HISTORY_LIST = "signOnHistoryList";
    /**
     * 签约信息
     */
    private static final String METHOD_SIGNONINFO = "signOnInfo";


    /**
     * 更新用户信息的接口
     */
    private static final String METHOD_UPDATE_USER = "updateUser";

    /**
     * 验证患者身份信息的method
     */
    private static final String METHOD_VERIFY_PATIENT_IDENTITY_INFO          = "verifyPatientIdentityInfo";

    /**
     * 用户协议
     */
    private static final String METHOD_USER_AGREEMENT              = "userAgreement";
    /**
     * 短信验证码校验
     */
    private static final String METHOD_SMS_CONFIRM_CODE_VALIDATE = "smsConfirmCodeValidate";
    /**
     * 体检信息
     */
    private static final String METHOD_TIJIAN_INFO = "tiJianInfo";

    /**
     * 群聊重命名
     */
    private static final String METHOD_RENAME_GROUP_CHAT = "renameGroupChat";

    /**
     * 更新群聊用户设置
     */
    private static final String METHOD_UPDATE_GROUP_CHAT_USER_SETTING = "updateGroupChatUserSetting";

    /**
     * 分享医生二维码
     */
    private static final String METHOD_SHARE_DOCTOR_QR_CODE = "shareDoctor91QRCode";

    /**
     * 分享app
     */
    private static final String METHOD_SHARE_APP = "shareApp";

    /**
     * 更新资讯状态
     */
    public static final String METHOD_UPDATENEWSSTATUS = "updateNewsStatus";

    /**
     * 更新信息状态
     */
    private static final String METHOD_UPDATE_INFO_STATUS = "updateInfoStatus";

    /**
     * 获取系统配置
     */
    private static final String METHOD_SYS_CONFIG = "systemConfig";
    /**
     * 处方页面信息
     */
    private static final String METHOD_SYNC_PRESCRIBE_TEXT_INFO = "prescriptionPageInfo";

    /**
     * 更新手机号显示状态
     */

    private static final String METHOD_UPDATE_SHOW_MOBILE_STATUS = "updateShowMobileStatus";


    /**
     * Name of the server echo method; doSystemEcho posts the same literal with an empty token and
     * encodes no params of its own.
     */
    public static final String METHOD_SYS_ECHO                 = "echo";

    /**
     * Same text as the operation value that getPatientCommunicaiton and dealDeliveryInfoV2 send as
     * a literal.
     */
    private static final String PROTOCOL_GET                = "get";

    private static final String PROTOCOL_HTTP               = "http";
    private static final String PROTOCOL_KEY_DEPT_ID            = "dept_id";
    /**
     * Snake-case doctor id key used by most doctor-related calls. PROTOCOL_KEY_DOCTOR_GUID_V2 and
     * PROTOCOL_KEY_DOCTORGUID hold the camel-case spelling that getDoctorInfo,
     * doGetDoctorServiceList, getNumberSource and getDoctorTalks send instead.
     */
    public static final String PROTOCOL_KEY_DOCTOR_GUID        = "doctor_guid";
    public static final String PROTOCOL_KEY_DOCTOR_GUID_V2        = "doctorGuid";
    private static final String PROTOCOL_KEY_GET_GUIDE_HOSPITAL_GUID   = "hospitalGuid";
    private static final String PROTOCOL_KEY_DOCTORGUID = "doctorGuid";
    /**
     * Same text as PROTOCOL_KEY_DEPT_ID_FROMHIS. The appointment-create calls fill it from their
     * chp120_dept or deptIdFromHIS argument.
     */
    private static final String PROTOCOL_KEY_DOCTOR_DEPT_ID = "deptIdFromHIS";
    private static final String PROTOCOL_KEY_DOCTOR_XBKP = "doctor_xbkp";
    /**
     * Key that doGetDoctor fills with its xbkp_user argument, or with an empty string when that
     * argument is null or empty.
     */
    public static final String PROTOCOL_KEY_DOCTOR_XBKP_USER = "doctor_xbkp_user";
    /**
     * Key for the member list of createGroupChat and joinGroupChat. The members travel as one
     * quoted string of xbkp_user values, not as a JSON array.
     */
    public static final String PROTOCOL_KEY_MEMBER_XBKP_USERS = "member_xbkp_users";


    /**
     * update referral
     */
    private static final  String  METHOD_UPDATE_REFERRAL  = "updateReferral";

    /**
     * Same text as PROTOCOL_REFERRAL. doRegister sends it only when a referral is given, while
     * updateReferral always sends it.
     */
    private static final  String  PROTOCOL_KEY_REFERRAL  = "referral";

    public final static String PROTOCOL_KEY_AVATAR        = "avatar";
    private static final String PROTOCOL_KEY_CHANGE_AVATAR = "avatar";

    public final static String PROTOCOL_KEY_ORDER_ID      = "order_id";
    /**
     * Key that confCall fills with the order guid. get114AppointmentRecordV2 sends a doctor id
     * under the same text.
     */
    public static final String PROTOCOL_KEY_ORDER_GUID = "guid";
    public static final String PROTOCOL_KEY_ORDER_TYPE = "order_type";
    public final static String PROTOCOL_KEY_NAME          = "name";
    /**
     * Key whose value doRetrieveConfirmCode and getConfirmCode compute with getDK over the mobile
     * number followed directly by the operation, with no separator between them.
     */
    public final static String PROTOCOL_KEY_SIGN          = "sign";
    private final static String PROTOCOL_KEY_INFO          = "info";
    public static final String PROTOCOL_KEY_INFO_ID = "infoId";
    public final static String PROTOCOL_KEY_SEX           = "sex";
    public final static String PROTOCOL_KEY_GROUP_NAME    = "group_name";
    public final static String PROTOCOL_KEY_AGE           = "age";
    public static final String PROTOCOL_KEY_BIRTHDATE = "birthdate";
    private final static String PROTOCOL_KEY_CHRONIC_DISEASE   = "chronic_disease";
    /**
     * Camel-case paging keys, taken by only a few server methods such as getDepartmentDoctors,
     * getTransferOrderList, getDoctorTalks and the 114 record calls. Most list calls send page_no
     * and page_size, and the guide, bill and inpatient lists send pageIndex.
     */
    public final static String PROTOCOL_KEY_PAGENO          = "pageNo";
    public final static String PROTOCOL_KEY_PAGESIZE        = "pageSize";
    private final static String PROTOCOL_KEY_RESULT_STATUS   = "resultStatus";

    public final static String PROTOCOL_KEY_TIME            = "time";
    /**
     * Key that doFriendOption always fills: with the decimal timestamp when it is positive, and
     * with 0 otherwise.
     */
    public static final String PROTOCOL_KEY_TIMESTAMP = "timestamp";
    public static final String PROTOCOL_KEY_START_TIME = "startTime";
    public static final String PROTOCOL_KEY_END_TIME = "endTime";
    /**
     * Date range keys for getInpatientDepositLogList, passed through exactly as the caller gives
     * them.
     */
    private static final String PROTOCOL_KEY_START_DATE_STARTDATE = "startDate";
    private static final String PROTOCOL_KEY_START_DATE_ENDDATE = "endDate";

    public final static String PROTOCOL_KEY_REMARK        = "remark";
    /** 备注 */
    public final static String PROTOCOL_KEY_MEMO = "memo";
    /**
     * Key that only registerAppointmentCreatePT sends, next to time.
     */
    public final static String PROTOCOL_KEY_TIME_SLOT     = "time_slot";
    public final static String PROTOCOL_KEY_TIME_SLOT_SEQ = "timeSlotSeq";
    /** 用户手机号 */
    public final static String PROTOCOL_KEY_PHONE = "phone";
    public static final String PROTOCOL_KEY_MOBILE = "mobile";

    public final static String PROTOCOL_KEY_URL            = "url";
    public static final String PROTOCOL_KEY_SRC = "src";
    private final static String PROTOCOL_KEY_SRC_ID            = "src_id";
    private final static String PROTOCOL_KEY_SRC_TYPE            = "src_type";
    private final static String PROTOCOL_KEY_CONFIG_ID       = "config_id";
    public final static String PROTOCOL_KEY_OPERATION      = "operation";
    private static final String PROTOCOL_KEY_UPDATE_INFO_STATU_OPERATION = "operation";
    /**
     * Page key used by the guide, knowledge, service, bill, payment and inpatient list calls in
     * place of page_no. getBillStatus fixes it at 0.
     */
    protected final static String PROTOCOL_KEY_PAGE_INDEX      = "pageIndex";
    protected final static String PROTOCOL_KEY_PAGE_SIZE_WITHOUT_UNDERLINE      = "pageSize";
    /**
     * Snake-case consult type key, sent by go2ConsultPayForm and getPaymentVoucher.
     * getNumberSource, doctorGetSchedulingInfo and doctorGetCalendarInfo use the camel-case
     * PROTOCOL_KEY_CONSULT_TYPE instead.
     */
    public final static String PROTOCOL_CONSULT_TYPE          = "consult_type";
    public final static String PROTOCOL_KEY_STATUS          = "status";
    private final static String PROTOCOL_CUSTOMER_SERVICE_NAME    = "customer_service";

    /**
     * Key for getUserInfoByNimId, which posts it to the videoCallMt server method.
     */
    private final static String PROTOCOL_KEY_MO_ACCID         = "mo_accid";

    private final static String PROTOCOL_KEY_ACCOUNT            = "account";
    public final static String PROTOCOL_KEY_PERSON_ID            = "person_id";
    public final static String PROTOCOL_KEY_GENDER               = "gender";
    public final static String PROTOCOL_KEY_CURRTIME             = "currTime";
    public final static String PROTOCOL_KEY_NEWS_ID              = "news_id";
    public final static String PROTOCOL_CHANNEL_ID           = "channel_id";

    /**
     * 标签1
     */
    private final static String PROTOCOL_KEY_LABEL_ONE          = "labelOne";
    /**
     * 标签2
     */
    private final static String PROTOCOL_KEY_LABEL_TWO          = "labelTwo";
    /**
     * 医生为患者打标签
     */
    private final static String METHOD_SET_LABEL_INFO         = "setLabelInfo";

    /**
     * Key that prescribeSavePatientInfo fills with its hasChronicDisease string as given. The
     * chronic_disease text is always sent next to it, even when null.
     */
    private final static String PROTOCOL_KEY_HAS_CHRONIC_DISEASE          = "has_chronic_disease";

    public final static String PROTOCOL_KEY_KEYWORDS       = "keyword";
    private final static String PROTOCOL_KEYWORD       = "keyword";
    /** 医院guid */
    public final static String PROTOCOL_KEY_HOSPITAL_GUID = "hospital_guid";
    /**
     * Patient key xbkp_user. PROTOCOL_KEY_XBKP_USERS and PROTOCOL_KEY_XBKQ_USER hold the same
     * text.
     */
    public final static String PROTOCOL_KEY_PATIENT_XBID     = "xbkp_user";
    /**
     * Camel-case patient id key, used only by syncPrescribeTextInfo.
     */
    private static final String PROTOCOL_KEY_PATIENT_XBID_2 = "patientXbId";
    public static final String PROTOCOL_KEY_PATIENT_XBKP_ID = "patient_xbkp";
    /**
     * Envelope field of a response. parseDataObject returns its object, or an empty object when
     * the field is missing.
     */
    public final static String PROTOCOL_KEY_DATA          = "data";
    public static final String PROTOCOL_KEY_ARRAY = "array";
    /**
     * Key under which every encoder here stages the JSON text of the request fields.
     * createSignaturePrescription stages caller-built text under it directly.
     */
    public static final String PROTOCOL_KEY_PARAMS = "params";
    public static final String PROTOCOL_EXTEND_PARAM = "extend_param";
    /**
     * Order state codes as decimal strings from 0 through 6. ORDER_STATE_SERVED, defined further
     * down, adds 9.
     */
    public final static String ORDER_STATE_WAITE_PAY         = "0";
    public final static String ORDER_STATE_WAITE_CONFIRM     = "1";
    public final static String ORDER_STATE_WAITE_SERVER      = "2";
    public final static String ORDER_STATE_CANNCELED         = "3";
    public final static String ORDER_STATE_REFUNDED_REFUSE   = "4";
    public final static String ORDER_STATE_REFUNDED_OTHER    = "5";
    public final static String ORDER_STATE_COMPLETED         = "6";

    /**
     * 第三方支付
     */
    private final static String METHOD_THIRD_PARTY_PAY        = "thirdPartyPay";
    /**
     * Key that both getPaymentResultInfo variants fill from their payStauts argument.
     */
    private static final String PROTOCOL_KEY_PAY_STATUS_ARG = "pay_status_arg";

    public final static String ORDER_STATE_SERVED            = "9";

    /**
     * http protocol parameters
     */
    protected final static String PROTOCOL_KEY_IDENTITY_SERIAL   = "serialNo";
    /**
     * Keys of the supplement deposit request. getSupplementDepositInfo sends serialNo only when a
     * deposit advice is given, but always sends cardNo.
     */
    protected final static String PROTOCOL_KEY_IDENTITY_CARD     = "cardNo";
    protected final static String PROTOCOL_KEY_IN_PATIENT_NO     = "inPatientNo";
    /**
     * Same text as PROTOCOL_KEY_IN_PATIENT_NO.
     */
    public static final String PROTOCOL_KEY_INPATIENTNO = "inPatientNo";
    protected static final String PROTOCOL_KEY_DEPOSIT_FLOW_NO = "depositFlowNo";

    public final static String PROTOCOL_KEY_ID     = "id";
    /**
     * Key that encodeParamMapForRemarkDelete writes without quoting, so the id string from
     * remarkDel lands in the JSON as raw text.
     */
    private static final String PROTOCOL_KEY_IDS = "ids";

    /**
     * 上报视频频道ID
     */
    private static final String METHOD_VIDEO_CHANNEL_ID_REPORT = "videoChannelIdReport";

    /**
     * 视频问诊候诊室详情
     */
    private static final String METHOD_VIDEO_DIAGNOSIS_WAITING_ROOM_INFO = "waitingRoomDetailInfo";

    /**
     * 再次呼叫
     */
    private static final String METHOD_VIDEO_DIAGNOSIS_WAITING_ROOM_INFO_UPDATE = "callMeAgain";

    /**
     * 处方支付
     */
    public final static String PROTOCOL_KEY_PRESCRIPTIONID = "prescription_id";
    /**
     * Same text as PROTOCOL_KEY_PRESCRIPTIONID. PROTOCOL_KEY_PRESCRIPTION_ID_SUITABLE holds the
     * camel-case prescriptionId that discardPrescription sends.
     */
    private static final String PROTOCOL_KEY_PRESCRIPTION_ID = "prescription_id";

    /**
     * 查询药品订单
     */
    private final static String METHOD_SEARCH_DRUG_ORDER       = "searchDrugOrder";

    /**
     * 视频通话
     */

    private static final String METHOD_VIDEO_CALL_MT = "videoCallMt";
    /**
     * Server method that checkVideoChat posts to. getUserInfoByNimId posts to the videoCallMt
     * method just above.
     */
    private static final String METHOD_VIDEO_CALL_MO = "videoCallMo";

    /**
     * 获取视频问诊黑名单
     */
    private static final String PROTOCOL_KEY_GET_HARD_CODED_BLACK_LIST = "reportVideoHardCodedBlackList";
    /**
     * Same text as PROTOCOL_RESPONSE_VERSION. registerAppointmentCreate and getPaymentResultInfoV2
     * send it with the fixed value 1.
     */
    private static final String PROTOCOL_KEY_NEW_VERSION = "responseVersion";
    /**
     * Key for deleteRegistrationCards. Its cardList string goes through quote like any other
     * value, so it reaches the server as one JSON string.
     */
    private static final String PROTOCOL_KEY_CARD_LIST                = "card_list";

    /**
     * Key that encodeParamMapForPrescribeInfo writes unquoted. The JSONArray given to
     * prescribeDetailInfo is therefore embedded as an array and not as a string.
     */
    public final static String PROTOCOL_KEY_MEDICINE = "medicine";
    public static final String PROTOCOL_KEY_CHINESE_MEDICINE_METHOD = "chineseMedicineMethod";
    public static final String PROTOCOL_KEY_CHINESE_MEDICINE_NUMBER = "chineseMedicineNumber";
    public static final String PROTOCOL_KEY_DIAGNOSIS = "diagnosis";
    public static final String PROTOCOL_KEY_DIAGNOSIS_DES = "diagnosisDescription";
    public static final String PROTOCOL_KEY_SUGGEST = "suggest";

    public final static String PROTOCOL_KEY_REASON = "reason";

    // 电子病历拿处方参数
    private final static String PROTOCOL_KEY_PRESCRIPTION_ID_SUITABLE = "prescriptionId";

    /** 问诊对象 **/
    public final static String PROTOCOL_KEY_TO_ROLE = "to_role";
    /**
     * Addressing keys for friend operations. doFriendOption sends all four on every call, whatever
     * the operation, and a null among them becomes the text null.
     */
    public final static String PROTOCOL_KEY_TO_GUID = "to_guid";
    public final static String PROTOCOL_KEY_FROM_ROLE = "from_role";
    public final static String PROTOCOL_KEY_FROM_GUID = "from_guid";
    private static final String PROTOCOL_KEY_FROM = "from";

    /**
     * 问诊状态
     * */
    public final static String PROTOCOL_KEY_CURRENT_STATUS = "current_status";
    /**
     * 今日是否已发送
     * */
    public final static String PROTOCOL_KEY_IS_SEND_TODAY = "is_send_today";

    // 患者是否需要音频问诊
    private final static String PROTOCOL_KEY_NEED_CONSULT = "need_consult";
    // 费用
    private final static String PROTOCOL_KEY_COST = "cost";

    // 患者是否需要视频问诊
    private final static String PROTOCOL_KEY_NEED_VIDEO_CONSULT = "need_video_consult";

    // 音频问诊价格
    private final static String PROTOCOL_KEY_CALL_PRICE = "callPrice";

    // 面诊价格
    private final static String PROTOCOL_KEY_FACE_PRICE = "facePrice";

    // 图文咨询价格
    private final static String PROTOCOL_KEY_IMAGETEXTPRICE = "ImageTextPrice";
    //是否需要面诊
    private final static String PROTOCOL_KEY_NEED_FACE_CONSULT = "needFaceConsult";
    //是否需要图文咨询
    private final static String PROTOCOL_KEY_NEED_IMAGETEXT_CONSULT = "needImageTextConsult";

    //设置医生问诊信息接口
    private final static String METHOD_SET_DOCTOR_CONSULT_INFO = "setDoctorConsultInfo";
    //设置咨询价格信息接口
    private final static String METHOD_SET_ADVICE_PRICE_INFO = "setAdvicePriceInfo";
    /**
     * IM用户信息的key
     */
    public final static String PROTOCOL_KEY_IM_USERS = "users";

    /** 群UID */
    private final static String PROTOCOL_KEY_GROUP_ID = "group_id";

    public final static String PROTOCOL_KEY_MEDAL_POINT = "medal_point";

    /** api规定标识客户端推送标记 */
    public final static String PROTOCOL_KEY_PUSH_TOKEN = "android_token";


    /**
     * Parent department filter key. The two schedule filter calls send it only when the argument
     * is non-empty.
     */
    public final static String PROTOCOL_KEY_PARENT_DEPTID = "parent_deptId";
    private static final String PROTOCOL_KEY_PARENT_ID = "parent_id";
    public final static String PROTOCOL_KEY_DEPARTMENT_ID = "department_id";
    /**
     * Date filter key for the same schedule filter calls, also left out when empty.
     */
    public final static String PROTOCOL_KEY_DEPARTMENT_DATE = "date";

    private final static String PROTOCOL_KEY_CHANNEL = "channel";

    /** 联系人 */
    public final static String PROTOCOL_KEY_CONTACTS = "contacts";

    /** 图片列表 */
    public final static String PROTOCOL_KEY_IMAGE_LIST = "imageList";

    public final static String PROTOCOL_KEY_PATIENT_CARD_ID = "patient_card_id";

    /**
     * Same text as PROTOCOL_KEY_CARD_ID.
     */
    private final static String MY_BILL_LIST_CARD_ID = "card_id";

    public final static String PROTOCOL_ID = "id";
    private static final String PROTOCOL_KEY_DELIVERY_ID = "delivery_id";
    public static final String PROTOCOL_KEY_HEALTH_CARD_ID = "health_card_id";
    /**
     * Hospital card key. doAddHospitalRegistrationCard sends it only when non-empty, while
     * addRegistrationPeopleV1 and V2 always send it.
     */
    private static final String PROTOCOL_KEY_HIS_CARD = "his_card";

    public final static String PROTOCOL_KEY_CARD_NUMBER = "card_no";
    public final static String PROTOCOL_KEY_CARD_ID = "card_id";
    /**
     * Camel-case card key. getMedicalCardChargeInfo sends a card id under it, and getDiscount
     * fills it from its userType argument.
     */
    private static final String PROTOCOL_KEY_CARDID = "cardId";
    private final static String PROTOCOL_KEY_CARD_CODE = "card_type";
    public static final String PROTOCOL_KEY_ID_CARD = "id_card";

    public final static String PROTOCOL_KEY_PROVINCE_ID = "province_id";

    public final static String PROTOCOL_CITY = "city";
    public static final String PROTOCOL_KEY_ADDRESS = "address";

    private static final String PROTOCOL_KEY_DEPT_NAME = "dept_name";

    /**
     * Key for getDeptsAndDocsWithSymptom. The ids travel as one quoted string, not as an array.
     */
    private static final String PROTOCOL_KEY_DEPT_IDS  = "deptIds";

    private static final String PROTOCOL_KEY_ROLE_TYPE  = "roleType";

    public static final String PROTOCOL_KEY_TREAT_PEOPLE_ID  = "treatPeopleId";

    private static final String PROTOCOL_KEY_QUESTION_ID  = "question_id";
    public static final String PROTOCOL_KEY_REPLY_ID = "reply_id";

    public final static String PROTOCOL_KEY_SKILL = "skill";
    public static final String PROTOCOL_KEY_INTRODUCTION = "introduction";

    private final static String PROTOCOL_KEY_DEAL_SRC        = "deal_src";

    private final static String PROTOCOL_KEY_CUSTOMER_SERVICE        = "customer_service";

    private final static String PROTOCOL_KEY_SERVICE_ID                 = "service_id";

    private final static String PROTOCOL_KEY_PATIENT_ID_FROM_HIS                 = "patientIdFromHIS";

    public final static String PROTOCOL_KEY_DEPT_ID_FROMHIS                 = "deptIdFromHIS";

    private final static String PROTOCOL_KEY_TOTAL_FEE                 = "total_fee";

    private final static String PROTOCOL_KEY_CHANNEL_TYPE        = "channel_type";

    private final static String PROTOCOL_KEY_OUT_TRADE_NO        = "out_trade_no";

    /** 问诊类型 */
    public static final String PROTOCOL_KEY_CONSULT_TYPE = "consultType";

    /**
     * 获取订单列表 key
     */
    public static final String PROTOCOL_KEY_PAGE_NO         = "page_no";
    /**
     * Snake-case paging keys, the pair most list calls use. Callers always convert the int
     * arguments to decimal strings before putting them.
     */
    public static final String PROTOCOL_KEY_PAGE_SIZE       = "page_size";
    public static final String PROTOCOL_KEY_DEAL_TYPE       = "deal_type";
    public static final String PROTOCOL_KEY_PATIENT_GUID    = "patient_guid";
    public static final String PROTOCOL_KEY_HAND_WRITTEN_SIGNATURE_URL = "handwrittenSignatureUrl";
    public static final String PROTOCOL_KEY_APPLY_ID = "apply_id";

    private static final String PROTOCOL_KEY_RELATION_CODE    = "relation_code";

    // 评分
    private static final String PROTOCOL_KEY_EVALUATE_LEVEL = "evaluate_level";
    // 评价
    private static final String PROTOCOL_KEY_EVALUATE_CONTENT = "evaluate_content";

    public static final String PROTOCOL_KEY_COST_TYPE_ID    = "costTypeId";

    public final static String PROTOCOL_KEY_APPOINTMENT_GUID = "appointment_guid";

    //上传图片到对应文件夹
    private static final String METHOD_UPLOAD_FILE          = "common/picturesUpload";
    public static final String PROTOCOL_KEY_FILES                   = "files";
    private static final String PROTOCOL_KEY_TALKID                  = "talkId";
    /**
     * Response field that parseSavedFileName reads from the top level of an upload result, not
     * from inside data.
     */
    private static final String PROTOCOL_KEY_FILE_SAVED_NAME         = "fileFieldStorageFileName";

    private static final String PROTOCOL_KEY_OPEN_ID         = "openId";
    /**
     * Key that encodeParamMapForPublishArticle writes unquoted, so the value must already be JSON
     * text.
     */
    private static final String PROTOCOL_KEY_SCOPES = "scopes";
    /**
     * Key that the four-field doGetDoctorSchedule overload sends before posting to
     * doctorSchedulePTV2.
     */
    private  static final String PROTOCOL_KEY_REG_SERVICE_CLASS    = "regServiceClass";

    /**
     * Camel-case confirm code key used by createInpatientAppoinment. Most other calls send
     * confirm_code.
     */
    private final static String PROTOCOL_KEY_CONFIRM_CODE = "confirmCode";
    public final static String PROTOCOL_KEY_PRIVILEGEID  = "privilegeId";

    private static final String PROTOCOL_KEY_RECEIVER_NAME = "receiver_name";
    private static final String PROTOCOL_KEY_RECEIVER_MOBILE = "receiver_mobile";
    private static final String PROTOCOL_KEY_RECEIVER_ADDRESS = "receiver_address";

    /**
     * Setting key and value pair for updateGroupChatUserSetting, both sent as plain quoted
     * strings.
     */
    private static final String PROTOCOL_KEY_SETTING_KEY = "setting_key";
    private static final String PROTOCOL_KEY_SETTING_VALUE = "setting_value";

    /**
     * Query key for searchWaitingQueueDepartmentList. doGetGroupChat sends PROTOCOL_KEY_FILTER
     * only when its keyword is non-empty.
     */
    private static final String PROTOCOL_KEY_QUERY = "query";
    public static final String PROTOCOL_KEY_QUERY_TYPE = "queryType";
    private static final String PROTOCOL_KEY_FILTER = "filter";
    /**
     * Key that encodeParamMapForSupplementDepositInfo writes unquoted, so the int argument of
     * getSupplementDepositInfo lands as a JSON number.
     */
    private static final String PROTOCOL_KEY_SHOW_TYPE = "showType";

    private static final String PROTOCOL_KEY_TITLE = "title";
    public static final String PROTOCOL_KEY_CONTENT = "content";
    public static final String PROTOCOL_KEY_TXT = "txt";
    public static final String PROTOCOL_KEY_TYPE = "type";
    public static final String PROTOCOL_KEY_ALERT = "alert";
    public static final String PROTOCOL_DESCRIPTION = "description";

    /** 反馈 */
    private static final String PROTOCOL_FEEDBACK_KEY_CONTACT = "contact";
    /**
     * Feedback keys. doFeedback sends both even when contact is null, and quote turns a null into
     * the text null.
     */
    private static final String PROTOCOL_FEEDBACK_KEY_CONTENT = "content";

    public static final String PROTOCOL_KEY_EVENT = "event";
    public static final String PROTOCOL_EVENT_CONSULTATION = "CONSULTATION";
    public static final String PROTOCOL_EVENT_FIRST_CONSULTATION = "FIRST_CONSULTATION";
    public static final String PROTOCOL_EVENT_OTHER = "OTHER";



	public static final String PROTOCOL_PASSWORD = "password";
	public static final String PROTOCOL_TELEPHONE = "telephone";
    /**
     * Snake-case confirm code key, shared by registration, card, payment and SMS validation
     * requests.
     */
    public static final String PROTOCOL_PIN_CODE = "confirm_code";
    public static final String PROTOCOL_ORDER_ID = "order_id";
    public static final String PROTOCOL_SMS_TYPE = "sms_type";
    public static final String PROTOCOL_REFERRAL = "referral";
    public static final String PROTOCOL_PROVINCE_CITY = "province-city";
    public static final String PROTOCOL_OLD_PASSWORD = "oldPassword";
    /**
     * Camel-case order id key, the same text that go2ConsultPayForm, the cancel calls and the 114
     * calls send as a literal.
     */
    public static final String PROTOCOL_PAYMENT_VOUCHER_ORDER_ID = "orderId";

    public static final String PROTOCOL_PROVINCE = "province";

    /**
     * Response version key. PROTOCOL_KEY_NEW_VERSION holds the same text.
     */
    public static final String PROTOCOL_RESPONSE_VERSION = "responseVersion";

	
	public static final String PROTOCOL_TYPE_VALUE_PHONE_BOOK = "phonebook";
	
   
    public static final String PROTOCOL_ROLE_DOCTOR = "DOCTOR";
    public static final String PROTOCOL_ROLE_PATIENT = "PATIENT";
	
	
	/**
	 * Returned from getMethodKey, so it is the method key the base class receives for every
	 * request made through this subclass.
	 */
	private static final String URL_METHOD_KEY = "func";
	
	/**
	 * Operation values for starting and ending the family doctor service; startDiagnosisService
	 * and endDiagnosisService send the same literals to signFamilyDoctorService.
	 */
	private static final String PROTOCOL_VALUE_START = "start";
	private static final String PROTOCOL_VALUE_END = "end";
    /**
     * The switch values read the inverse way to a plain flag: setConsultingSwitchSate sends 0 for
     * an enabled consult type and 1 for a disabled one, matching these two constants.
     */
    private static final String PROTOCOL_VALUE_SWITCH_OFF = "1";
    private static final String PROTOCOL_VALUE_SWITCH_ON = "0";
    /**
     * Value that getAnswerList sends under from. It posts to the same getQuestionList method that
     * getQuestionList calls with a hospital guid instead.
     */
    private static final String PROTOCOL_VALUE_MYSELF_ANSWERS = "myself_answers";
	private static final String PROTOCOL_SAVE = "save";
    public static final String PROTOCOL_OPERATION_TOTAL_UNVISIT = "total_unvisit";
	/**
	 * Key that setConsultingSwitchSate fills with its int type, which quote sends as a string.
	 */
	private static final String PROTOCOL_VALUE_OPTYPE = "opType";
    public static final String PROTOCOL_OPERATION_TOTAL_VISIT = "total_visit";
    public static final String PROTOCOL_OPERATION_TOTAL_FRIEND = "total_friend";

    private static final String PROTOCOL_KEY_XBID = "xbid";
    private static final String PROTOCOL_KEY_VIDEOPRICE = "videoPrice";


    private static final String PROTOCOL_KEY_XBKP_DOCTOR_GUID = "xbkp_doctor_guid";
    /**
     * Same text as PROTOCOL_KEY_PATIENT_XBID.
     */
    private static final String PROTOCOL_KEY_XBKP_USERS = "xbkp_user";
    private static final String PROTOCOL_KEY_XBKQ_USER = "xbkp_user";
    /**
     * Operation values for getDepartmentAndDoctorInfo: searchDepartmentListByName sends the first
     * with a department name, and getDepartmentInfo sends the second with a department id.
     */
    private static final String PROTOCOL_OPERATION_VALUE_SEARCH_BY_NAME = "search_by_name";
    private static final String PROTOCOL_OPERATION_VALUE_GET_BY_ID = "get_by_id";


    /**
     * Operation value that generateMembershipCardOrder sends to the orderInfo method.
     */
    private static final String PROTOCOL_OPERATION_VALUE_VIP_CARD = "vipcard_order_info";

    private static final String PROTOCOL_KEY_VIP_CARD_TYPE = "vipcard_type";
    public static final String PROTOCOL_OPERATION_APPLY = "apply";
    public static final String PROTOCOL_OPERATION_RETURN_BASICINFO = "return_basicinfo";
    public static final String PROTOCOL_OPERATION_SEARCH_NAME = "search_name";
    public static final String PROTOCOL_OPERATION_IM_USER = "from_easemob";
    public static final String PROTOCOL_OPERATION_FIRST_PAGE_DATA = "first_page_data";

    public static final String PROTOCOL_OPERATION_FRIEND_APPLY_ARRAY = "apply_array";
    public static final String PROTOCOL_OPERATION_FRIEND_PATIENT_FOLLOW_HOSPITAL = "patient_follow_hospital";
    public static final String PROTOCOL_OPERATION_DOCTOR_ADD_PATIENT_REMARK = "doctor_add_patient_remark";
    public static final String PROTOCOL_OPERATION_DOCTOR_GET_PATIENT_FRIEND = "doctor_get_patient_friend";
    public static final String PROTOCOL_OPERATION_FRIEND_REJECT = "reject";
    public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR_IN_XBKP = "patient_get_doctor_in_xbkp";
	public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR_FRIEND = "patient_get_doctor_friend";
    public static final String PROTOCOL_OPERATION_PATIENT_FOLLOW_HOSPITAL = "patient_follow_hospital";
    public static final String PROTOCOL_OPERATION_PATIENT_UNFOLLOW_HOSPITAL = "patient_unfollow_hospital";
    public static final String PROTOCOL_OPERATION_PATIENT_GET_DOCTOR = "patient_get_doctor";



    public static final String PROTOCOL_KEY_USER_GUID = "user_guid";
    public static final String PROTOCOL_KEY_VERFI_CODE = "verfi_code";

    public static final String PROTOCOL_OPERATION_PATIENT_AUDIT = "patient_audit";



    public static final String PROTOCOL_OPERATION_REGISTRATION_APPOINTMENT = "registration_appointment";


    public static final String PROTOCOL_OPERATION_REGISTER = "register";
    public static final String PROTOCOL_OPERATION_RESET = "reset_password";
    public static final String PROTOCOL_OPERATION_SELF = "self";

    public static final String PROTOCOL_OPERATION_REJECT = "reject";
    public static final String PROTOCOL_OPERATION_ACCEPT = "accept";
    public static final String PROTOCOL_OPERATION_BASIC = "basic";
    public static final String PROTOCOL_OPERATION_AVATAR = "avatar";
    public static final String PROTOCOL_OPERATION_BIND_CARD = "bind_card";
    public static final String PROTOCOL_OPERATION_DETAIL = "detail";
    public static final String PROTOCOL_OPERATION_CREATE = "create";
    public static final String PROTOCOL_OPERATION_IMPORTANT = "important";
    public static final String PROTOCOL_OPERATION_READ = "read";
    public static final String PROTOCOL_OPERATION_READ_APPLY_ARRAY = "read_apply_array";
    public static final String PROTOCOL_OPERATION_REGISTER_APPOINTMENT = "register_appointment";

    public static final String PROTOCOL_OPERATION_ONLINE_PAYMENT = "online_payment";
    public static final String PROTOCOL_OPERATION_APPOINTMENT_PAYMENT = "appointment_payment";
    public static final String PROTOCOL_OPERATION_VIPCARD_PAYMENT = "vipcard_payment";
    public static final String PROTOCOL_OPERATION_VIDEO_DIAGNOSIS_PAYMENT = "videodiagnosis_payment";
    public static final String PROTOCOL_OPERATION_REGISTRATION_PAYMENT = "registration_payment";
    public static final String PROTOCOL_OPERATION_SUPLEMENT_DEPOSIT = "deposit_payment";
    public static final String PROTOCOL_OPERATION_MEDICINE_REGISTER = "medicine_register";

    public static final String PROTOCOL_OPERATION_NEW_FRIEND = "new_friend";
    public static final String PROTOCOL_OPERATION_DRUG_ORDER_PAYMENT = "drugorder_payment";

    public static final String PROTOCOL_OPERATION_GRADE = "grade";
    public static final String PROTOCOL_OPERATION_NEW_VISIT = "new_visit";

    public static final String PROTOCOL_OPERATION_DEPARTMENT = "department";
    public static final String PROTOCOL_OPERATION_CITY = "city";
    public static final String PROTOCOL_OPERATION_CONTACT = "contact";

    public static final String PROTOCOL_OPERATION_BED = "inpatient_appoinment_bed";
    public static final String PROTOCOL_OPERATION_AMBULANCE = "inpatient_appoinment_ambulance";

    public static final String PROTOCOL_OPERATION_VALUE_NURSE_RESERVATION = "inpatient_appoinment_nurse";
    public static final String PROTOCOL_OPERATION_EXAM = "inpatient_appoinment_exam";

    /**
     * One-method callback that postPushClientId and postUpdatePushToken use to report a single
     * outcome: the result of isResponseOkay on success, and false on failure.
     */
    public interface BooleanResult{
		public void onBooleanResult(boolean result);
	}
    public static final int RESPONSE_SUC_CODE = 0;
    /**
     * Log tag taken from the simple class name, EvtarioHttpRequestUtil.
     */
    private static final String TAG = EvtarioHttpRequestUtil.class.getSimpleName();

	
	/**
	 * Plain constructor; no request tag is set.
	 */
	public EvtarioHttpRequestUtil(Context context) {
		super(context);
	}

	public EvtarioHttpRequestUtil(Context context, String tag) {
		super(context);
		// A null or empty tag skips setRequestTag, so only a non-empty tag is applied.
		if(!TextUtils.isEmpty(tag)){
			setRequestTag(tag);
		}
	}
	
	@Override
	public String getBaseUrl() {
		// The configured host and the api segment are joined by plain concatenation with no
		// separator added, so any slash between them has to come from the host value.
		return  SystemFunction.getEvtarioHost()+"api";
	}

	@Override
	protected String getMethodKey() {
		// Supplies the fixed key func, the method key the base class uses for every call here.
		return URL_METHOD_KEY;
	}
	
    /**
     * Turns any value into a JSON string literal: String.valueOf first, then fastjson quoting and
     * escaping. For example the int 20 becomes "20" with its quote marks, an inner quote mark is
     * escaped, and a null becomes the four letters null inside quotes, not a JSON null.
     */
    private static String quote(Object value) {
        return JSONObject.toJSONString(String.valueOf(value));
    }

    /**
     * Short form with empty type and user id, so no user_guid is ever added.
     */
    private void encodeParamMap(Map paramMap) {
        encodeParamMap(paramMap, "", "");
    }

    /**
     * Writes the map as one flat JSON object in which every key and value passes through quote,
     * then stages the text under params. A non-empty userId is first stored in the caller's map as
     * user_guid, so the map changes in place. A null map stages nothing, and an empty map stages
     * {}.
     */
    public void encodeParamMap(Map paramMap, String type, String userId) {
        if (paramMap != null) {

            if (!TextUtils.isEmpty(userId)) {
                paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');

            String preChar = "";
            char yinhao = '"';
            char maohao = ':';
            // Entries follow the map's iteration order, which for a HashMap is not insertion
            // order, so the field order in the JSON text is arbitrary.
            Set set = paramMap.entrySet();

            Iterator i = set.iterator();
            while (i.hasNext()) {
                // Only the key is taken from the entry. The value is looked up again by key and
                // handed to quote as an Object, so Long or Integer values in maps typed otherwise
                // are written as quoted strings with no cast.
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                stringBuilder.append(preChar).append(quote(key))
                        .append(maohao)
                        .append(quote(paramMap.get(key)));
                // The comma is emitted only before the second and later pairs. Two entries a=1 and
                // b=2 give {"a":"1","b":"2"}, and one entry gives no comma at all.
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());

        }
    }

    /**
     * Same as encodeParamMap, except that the contacts and showType values are appended raw
     * through StringBuilder.append. A JSONArray keeps its array text, an int becomes a bare JSON
     * number, and a null becomes the JSON literal null.
     */
    private void encodeParamMapForSupplementDepositInfo(Map paramMap, String userId){
        if (paramMap != null) {

            if (!TextUtils.isEmpty(userId)) {
                paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');

            String preChar = "";
            char yinhao = '"';
            char maohao = ':';
            Set set = paramMap.entrySet();

            Iterator i = set.iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                stringBuilder.append(preChar).append(quote(key))
                        .append(maohao);
                // Raw branch: the value is neither quoted nor escaped, so it must already be valid
                // JSON text or the whole params object becomes invalid.
                if ("contacts".equals(key)) {
                    stringBuilder.append(paramMap.get(key));
                } else if ("showType".equals(key)){
                    stringBuilder.append(paramMap.get(key));
                } else {
                    stringBuilder.append(quote(paramMap.get(key)));
                }
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());

        }
    }


	/**
	 * Same as encodeParamMap, but the scopes value is written raw. publishDoctorTalk passes its
	 * selectedGroupIds string here, so that string must itself be a JSON value such as an array.
	 */
	private void encodeParamMapForPublishArticle(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("scopes".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Group-send encoder: contacts is written raw, so the JSONArray from doGroupMessageSent
	 * appears as a JSON array through its JSON toString, while content and any user_guid stay
	 * quoted.
	 */
	private void encodeParamMapForGroupSend(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("contacts".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Encoder for medicineSuggestedSubmit that writes the suggest value raw, so the caller's
	 * string must already be a JSON value. The xbkp_user value stays quoted.
	 */
	private void encodeParamMapForSuggestedSubmit(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("suggest".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

	/**
	 * Encoder for remarkDel that writes the ids value raw. An id string 12 becomes the number 12,
	 * and a string [1,2] becomes an array.
	 */
	private void encodeParamMapForRemarkDelete(Map paramMap, String userId){
		if (paramMap != null) {

			if (!TextUtils.isEmpty(userId)) {
				paramMap.put(PROTOCOL_KEY_USER_GUID, userId);
			}

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append('{');

			String preChar = "";
			char yinhao = '"';
			char maohao = ':';
			Set set = paramMap.entrySet();

			Iterator i = set.iterator();
			while (i.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry) i.next();
				String key = entry.getKey();
				stringBuilder.append(preChar).append(quote(key))
						.append(maohao);
				if ("ids".equals(key)) {
					stringBuilder.append(paramMap.get(key));
				} else {
					stringBuilder.append(quote(paramMap.get(key)));
				}
				preChar = ",";
			}
			stringBuilder.append('}');
			put("params", stringBuilder.toString());

		}
	}

    /**
     * Reads url from the data object of the response and makes it absolute with the host when it
     * is non-empty and either lacks http anywhere (checked in lower case) or begins with a slash.
     * For example /upload/a.png becomes the host followed by /upload/a.png, while a value starting
     * with https comes back unchanged. Returns null when data has no url. Malformed text raises
     * fastjson's JSONException from parseDataObject, which nothing here catches.
     */
    public static String parseValidUrl(String result) {
        JSONObject data;
        String url = null;
        data = parseDataObject(result);
        if (data != null) {
            url = data.getString("url");
            //sometimes the url returned from official server is not a full path url
            // in this case we need to add the evtario host here
            if (!TextUtils.isEmpty(url) && (!url.toLowerCase(Locale.getDefault()).contains("http") || url.startsWith("/"))) {
                url = SystemFunction.getEvtarioHost() + url;
            }
        }
        // Logs both the raw response and the resolved url at verbose level, whether or not a
        // prefix was added.
        Logger.v(TAG, "parseValidUrl, from " + result + " to " + url);
        return url;
    }

    /**
     * Reads fileFieldStorageFileName from the top level of the response, not from data, and passes
     * it through getFullAvatarUrl. Malformed JSON is logged and yields null. A missing field also
     * yields null, because getFullAvatarUrl returns empty input unchanged.
     */
    public static String parseSavedFileName(String result) {
        String url = null;
        try {
            JSONObject obj = JSONObject.parseObject(result);
            if (obj != null) {
                url = obj.getString("fileFieldStorageFileName");
                url = getFullAvatarUrl(url);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "parseSavedFileName exception: " + e.getMessage());
        }
        return url;
    }

    /**
     * Prefixes a relative image path with the photo prefix from SystemFunction, using the same
     * rule as parseValidUrl. Null or empty input is returned unchanged, and a value containing
     * http in any case is kept unless it starts with a slash. For example avatar/1.jpg becomes the
     * prefix followed by avatar/1.jpg.
     */
    public static String getFullAvatarUrl(String nickUrl) {
        String url = nickUrl;
        //sometimes the url returned from official server is not a full path url
        // in this case we need to add the photo prefix here
        if (!TextUtils.isEmpty(url) && (!url.toLowerCase(Locale.getDefault()).contains("http") || url.startsWith("/"))) {
            url = SystemFunction.getEvtarioPhotoPrefix() + url;
        }
        return url;
    }

    /**
     * Reads SSO_URL_PREFIX from the data object of the configuration response. Only a value
     * starting with http in any case is stored as the photo prefix that getFullAvatarUrl uses
     * afterwards; anything else leaves the previous prefix in place. JSON errors are logged and
     * swallowed, so a bad response never throws from here.
     */
    public static void parseConfiguration(String result) {
        try {
            JSONObject data = parseDataObject(result);
            if (data != null) {
                String avatarPrefix = data.getString("SSO_URL_PREFIX");
                if (!TextUtils.isEmpty(avatarPrefix) && avatarPrefix.toLowerCase(Locale.getDefault()).startsWith("http")) {
                    //verify the value if valid
                    SystemFunction.setEvtarioPhotoPrefix(avatarPrefix);
                }
            }
        } catch (JSONException e) {
            Logger.e(TAG, "parseConfiguration exception: " + e.getMessage());
        }
    }

    /**
     * Parses the text with fastjson and unwraps its data member; see the JSONObject overload for
     * the empty-object fallback.
     */
    public static JSONObject parseDataObject(String resultStr) {
        return parseDataObject(JSONObject.parseObject(resultStr));
    }

    /**
     * Returns the data member as an object, or a new empty JSONObject when the result is null or
     * has no data key, so callers can read fields from it without a null check in those cases.
     */
    public static JSONObject parseDataObject(JSONObject result) {
        if (result != null && result.containsKey("data")) {
            return result.getJSONObject("data");
        } else {
            return new JSONObject();
        }
    }

    /**
     * Unwraps data, writes it back to JSON text and maps it onto classType through
     * JSonUtils.parseObjectWithoutException. Because parseDataObject falls back to an empty
     * object, a response with no data key is mapped from {} rather than giving null here.
     */
    public static <T>T generator(String resultStr, Class<T> classType) {
        JSONObject object = parseDataObject(resultStr);
        if (object != null) {
            return JSonUtils.parseObjectWithoutException(object.toJSONString(), classType);
        }
        return null;
    }

    /**
     * Reports a push client id through updateUser with operation android_token and the id under
     * android_token, adding user_guid when currentUserId is non-empty. The anonymous listener
     * reduces the outcome to one boolean for booleanResult: isResponseOkay(result) on success, and
     * false on failure, whose handler logs the id and message and returns true to the base class.
     */
    public void postPushClientId(final String pushClientId, String roleType, String currentUserId,
                                 String currentUserToken, final BooleanResult booleanResult) {

        // The listener is set before the params are encoded and posted, so it is in place when the
        // asynchronous reply arrives.
        this.setRequestCallBack(new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                booleanResult.onBooleanResult(isResponseOkay(result));
                Logger.d(TAG, result);
            }

            @Override
            public boolean onFailure(int code, String message) {

                Logger.d(TAG, "fail to push client id " + pushClientId + ", msg = " + message);
                booleanResult.onBooleanResult(false);
                return true;
            }
        });

        HashMap paramMap = new HashMap();
        paramMap.put("operation", "android_token");
        paramMap.put("android_token", pushClientId);

        // A non-empty currentUserId is written into paramMap as user_guid by this call before the
        // JSON is built.
        encodeParamMap(paramMap, roleType, currentUserId);
        doAsyncRequestPost("updateUser", currentUserToken);
    }

    /**
     * Sends the client id under token to updatePushToken with the same boolean reporting as
     * postPushClientId, but with no operation field and never a user_guid.
     */
    public void postUpdatePushToken(final String clientId, String currentUserToken, final BooleanResult booleanResult) {
        this.setRequestCallBack(new HttpRequestListener() {

            @Override
            public void onSuccess(String result) {
                booleanResult.onBooleanResult(isResponseOkay(result));
                Logger.d(TAG, result);
            }

            @Override
            public boolean onFailure(int code, String message) {

                Logger.d(TAG, "fail to push client id " + clientId + ", msg = " + message);
                booleanResult.onBooleanResult(false);
                return true;
            }
        });

        HashMap paramMap = new HashMap();
        paramMap.put("token", clientId);

        encodeParamMap(paramMap);
        doAsyncRequestPost("updatePushToken", currentUserToken);
    }

    /**
     * Registration: mobile, confirm_code and password are always sent, referral only when
     * non-empty, and user_guid when currentUserId is non-empty. Posted to register with an empty
     * token.
     */
    public void doRegister(String roleType, String username, String pinCode, String password,
                           String referral, String currentUserId,  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PIN_CODE, pinCode);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);
        if(!TextUtils.isEmpty(referral)){
            paramMap.put(PROTOCOL_REFERRAL, referral);
        }

        // registration does not send the role type
        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("register", "");


    }

    /**
     * Login with mobile and password, plus user_guid when currentUserId is non-empty, posted to
     * login with an empty token.
     */
    public void doLogin(final String username, final String password, String currentUserId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("login", "");
    }

    /**
     * Password reset: mobile and the new password are always sent, while oldPassword and
     * confirm_code are each sent only when non-empty, so a call may carry either, both or neither.
     * Posted to resetPassword with an empty token.
     */
    public void doSetPassword(String username, String password, String oldPwd, String pinCode, String currentUserId,
                               HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("mobile", username);
        paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PASSWORD, password);

        if (!TextUtils.isEmpty(oldPwd)) {
            paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_OLD_PASSWORD, oldPwd);
        }
        if (!TextUtils.isEmpty(pinCode)) {
            paramMap.put(EvtarioHttpRequestUtil.PROTOCOL_PIN_CODE, pinCode);
        }

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("resetPassword", "");
    }

    /**
     * Requests the user agreement with {} or just user_guid as params, and an empty token.
     */
    public void doUserAgreement(String currentUserId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("userAgreement", "");

    }

    /**
     * Posts an empty params object, {}, to doctorFirstPageV4 with the user token.
     */
    public void doDoctorFirstPage(String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorFirstPageV4", currentUserToken);
    }

    /**
     * Posts {} to patientFirstPage with the user token.
     */
    public void doPatientFirstPage(String currentUserHospitalID, String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientFirstPage", currentUserToken);
    }

    /**
     * Posts to doctorContact with user_guid as the only field when the id is non-empty, or {}
     * otherwise.
     */
    public void doDoctorContacts(String currentUserId, String currentUserToken,
                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("doctorContact", currentUserToken);
    }

    /**
     * Paged form of the contact request: page_no, page_size and type as strings, plus user_guid
     * when given, posted to the same doctorContact method.
     */
    public void doGetDoctorColleagues(String currentUserId, String currentUserToken,
                                      String type,
                                      int pageNum,int pageCount,
                                      HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("page_no", String.valueOf(pageNum));
        paramMap.put("page_size", String.valueOf(pageCount));
        paramMap.put("type", type);

        encodeParamMap(paramMap, "", currentUserId);
        doAsyncRequestPost("doctorContact", currentUserToken);
    }



	/**
	 * 医生获取QRcode
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doDoctorQRCode(String appToken,HttpRequestListener httpRequestListener){
		// Registers the listener, stages {} and posts getDoctor91QRCode with the token.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("getDoctor91QRCode",appToken);	
	}
	/**
	 * 医生端添加回复模板
	 * @param content    模板内容
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyAdd(String content,String appToken,HttpRequestListener httpRequestListener){
		// Sends the template text under content to quickReplyAdd.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("content", content);
		encodeParamMap(paramMap);
		doAsyncRequestPost("quickReplyAdd",appToken);	
	}
	
	/**
	 * 医生端删除回复模板
	 * @param id         模板id值
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyDelete(String id,String appToken,HttpRequestListener httpRequestListener){
		// Sends the template id under reply_id to quickReplyDelete.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("reply_id", id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("quickReplyDelete",appToken);	
	}
	/**
	 * 医生端获取回复模板列表
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doQuickReplyList(String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("quickReplyList",appToken);	
	}
	/**
	 * Updates a template. The long id becomes a decimal string by joining it with an empty string,
	 * so 15 is sent as "15" next to the new content.
	 */
	public void doQuickReplyUpdate(String content, long id, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("content", content);
		paramMap.put("reply_id", id + "");
		encodeParamMap(paramMap);
		
		doAsyncRequestPost("quickReplyUpdate",appToken);	
	}
	/**
	 * 清除医生的未读群消息
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageClean(String appToken,HttpRequestListener httpRequestListener){
		// Posts {} to groupMessageClean with the token.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("groupMessageClean",appToken);	
	}
	
	/**
	 * 群聊天列表查询
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageGroup(String appToken,HttpRequestListener httpRequestListener){
		// Posts {} to groupMessageList with the token.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("groupMessageList",appToken);	
	}
	
	/**
	 * 群发消息
	 * @param  backJSONArray 发送目标用户列表
	 * @param  message       消息内容
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGroupMessageSent(JSONArray backJSONArray,String message,String appToken,HttpRequestListener httpRequestListener){
		// Uses the group-send encoder, so contacts goes out as the JSON array itself and content
		// as a quoted string. The empty user id means no user_guid is added.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		
		paramMap.put("content", message);
		paramMap.put("contacts", backJSONArray);
		encodeParamMapForGroupSend(paramMap,"");
		doAsyncRequestPost("groupMessageSendText",appToken);	
	}
	/**
	 * 更新用户头像
	 * @param newAvatar
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doUpdateAvatar(String newAvatar,String appToken,HttpRequestListener httpRequestListener){
		// Several updates go through updateUser here, each told apart by the operation field:
		// avatar, accept, basic, android_token, or a caller-given value.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "avatar");
		paramMap.put("avatar", newAvatar);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

	/**
	 * Sends accept as 1 when approval is needed and as 0 otherwise.
	 */
	public void doUpdateApproval(boolean needApproval,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "accept");
		paramMap.put("accept", String.valueOf(needApproval?1:0));
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

	/**
	 * Sends every profile field as given, and any null field arrives as the text null because of
	 * quote.
	 */
	public void doUpdateProfile(String name,String id_card, String avatar,String birthdate,String gender,String introduction,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "basic");
		paramMap.put("name", name);
		paramMap.put("id_card", id_card);
		paramMap.put("avatar", avatar);
		paramMap.put("birthdate", birthdate);
		paramMap.put("gender", gender);
		paramMap.put("introduction", introduction);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);	
	}

    /**
     * Sparse profile update: only operation and name are always sent, and the other fields go only
     * when non-empty. The guid argument is sent under the avatar key.
     */
    public void doUpdateProfile(String operation,String name,String id_card, String guid,String birthdate,String gender,String introduction,String appToken,HttpRequestListener httpRequestListener){
        this.setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("operation", operation);
        paramMap.put("name", name);
        if (!TextUtils.isEmpty(id_card)){
            paramMap.put("id_card", id_card);
        }
        if (!TextUtils.isEmpty(guid)){
            paramMap.put("avatar", guid);
        }
        if (!TextUtils.isEmpty(birthdate)){
            paramMap.put("birthdate", birthdate);
        }
        if (!TextUtils.isEmpty(gender)){
            paramMap.put("gender", gender);
        }
        if (!TextUtils.isEmpty(introduction)){
            paramMap.put("introduction",  introduction);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("updateUser",appToken);
    }

	/**
	 * 修改基本用户信息
	 * @param key
	 * @param value
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doUpdateProfileBaseForHos(String key, String value,String appToken, HttpRequestListener httpRequestListener){
		// Sends one caller-chosen key and value next to operation basic. Both share one map, so a
		// key of operation would replace basic.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "basic");
		paramMap.put(key, value);
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateUser",appToken);
	}

	/**
	 * 医生列表查询
	 * @param operation      模板类别
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param patient_guid
	 * @param hospitalGuid
	 * @param departmentId
	 * @param name           搜索关键字
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doDoctorArray(String operation,int pageNo,int pageSize,String patient_guid, String hospitalGuid,String departmentId,String name,String appToken,HttpRequestListener httpRequestListener){
		// Sends every filter as given, with page numbers as decimal strings and null filters as
		// the text null.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("patient_guid", patient_guid);
		paramMap.put("hospital_guid", hospitalGuid);
		paramMap.put("department_id", departmentId);
		paramMap.put("keyword", name);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctorArray",appToken);	
	}

	/**
	 * keyword is added only when non-empty; paging is always sent.
	 */
	public void doMyFollowHospitalDoctorArray(String keyword,int pageNo,int pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		if(!TextUtils.isEmpty(keyword))
		{
			paramMap.put("keyword", keyword);
		}

		encodeParamMap(paramMap);
		doAsyncRequestPost("myFollowHospitalDoctorArray",appToken);	
	}
	
	/**
	 * Searches hospital doctors by keyword with paging, keyword sent even when null.
	 */
	public void searchDoctorArray(int pageNo,int pageSize,String name,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("keyword", name);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorSearch",appToken);	
	}
	
	/**
	 * hospital_guid comes from the current hospital held by AppSharedPreferencesHelper, not from
	 * an argument.
	 */
	public void getHospitalDoctorColleagueSearch(int pageNo,int pageSize,String name,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("keyword", name);

		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorColleagueSearch",appToken);	
	}
	/**
	 * Requests a department's doctors with no paging fields.
	 */
	public void doDepartmentDoctorArray(String department_id,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArray",appToken);	
	}

	
	
	/**
	 * Same server method as doDepartmentDoctorArray, with camel-case pageNo and pageSize passed
	 * through as the caller's strings.
	 */
	public void getDepartmentDoctors(String department_id,String pageNo,String pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		paramMap.put("pageNo", pageNo);
		paramMap.put("pageSize", pageSize);		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArray",appToken);	
	}
	
	/**
	 * hospital_guid is read from AppSharedPreferencesHelper, and the int department id is sent as
	 * a decimal string.
	 */
	public void getHospitalDoctorColleagueArray(int department_id,int pageNo,int pageSize,String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
		paramMap.put("department_id", String.valueOf(department_id));
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
			
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDoctorColleagueArray",appToken);	
	}

	/**
	 * 提醒列表查询
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param status
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doAppointmentList(int pageNo,int pageSize,String status,String appToken,HttpRequestListener httpRequestListener){
		// Paged appointment list filtered by status, sent as given.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("status", status);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getAppointmentArray",appToken);	
	}
	
	/**
	 * 医院查询
	 *
	 * @param operation 模板类别
	 * @param pageNo 页码
	 * @param pageSize 每页记录数
	 * @param provinceId 省份id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalList(String operation, int pageNo, int pageSize, String provinceId, String appToken, HttpRequestListener httpRequestListener) {
		// Paged hospital list with the operation and province id sent as given.
		this.setRequestCallBack(httpRequestListener);
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("operation", operation);
		paramMap.put("province_id", provinceId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalArray",appToken);
	}

	/**
	 * 获取验证码校验码
	 * @param mobile 手机号码
	 * @param operation 操作类型
	 * @param ver_code 验证码
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doRetrieveConfirmCode(String mobile,String operation,String ver_code,String appToken,HttpRequestListener httpRequestListener){
		// sign holds getDK of the mobile number followed directly by the operation; for mobile M
		// and operation register the input is Mregister.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("mobile", mobile);
		paramMap.put("operation", operation);		
		paramMap.put("sign", getDK(mobile+operation));
		paramMap.put("verfi_code", ver_code);	
		encodeParamMap(paramMap);
		doAsyncRequestPost("getConfirmCode",appToken);	
	}

	/**
	 * 获取新闻内容查询请求
	 * @param pageNo         页码
	 * @param pageSize       每页记录数
	 * @param hospital_guid  医院id
	 * @param type           新闻类别
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doNewsArray(int pageNo, int pageSize, String hospital_guid, String type, String appToken, HttpRequestListener httpRequestListener) {
		// Paged news query with hospital and type sent as given.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));
		paramMap.put("hospital_guid", hospital_guid);
		paramMap.put("type", type);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getNewsArray",appToken);	
	}
	/**
	 * Paged hospital news with only the two paging fields.
	 */
	public void doXinxiangNewsArray(int pageNo, int pageSize,String appToken, HttpRequestListener httpRequestListener) {
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(pageNo));
		paramMap.put("page_size", String.valueOf(pageSize));		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalNewsArray",appToken);	
	}

	/**
	 * 将新闻标记为已读
	 * @param news_id        新闻id
	 * @param hospital_guid  医院id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doNewsStatusUpdate(long news_id,String hospital_guid,String appToken,HttpRequestListener httpRequestListener){
		// news_id is put as a long and quoted on encoding, so 42 is sent as "42"; operation is
		// fixed to read.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("news_id", news_id);
		paramMap.put("hospital_guid", hospital_guid);		
		paramMap.put("operation", "read");		
		encodeParamMap(paramMap);
		doAsyncRequestPost("updateNewsStatus",appToken);	
	}

	// pageNo == -1 requests the list without paging
    public void doPatientArray(String operation, int pageNo, int pageSize, String keywords, String appToken, HttpRequestListener httpRequestListener) {
		// Only the exact value -1 drops page_no and page_size. Any other value, including other
		// negatives, is sent together with the page size.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		if (pageNo != -1) {
			paramMap.put("page_no", String.valueOf(pageNo));
			paramMap.put("page_size", String.valueOf(pageSize));
		}
		paramMap.put("operation", operation);
		paramMap.put("keyword", keywords);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatientArray",appToken);	
	}
	
	
	/**
	 *  医院信息
	 * @param hospitalGuid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalDetail(String hospitalGuid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		// Posts {} to hospitalInfo with the token.
		HashMap<String, String> paramMap = new HashMap<String, String>();		
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalInfo",appToken);	
	}

	/**
	 *  医院信息
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doHospitalDetailV2(String appToken,HttpRequestListener httpRequestListener){
		// Posts hospitalInfoV2 without encoding any params in this method.
		this.setRequestCallBack(httpRequestListener);
		doAsyncRequestPost("hospitalInfoV2",appToken);
	}


	/**
	 * 设置重点关注病患
	 * @param patientGuid
	 * @param important
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doImportantPatient(String patientGuid,boolean important, String appToken,HttpRequestListener httpRequestListener){
		// Marks one patient with operation single, sending important as 1 or 0.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", "single");
		paramMap.put("patient_guid", patientGuid);
		paramMap.put("important", String.valueOf(important?1:0));
		encodeParamMap(paramMap);
		doAsyncRequestPost("setImportantPatient",appToken);	
	}


	/**
	 *  获取医院介绍
	 * @param hospitalGuid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetHosIntroduction(String hospitalGuid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		// Posts {} to hospitalIntroduction with the token.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalIntroduction",appToken);
	}
	

	
	/**
	 * Uses the snake-case doctor_guid key with patientGetDoctorInfo.
	 */
	public void doGetDoctorInfo(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("patientGetDoctorInfo",appToken);	
	}
	/**
	 *    获取医生的服务列表
	 * @param doctor_guid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctorServiceList(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		// Sends the doctor id under the camel-case doctorGuid key to getTreatServiceInfo.
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctorGuid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getTreatServiceInfo",appToken);	
	}

	/**
	 * Same camel-case key, posted to patientGetDoctorDetailInfo.
	 */
	public void getDoctorInfo(String doctor_guid, String appToken,HttpRequestListener httpRequestListener){
		this.setRequestCallBack(httpRequestListener);
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctorGuid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("patientGetDoctorDetailInfo",appToken);	
	}
	/**
	 * Sends the mobile to deleteUser with an empty token, passing the listener to the post call
	 * instead of registering it first.
	 */
	public void doDeleteUser(String username, HttpRequestListener httpRequestListener) {
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("mobile", username);
		encodeParamMap(paramMap);
		doAsyncRequestPost("deleteUser","",httpRequestListener);
	}
	
	/**
	 * Echo call with no params of its own, an empty token and the listener passed straight to the
	 * post.
	 */
	public void doSystemEcho(HttpRequestListener httpRequestListener) {
		doAsyncRequestPost("echo","",httpRequestListener);
	}

    /**
     * Posts systemConfig with an empty token. parseConfiguration can read the photo prefix from
     * its response.
     */
    public void doSystemConfig(boolean reloadConfig, HttpRequestListener httpRequestListener) {
		doAsyncRequestPost("systemConfig","",httpRequestListener);
    }

	/**
	 * 	好友信息操作
	 * @param operation
	 * @param from_guid
	 * @param to_guid
	 * @param from_role
	 * @param to_role
	 * @param reason
	 * @param apply_id
	 * @param patient_guid
	 * @param hospital_guid
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,String appToken,HttpRequestListener httpRequestListener) {
		// Shortest overload: passes a timestamp of -1, which the full overload sends as 0, and
		// goes on with no remark.
		doFriendOption( operation, from_guid, to_guid, from_role, to_role, reason, apply_id, patient_guid, hospital_guid, -1,appToken,
				httpRequestListener);
	}

	/**
	 * Adds an empty remark and delegates to the full overload.
	 */
	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,long timestamp,String appToken,HttpRequestListener httpRequestListener) {
		doFriendOption( operation, from_guid, to_guid, from_role, to_role, reason, apply_id, patient_guid, hospital_guid, timestamp, "", appToken,
				httpRequestListener);
	}

	/**
	 * Full friend request. All addressing and context fields are sent as given, and the listener
	 * goes to the post call.
	 */
	public void doFriendOption(String operation,String from_guid,String to_guid,String from_role,String to_role,String reason,String apply_id,String patient_guid,String hospital_guid,long timestamp,String remark,String appToken,HttpRequestListener httpRequestListener) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("from_guid", from_guid);
		paramMap.put("to_guid", to_guid);
		paramMap.put("from_role", from_role);
		paramMap.put("to_role", to_role);
		paramMap.put("reason", reason);
		paramMap.put("apply_id", apply_id);
		paramMap.put("patient_guid", patient_guid);
		paramMap.put("hospital_guid", hospital_guid);
		// Only positive timestamps are sent as digits. Zero and negatives, including the -1 from
		// the shortest overload, become 0.
		if(timestamp>0){
			paramMap.put("timestamp", String.valueOf(timestamp));
		}else{
			paramMap.put("timestamp", "0");
        }
		// A null or empty remark is sent as an empty string rather than the text null.
		if(TextUtils.isEmpty(remark)){
			paramMap.put("remark", "");
		}else{
			paramMap.put("remark", remark);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("friend",appToken,httpRequestListener);
	}
	/**
	 * 病患个人信息卡查询
	 * @param operation  模板类别
	 * @param patient_uid 病患id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetPatientInfo(String operation,String patient_uid,String appToken,HttpRequestListener httpRequestListener){
		// Looks a patient up by a single id, with the listener passed to the post call.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("patient_guid", patient_uid);
		paramMap.put("operation", operation);		
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatient",appToken,httpRequestListener);	
	}
	
	/**
	 * 病患个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param patient_guid 病患id
	 * @param patient_xbkp_user 病患id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetPatientInfo(String operation,String doctor_guid,String patient_guid,String patient_xbkp_user,String appToken,HttpRequestListener httpRequestListener){
		// patient_guid and xbkp_user are each sent only when non-empty, so the lookup may carry
		// either id or both.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		paramMap.put("operation", operation);
		if (!TextUtils.isEmpty(patient_guid)){
			paramMap.put("patient_guid", patient_guid);
		}
		if (!TextUtils.isEmpty(patient_xbkp_user)){
			paramMap.put("xbkp_user", patient_xbkp_user);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("getPatient",appToken,httpRequestListener);
	}

	/**
	 * 医生个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctor(String operation,String doctor_guid,String appToken,HttpRequestListener httpRequestListener){
		// Delegates with an empty xbkp_user, which the main overload sends as an empty
		// doctor_xbkp_user.
		this.doGetDoctor(operation, doctor_guid, "", appToken, httpRequestListener);
	}
	
	/**
	 * 医生个人信息卡查询
	 * @param operation  模板类别
	 * @param doctor_guid 医生id
	 * @param xbkp_user 医生xbkp用户id
	 * @param appToken
	 * @param httpRequestListener
	 */
	public void doGetDoctor(String operation,String doctor_guid,String xbkp_user ,String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("operation", operation);
		// Null or empty ids are sent as empty strings, not as the text null that quote would
		// otherwise produce.
		if(TextUtils.isEmpty(doctor_guid))
			paramMap.put("doctor_guid", "");
		else
			paramMap.put("doctor_guid", doctor_guid);
		if(TextUtils.isEmpty(xbkp_user))
			paramMap.put("doctor_xbkp_user", "");
		else
			paramMap.put("doctor_xbkp_user", xbkp_user);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctor",appToken,httpRequestListener);	
	}
	/**
	 * Looks a doctor up by IM id with the fixed operation patient_get_doctor_in_im.
	 */
	public void doGetImDoctor(String imId, String appToken,HttpRequestListener httpRequestListener){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_easemob_user", imId);
		paramMap.put("operation",  "patient_get_doctor_in_im");
		encodeParamMap(paramMap);
		doAsyncRequestPost("getDoctor",appToken,httpRequestListener);	
	}

	//修改预约
		public void doUpdateAppointment(String uid, String appointmentGuid,
				String event, String patientGuid, String address, String time,
				String remark, String operation,String token,
				HttpRequestListener callBack) {

			// Sends all fields as given: uid goes under doctor_guid and remark under memo.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("doctor_guid", uid);
			paramMap.put("appointment_guid", appointmentGuid);
			paramMap.put("event", event);
			paramMap.put("patient_guid", patientGuid);
			paramMap.put("address", address);
			paramMap.put("time", time);
			paramMap.put("memo", remark);
			paramMap.put("operation", operation);
			encodeParamMap(paramMap);
			doAsyncRequestPost("updateAppointment",token, callBack);
		}
	/**
	 * 获取医院和科室信息（老接口）
	 * 
	 * @param hospital_guid
	 * @param userToken
	 * @param callBack
	 */
	public void doGetHospitalDepartmentOld(String hospital_guid,
			String userToken, HttpRequestListener callBack) {
		// Sends the hospital guid to getHospitalDepartment.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospital_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalDepartment", userToken, callBack);
	}

	/**
	 * 获取医院和科室信息(新接口)
	 * 
	 * @param src
	 * @param userToken
	 * @param callBack
	 */
	public void doGetHospitalDepartment(String src, String userToken,
			HttpRequestListener callBack) {
		// Sends src to hospitalDepartment.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("src", src);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartment", userToken, callBack);
	}

	/**
	 * 获得二级地区数组
	 * 
	 * @param operation
	 * @param provinceID
	 */
	public void doGetAreaArray(String operation, String provinceID,
			String userToken, HttpRequestListener callBack) {
		// Sends operation and province id to getAreaArray.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("province_id", provinceID);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getAreaArray", userToken, callBack);
	}

	/**
	 * 获取医生排班表
	 * 
	 * @param hospitalId
	 */
	public void doGetDoctorSchedule(String hospitalId, int flag,
			String departmentId, boolean istimeSlotSchedule,
			String userToken, HttpRequestListener callBack) {
		// hospitalId is sent under doctor_guid and the int flag under from as a decimal string.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", hospitalId);
		paramMap.put("from", String.valueOf(flag));
		paramMap.put("department_id", departmentId);
		encodeParamMap(paramMap);
		String action;
		// The boolean only picks the server method: doctorScheduleV2 when true, doctorSchedule
		// when false.
		if (istimeSlotSchedule) {
			action = "doctorScheduleV2";
		} else {
			action = "doctorSchedule";
		}
		doAsyncRequestPost(action, userToken);
	}

	/**
	 * 获取科室排班表
	 * 
	 * @param hospitalGuid
	 * @param requestType
	 * @param otherDeptId
	 * @param regServiceClass
	 * @param userToken
	 * @param callBack
	 */
	public void doGetDoctorSchedule(String hospitalGuid, int requestType,
			String otherDeptId, String regServiceClass, String userToken,
			HttpRequestListener callBack) {
		// Posts to doctorSchedulePTV2 with regServiceClass added; hospitalGuid goes under
		// doctor_guid and requestType under from.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", hospitalGuid);
		paramMap.put("from", String.valueOf(requestType));
		paramMap.put("department_id", otherDeptId);
		paramMap.put("regServiceClass", regServiceClass);
		encodeParamMap(paramMap);
		doAsyncRequestPost("doctorSchedulePTV2", userToken);
	}

	/**
	 * 获取排班时间段
	 * 
	 * @param infoId
	 */
	public void doGetDoctorSchduleTime(String infoId, String userToken,
			HttpRequestListener callBack) {
		// Sends infoId to doctorAppointmentTime.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("infoId", infoId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("doctorAppointmentTime", userToken);
	}

	/**
	 * 获取指定医院参数列表
	 * 
	 * @param config_id
	 * @param hospital_guid
	 * @param callBack
	 */
	public void getHospitalConfigInfo(String config_id, String hospital_guid,
			String userToken, HttpRequestListener callBack) {
		// Sends the config id and hospital guid to getHospitalConfigInfo; getConfigInfo posts the
		// same fields.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("config_id", config_id);
		paramMap.put("hospital_guid", hospital_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("getHospitalConfigInfo", userToken);
	}

	/**
	 * 发送就诊卡验证码
	 * 
	 * @param operation
	 * @param card_id
	 */
	public void doregistrationCardConfirmCodeSend(String operation,
			String card_id, String userToken, HttpRequestListener callBack) {
		// Registers the listener first, then sends operation and card_id to
		// registrationCardConfirmCodeSend.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("card_id", card_id);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardConfirmCodeSend", userToken);
	}

	/**
	 * 提交挂号
	 * 
	 * @param chp120_dept
	 * @param doctor_id
	 * @param card_id
	 * @param health_card_id
	 * @param time
	 * @param startTime
	 * @param endTime
	 * @param timeSlotSeq
	 * @param dr_qn
	 * @param confirm_code
	 * @param uid
	 * @param listener
	 */
	public void registerAppointmentCreate(String chp120_dept, String doctor_id,
			String card_id, String health_card_id, String time,
			String startTime, String endTime, String timeSlotSeq, String dr_qn,
			String confirm_code, String uid, HttpRequestListener listener) {
		// Creates an appointment. The card, time window and sequence fields are each sent only
		// when non-empty, while infoId (from dr_qn), confirm_code and a fixed responseVersion of 1
		// are always sent. The uid argument is used as the token.
		this.setRequestCallBack(listener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("deptIdFromHIS", chp120_dept);
		paramMap.put("doctor_guid", doctor_id);
		
		//患者就诊卡号，注意和身份证号码区别
		if(!TextUtils.isEmpty(health_card_id)){
			paramMap.put("health_card_id", health_card_id);
		}
		
		if (!TextUtils.isEmpty(card_id)) {
			paramMap.put("card_id", card_id);
		}
		
		paramMap.put("time", time);
		
		if(!TextUtils.isEmpty(startTime)){
			paramMap.put("startTime", startTime);
		}
		
		if(!TextUtils.isEmpty(endTime)){
			paramMap.put("endTime", endTime);
		}
		
		if(!TextUtils.isEmpty(timeSlotSeq)){
			paramMap.put("timeSlotSeq", timeSlotSeq);
		}
		
		paramMap.put("infoId", dr_qn);
		paramMap.put("confirm_code", confirm_code);
		// Fixed response version 1; getPaymentResultInfoV2 adds the same field.
		paramMap.put("responseVersion", "1");
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentCreateByTimeSlot", uid);
	}

	/**
	 * 提交预约
	 * 
	 * @param chp120_dept
	 * @param doctor_id
	 * @param card_id
	 * @param health_card_id
	 * @param time
	 * @param time_slot
	 * @param startTime
	 * @param endTime
	 * @param timeSlotSeq
	 * @param dr_qn
	 * @param confirm_code
	 * @param uid
	 * @param listener
	 */
	public void registerAppointmentCreatePT(String chp120_dept,
			String doctor_id, String card_id, String health_card_id, String time, String time_slot,
			String startTime, String endTime, String timeSlotSeq, String dr_qn,
			String confirm_code, String uid, HttpRequestListener listener) {
		// Same fields as registerAppointmentCreate plus time_slot and without responseVersion,
		// posted to registerAppointmentCreateByTimeSlotPT with uid as the token.
		this.setRequestCallBack(listener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("deptIdFromHIS", chp120_dept);
		paramMap.put("doctor_guid", doctor_id);
		
		if (!TextUtils.isEmpty(card_id)) {
			paramMap.put("card_id", card_id);
		}
		
		if(!TextUtils.isEmpty(health_card_id)){
			paramMap.put("health_card_id", health_card_id);
		}
		
		paramMap.put("time", time);
		paramMap.put("time_slot", time_slot);
		
		if(!TextUtils.isEmpty(startTime)){
			paramMap.put("startTime", startTime);
		}
		
		if(!TextUtils.isEmpty(endTime)){
			paramMap.put("endTime", endTime);
		}
		
		if(!TextUtils.isEmpty(timeSlotSeq)){
			paramMap.put("timeSlotSeq", timeSlotSeq);
		}
		
		paramMap.put("infoId", dr_qn);
		paramMap.put("confirm_code", confirm_code);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentCreateByTimeSlotPT", uid);

	}

	/**
	 * @param department_id
	 * @param return_type
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalDepartmentDoctorArraySortByTitle(String department_id,
			String return_type, String uid, HttpRequestListener remoteListener) {
		// type is sent only when return_type is non-empty.
		this.setRequestCallBack(remoteListener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("department_id", department_id);
		if (!TextUtils.isEmpty(return_type)) {
			paramMap.put("type", return_type);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalDepartmentDoctorArraySortByTitle", uid);
	}

	/**
	 * 按排班筛选科室医生
	 * 
	 * @param type
	 * @param department_id
	 * @param parent_deptId
	 * @param filter_date
	 * @param uid
	 * @param callBack
	 */
	public void hospitalDepartmentDoctorArrayFilterBySchedule(int type,
			String department_id, String parent_deptId, String filter_date,
			String uid, HttpRequestListener callBack) {
		// type goes as a decimal string, while department, parent department and date are each
		// optional.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", String.valueOf(type));
		if (!TextUtils.isEmpty(department_id)) {
			paramMap.put("department_id", department_id);
		}
		if (!TextUtils.isEmpty(parent_deptId)) {
			paramMap.put("parent_deptId", parent_deptId);
		}
		if (!TextUtils.isEmpty(filter_date)) {
			paramMap.put("date", filter_date);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("doctorResgistration4DaysV2", uid);
	}

	public void internetHospitalDepartmentDoctorArrayFilterBySchedule(
			int type, String department_id, String parent_deptId,
			String filter_date, String uid, HttpRequestListener callBack) {
		// Same filter fields as the method above, posted to internetDoctorResgistration.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", String.valueOf(type));
		if (!TextUtils.isEmpty(department_id)) {
			paramMap.put("department_id", department_id);
		}
		if (!TextUtils.isEmpty(parent_deptId)) {
			paramMap.put("parent_deptId", parent_deptId);
		}
		if (!TextUtils.isEmpty(filter_date)) {
			paramMap.put("date", filter_date);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("internetDoctorResgistration", uid);
	}

	/**
	 * @param page_no
	 * @param page_size
	 * @param uid
	 * @param remoteListener
	 */
	public void myAppointmentHospitalDoctorArray(int page_no, int page_size,
			String uid, HttpRequestListener remoteListener) {
		// Paged list of doctors from past appointments, uid used as the token.
		this.setRequestCallBack(remoteListener);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("page_no", String.valueOf(page_no));
		paramMap.put("page_size", String.valueOf(page_size));
		encodeParamMap(paramMap);
		doAsyncRequestPost("myAppointmentHospitalDoctorArray", uid);
	}

	/**
	 * @param uid
	 * @param callBack
	 */
	public void doGetRegistrationCardList(String uid, HttpRequestListener callBack) {
		// Card list request with an empty params object.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardList", uid);
	}

	/**
	 * @param hospitalId
	 * @param name
	 * @param idCard
	 * @param telephone
	 * @param confirm_code
	 * @param uid
	 * @param callBack
	 */
	public void doQueryRegistrationCardListByInfo(String hospitalId, String name,
			String idCard, String telephone, String confirm_code, String uid,
			HttpRequestListener callBack) {
		// mobile and confirm_code are added only when Utils.isNotBlank accepts them; name, id card
		// and hospital are always sent.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospitalId);
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		if (Utils.isNotBlank(confirm_code)) {
			paramMap.put("confirm_code", confirm_code);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardQueryByInfo", uid);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doQueryRegistrationCardListById(String cardId, String uid,
			HttpRequestListener callBack) {
		// Looks a card up by card_id.
		this.setRequestCallBack(callBack);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardQueryByCardId", uid);
	}

	/**
	 * @param hospitalId
	 * @param name
	 * @param idCard
	 * @param gender
	 * @param telephone
	 * @param card_no
	 * @param confirm_code
	 * @param uid
	 * @param callBack
	 */
	public void doAddRegistrationCard(String hospitalId, String name,
			String idCard, String gender, String telephone, String card_no,
			String confirm_code, String uid, HttpRequestListener callBack) {
		// Adds a card: name, id card, gender and confirm code are always sent, mobile and card_no
		// only when not blank. The listener goes to the post call.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("hospital_guid", hospitalId);
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		paramMap.put("gender", gender);
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		if (Utils.isNotBlank(card_no)) {
			paramMap.put("card_no", card_no);
		}
		paramMap.put("confirm_code", confirm_code);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardAdd", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doDeleteRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		// Deletes a card by card_id.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardDelete", uid, callBack);
	}

	/**
	 * @param name
	 * @param idCard
	 * @param gender
	 * @param telephone
	 * @param confirm_code
	 * @param his_card
	 * @param relation_code
	 * @param card_type
	 * @param uid
	 * @param callBack
	 */
	public void doAddHospitalRegistrationCard(String name, String idCard,
			String gender, String telephone, String confirm_code,
			String his_card, String relation_code, String card_type,
			String uid, HttpRequestListener callBack) {
		// mobile is checked with Utils.isNotBlank while his_card, relation_code and card_type use
		// TextUtils.isEmpty; confirm_code is always sent.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("name", name);
		paramMap.put("id_card", idCard);
		paramMap.put("gender", gender);
		if (Utils.isNotBlank(telephone)) {
			paramMap.put("mobile", telephone);
		}
		paramMap.put("confirm_code", confirm_code);
		if (!TextUtils.isEmpty(his_card)) {
			paramMap.put("his_card", his_card);
		}
		if (!TextUtils.isEmpty(relation_code)) {
			paramMap.put("relation_code", relation_code);
		}
		if (!TextUtils.isEmpty(card_type)) {
			paramMap.put("card_type", card_type);
		}
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardAdd", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doDeleteHospitalRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		// Deletes a hospital card by card_id.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardDelete", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void doRefreshHospitalRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		// Refreshes a hospital card by card_id.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardRefresh", uid, callBack);
	}

	/**
	 * @param cardId
	 * @param uid
	 * @param callBack
	 */
	public void setDefaultRegistrationCard(String cardId, String uid,
			HttpRequestListener callBack) {
		// Marks a card as the default by card_id.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationCardDefault", uid, callBack);
	}
	
	/**
	 * 绑定就诊卡
	 * @param cardId
	 * @param card_no
	 * @param uid
	 * @param callBack
	 */
	public void doBindRegistrationCard(String cardId, String card_no,
			String uid, HttpRequestListener callBack){
		// Binds a card number to a card id; both are always sent.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("card_id", cardId);
		paramMap.put("card_no", card_no);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardBind", uid, callBack);
	}

	/**
	 * 发送就诊卡验证码，card_no 不会被发送
	 * @param operation
	 * @param cardId
	 * @param card_no
	 * @param uid
	 * @param callBack
	 */
	public void  doSendRegistrationCardConfirmCode(String operation, String cardId,
			String card_no, String uid, HttpRequestListener callBack) {
		// Posts to the same server method as doregistrationCardConfirmCodeSend, passing the
		// listener directly instead of registering it first.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("operation", operation);
		paramMap.put("card_id", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registrationCardConfirmCodeSend", uid, callBack);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegisterAppointmentPendingArray(String uid,
			HttpRequestListener remoteListener) {
		// This and the next three list requests each send an empty params object and pass the
		// listener to the post call.
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegisterAppointmentPendingArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegisterAppointmentFinishedArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegisterAppointmentFinishedArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegistrationPendingArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationPendingArray", uid,
				remoteListener);
	}

	/**
	 * @param uid
	 * @param remoteListener
	 */
	public void hospitalRegistrationFinishedArray(String uid,
			HttpRequestListener remoteListener) {
		Map<String, String> paramMap = new HashMap<String, String>();
		encodeParamMap(paramMap);
		doAsyncRequestPost("hospitalRegistrationFinishedArray", uid,
				remoteListener);
	}

	/**
	 * @param doctor_guid
	 * @param uid
	 * @param remoteListener
	 */
	public void registerAppointmentDefaultCardGet(String doctor_guid,
			String uid, HttpRequestListener remoteListener) {
		// Sends doctor_guid to registerAppointmentDefaultCardGet.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentDefaultCardGet", uid,
				remoteListener);
	}

	/**
	 * @param doctor_guid
	 * @param uid
	 * @param remoteListener
	 */
	public void registerSpecialAppointmentDefaultCardGet(String doctor_guid,
			String uid, HttpRequestListener remoteListener) {
		// Same field as registerAppointmentDefaultCardGet, posted to the PT method.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("doctor_guid", doctor_guid);
		encodeParamMap(paramMap);
		doAsyncRequestPost("registerAppointmentDefaultCardGetPT", uid,
				remoteListener);
	}

	/**
	 * 
	 * @param cardId
	 * @param userToken
	 * @param remoteListener
	 */
	public void getMedicalCardChargeInfo(String cardId, String userToken,
			HttpRequestListener remoteListener) {
		// Sends the card under the camel-case cardId key.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("cardId", cardId);
		encodeParamMap(paramMap);
		doAsyncRequestPost("medicalCardChargeInfo", userToken, remoteListener);
	}
	/**
	 * 获取预约注意
	 * @param type
	 * @param userToken
	 * @param callBack
	 */
	public void getAppointmentNotice(String type,String userToken,
			HttpRequestListener callBack){
		// Sends the notice type to appointmentNotice.
		Map<String ,String> paramMap = new HashMap<String, String>();
		paramMap.put("type", type);
		encodeParamMap(paramMap);
		doAsyncRequestPost("appointmentNotice", userToken,callBack);
	}
	
	//获取就医指南
		public void getGuideArray(String hospitalGuid, int pageIndex, int pageSize,String token,HttpRequestListener listener){
			// pageIndex and pageSize go as decimal strings, with the camel-case hospitalGuid key.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			encodeParamMap(paramMap);
			doAsyncRequestPost("getGuideArray",token,listener);
		}

		//获得健康知识列表
		public void getHealthKnowledgeArray(String hospitalGuid, int pageIndex, int pageSize,String token,String type,HttpRequestListener listener){
			// Same paging as getGuideArray plus the knowledge type.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			paramMap.put("type", type);
			encodeParamMap(paramMap);
			doAsyncRequestPost("getHealthKnowledgeArray",token,listener);
		}

		//获取便民服务
		public void getServiceArray(String hospitalGuid, int pageIndex, int pageSize,String token,HttpRequestListener listener){
			// Same paging and hospital key as getGuideArray.
			Map<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("hospitalGuid", hospitalGuid);
			paramMap.put("pageIndex", String.valueOf(pageIndex));
			paramMap.put("pageSize", String.valueOf(pageSize));
			encodeParamMap(paramMap);
			doAsyncRequestPost("getServiceArray",token,listener);
		}
		
		//更新新闻阅读
		public void updateInfoStatus(String type,long id,String token,HttpRequestListener listener){
			// id is a long put into the map and quoted on encoding; operation is fixed to read.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("type", type);
			paramMap.put("id", id);
			paramMap.put("operation", "read");
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("updateInfoStatus",token,listener);
		}
		//意见反馈
		public void doFeedback(String content,String contact,String token,HttpRequestListener listener){
			// Sends contact and content; a null contact arrives as the text null.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("contact", contact);
			paramMap.put("content", content);
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("createFeedback",token,listener);
		}
		//获取联系方式
		public void doContactGroup(String token,HttpRequestListener listener){
			// No params are encoded in this method before posting getFeedbackNotice.
			doAsyncRequestPost("getFeedbackNotice",token,listener);
		}
		
		//查询有无待支付账单
		public void getBillStatus(String cardId,String health_card_id,String token,HttpRequestListener listener){
			// Checks for unpaid bills with a fixed first page: type 2, pageIndex 0 and pageSize
			// 20. card_id and health_card_id are each sent only when non-empty.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			if(!TextUtils.isEmpty(cardId))
			paramMap.put("card_id", cardId);
			if(!TextUtils.isEmpty(health_card_id))
				paramMap.put("health_card_id", health_card_id);
			paramMap.put("type", "2");
			paramMap.put("pageIndex", "0");
			paramMap.put("pageSize", "20");
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("getBillList",token,listener);
		}
		//查询列表
		public void getBillList(String cardId,String health_card_id,String type,String pageIndex,String pageSize,String token,HttpRequestListener listener){
			// General form of getBillStatus, with type and paging given by the caller as strings.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			if(!TextUtils.isEmpty(cardId))
			paramMap.put("card_id", cardId);
			if(!TextUtils.isEmpty(health_card_id))
				paramMap.put("health_card_id", health_card_id);
			paramMap.put("type", type);
			paramMap.put("pageIndex", pageIndex);
			paramMap.put("pageSize", pageSize);
			
			encodeParamMap(paramMap);
			doAsyncRequestPost("getBillList",token,listener);
		}
	


    /**
     * 快捷支付客户端调用支付
     *
     * @param type   留学、死免 type：case，patient
     * @param id
     * @param cardId
     */
    public void pay(String type, String confirmCode, String id, String cardId,
                    String token, HttpRequestListener httpRequestListener) {
        // Sends all four payment fields as given.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("type", type);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("id", id);
        paramMap.put("card_id", cardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("pay", token, httpRequestListener);
    }

    /**
     * 账单详情
     *
     * @param billId
     * @param token
     */
    public void getBillDetailById(String billId,
                                  String token,
                                  HttpRequestListener httpRequestListener) {
        // Sends the bill id under billId.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("billId", billId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getBillDetailById", token, httpRequestListener);
    }

    /**
     * 检查是否可注册
     *
     * @param token
     * @param httpRequestListener
     */
    public void checkRegistrable(String token, HttpRequestListener httpRequestListener) {
        // Posts checkRegistrable without encoding any params here.
        doAsyncRequestPost("checkRegistrable", token, httpRequestListener);
    }

    /**
     * 在线客服欢迎语
     *
     * @param name  客服
     * @param token
     * @param httpRequestListener
     */
    public void doOnlineHelpWelcome(String name, String token, HttpRequestListener httpRequestListener) {
        // Sends the customer service name under customer_service.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("customer_service", name);
        encodeParamMap(paramMap);
        doAsyncRequestPost("onlineHelpWelcome", token, httpRequestListener);
    }

    /**
     * 获取科室专家医生的周排班
     *
     * @param departmentId
     * @param token
     * @param httpRequestListener
     */
    public void hospitalDepartmentExpertDoctorWeekSchedule(String departmentId, String token,
                                                           HttpRequestListener httpRequestListener) {
        // operation is fixed to all.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("department_id", departmentId);
        paramMap.put("operation", "all");
        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalDepartmentExpertDoctorWeekSchedule", token, httpRequestListener);
    }

    /**
     * 获取支付流水
     *
     * @param token
     * @param state 0 为全部，1为死免挂号，2为死免缴费，3为后免缴费，4为留学缴费
     */
    public void getPaymentList(int state, int pageIndex, int pageCount,
                               String token,
                               HttpRequestListener httpRequestListener) {
        // The int arguments are put as boxed values and quoted on encoding, so state 1 is sent as
        // "1". The three payment list versions differ only in the server method.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentList", token, httpRequestListener);
    }

    /**
     * @param state
     * @param pageIndex
     * @param pageCount
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentListV2(int state, int pageIndex, int pageCount,
                                 String token,
                                 HttpRequestListener httpRequestListener) {
        // Same fields as getPaymentList, posted to getPaymentListV2.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentListV2", token, httpRequestListener);
    }

    /**
     * @param state
     * @param pageIndex
     * @param pageCount
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentListV3(int state, int pageIndex, int pageCount,
                                 String token,
                                 HttpRequestListener httpRequestListener) {
        // Same fields as getPaymentList, posted to getPaymentListV3.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", state);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageCount);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getPaymentListV3", token, httpRequestListener);
    }


    /**
     * 获取生成订单的交易单号
     *
     * @param channel     微信、支付宝 1：wechat pay, 2：ailpay
     * @param src_type    来源：case 病例， patient 缴费
     * @param src_id
     * @param card_id
     * @param token
     * @param httpRequestListener
     */
    public void getOutTradeNo(String channel, String src_type, String src_id, String card_id,
                              String token, HttpRequestListener httpRequestListener) {
        // All four trade fields are sent as given, null values as the text null.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("channel", channel);
        paramMap.put("src_type", src_type);
        paramMap.put("src_id", src_id);
        paramMap.put("card_id", card_id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getOutTradeNo", token, httpRequestListener);
    }

    /**
     * 调用客户端提示支付成功
     *
     * @param out_trade_no
     * @param resultStatus
     * @param total_fee
     * @param token
     * @param httpRequestListener
     */
    public void thirdPartyPay(String out_trade_no, String resultStatus, String total_fee,
                              String token, HttpRequestListener httpRequestListener) {
        // Sends out_trade_no, resultStatus and total_fee as given.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("out_trade_no", out_trade_no);
        paramMap.put("resultStatus", resultStatus);
        paramMap.put("total_fee", total_fee);
        encodeParamMap(paramMap);
        doAsyncRequestPost("thirdPartyPay", token, httpRequestListener);
    }


    /**
     * 获取App分享
     *
     * @param httpRequestListener
     */
    public void getShareAppConfig(HttpRequestListener httpRequestListener) {
        // Posts shareApp with an empty token and no params encoded here.
        this.setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("shareApp", "");
    }

    /**
     * 获取医生分享
     */
    public void getShareDoctorConfig(String token, HttpRequestListener httpRequestListener) {
        // Posts shareDoctor91QRCode with the token and no params encoded here.
        this.setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("shareDoctor91QRCode", token);
    }


    /**
     * 获取医院科室和医生
     *
     * @param hospitalGuid
     * @param token
     * @param httpRequestListener
     */
    public void doGetHospitalDoctorDepartment(String hospitalGuid,
                                              String token,
                                              HttpRequestListener httpRequestListener) {
        // Delegates with an empty filter, which the full overload leaves out.
        doGetHospitalDoctorDepartment(hospitalGuid, token, "", httpRequestListener);
    }

    /**
     * 获取医院科室和医生
     *
     * @param hospitalGuid
     * @param token
     * @param filterType   值为“Department_Sys”：科室名称只获取全日制的科室
     */
    public void doGetHospitalDoctorDepartment(String hospitalGuid,
                                              String token, String filterType,
                                              HttpRequestListener httpRequestListener) {
        // type is sent only for a non-empty filter.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("hospital_guid", hospitalGuid);
        if (!TextUtils.isEmpty(filterType)) {
            paramMap.put("type", filterType);
        }
        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalDoctorDepartment", token, httpRequestListener);
    }

    /**
     * 获取个人的聊天设置
     *
     * @param xbkpUser
     * @param token
     * @param httpRequestListener
     */
    public void getChatSetting(String xbkpUser, String token,
                               HttpRequestListener httpRequestListener) {
        // hospital_guid comes from AppSharedPreferencesHelper, not from an argument.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("xbkp_user", xbkpUser);
        paramMap.put("hospital_guid", AppSharedPreferencesHelper.getCurrentHospitalGuid());
        encodeParamMap(paramMap);
        doAsyncRequestPost("getUserMainInfo", token, httpRequestListener);
    }


    /**
     * 住院缴费详情
     */
    public void getInPatientBillDetailById(String pid, String token, HttpRequestListener httpRequestListener) {
        // The listener is both registered and passed to the post call; pid is sent as billId.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("billId", pid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getInPatientBillDetailById", token, httpRequestListener);
    }


    /**
     * 获取医院下医生分页列表
     *
     * @param operation 操作类型/ 1、选择全部科室 2、选择科室
     * @param guid      医院guid
     * @param token     授权码
     */
    public void doHospitalDetail(String operation,
                                 String guid, String token, HttpRequestListener httpRequestListener) {
        this.setRequestCallBack(httpRequestListener);
        // Sends the hospital guid and operation to getHospital, with the listener registered
        // beforehand.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("hospital_guid", guid);
        paramMap.put("operation", operation);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getHospital", token);
    }


    /**
     * 票据获取绑卡信息
     *
     * @param token
     */
    public void getHospitalRegistrationCardGetDefault(String token, HttpRequestListener httpRequestListener) {
        // The listener is registered and also passed to the post call; no params are encoded here.
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("hospitalRegistrationCardGetDefault", token, httpRequestListener);
    }


    /**
     * 创建群组
     *
     * @param groupName 群组名称
     * @param xbkpUsers 群成员 xbkp_user,xbkp_user
     * @param token     授权码
     */
    public void doCreateGroupChat(String groupName, String xbkpUsers,
                                  String token, HttpRequestListener httpRequestListener) {
        // xbkpUsers is one string and is sent quoted, not as a JSON array.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("group_name", groupName);
        paramMap.put("member_xbkp_users", xbkpUsers);
        encodeParamMap(paramMap);
        doAsyncRequestPost("createGroupChat", token, httpRequestListener);
    }

    /**
     * 获取群组详情
     *
     * @param groupId
     * @param token
     * @param httpRequestListener
     */
    public void getGroupChatDetail(String groupId, String token,
                                   HttpRequestListener httpRequestListener) {
        // Sends group_id to getGroupChatDetail.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getGroupChatDetail", token, httpRequestListener);
    }

    /**
     * 加入群组
     *
     * @param groupId   群组ID
     * @param xbkpUsers xbkp_user,xbkp_user
     * @param token
     * @param httpRequestListener
     */
    public void joinGroupChat(String groupId, String xbkpUsers, String token,
                              HttpRequestListener httpRequestListener) {
        // Adds the given members, one string, to a group.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("member_xbkp_users", xbkpUsers);
        encodeParamMap(paramMap);
        doAsyncRequestPost("joinGroupChat", token, httpRequestListener);
    }

    /**
     * 退出群组
     *
     * @param groupId
     * @param xbkpUser
     * @param token
     * @param httpRequestListener
     */
    public void quitGroupChat(String groupId, String xbkpUser, String token,
                              HttpRequestListener httpRequestListener) {
        // Removes one user from a group.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("xbkp_user", xbkpUser);
        encodeParamMap(paramMap);
        doAsyncRequestPost("quitGroupChat", token, httpRequestListener);
    }

    /**
     * 群组改名
     *
     * @param groupId
     * @param groupName
     * @param token
     * @param httpRequestListener
     */
    public void renameGroupChat(String groupId, String groupName, String token,
                                HttpRequestListener httpRequestListener) {
        // Sends the group id and the new name.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("group_name", groupName);
        encodeParamMap(paramMap);
        doAsyncRequestPost("renameGroupChat", token, httpRequestListener);
    }

    /**
     * 更改群组用户配置 @AppSettingHelper
     *
     * @param groupId
     * @param key
     * @param value
     * @param token
     * @param httpRequestListener
     */
    public void updateGroupChatUserSetting(String groupId, String key, String value,
                                           String token, HttpRequestListener httpRequestListener) {
        // Sends the group id with one setting key and value.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("setting_key", key);
        paramMap.put("setting_value", value);
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateGroupChatUserSetting", token, httpRequestListener);
    }

    /**
     * 删除群组
     *
     * @param groupId
     * @param token
     * @param httpRequestListener
     */
    public void dismissGroupChat(String groupId, String token,
                                 HttpRequestListener httpRequestListener) {
        // Sends the group id to dismissGroupChat.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("dismissGroupChat", token, httpRequestListener);
    }

    /**
     * 获取用户群组列表
     *
     * @param keyWord 过滤条件，为空时不传
     * @param token
     * @param httpRequestListener
     */
    public void doGetGroupChat(String keyWord, String token,
                               HttpRequestListener httpRequestListener) {
        Map<String, String> paramMap = new HashMap<>();
        // StringUtil.isEmpty decides whether the filter is left out, so an empty keyword gives {}.
        if (!StringUtil.isEmpty(keyWord)) {
            paramMap.put("filter", keyWord);
        }
        encodeParamMap(paramMap);
        doAsyncRequestPost("listUserGroupChat", token, httpRequestListener);

    }


    /**
     * 获取小点信息
     * H、互通 E、发现 M、钱包
     */
    public void getRedPointInfo(String token, HttpRequestListener httpRequestListener) {
        // Registers and passes the listener; no params are encoded here.
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("getRedPointInfo", token, httpRequestListener);
    }


    /**
     * 通知客服无应答
     *
     * @param id 客服
     */
    public void fifteenNoAnswer(String id, String token, HttpRequestListener httpRequestListener) {
        // Sends the id under customer_service.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customer_service", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("fifteenNoAnswer", token, httpRequestListener);
    }

    /**
     * 扫码获取信息
     *
     * @param token
     * @param httpRequestListener
     */
    public void getQRCodeInfo(String codeInfo, String token, HttpRequestListener httpRequestListener) {
        // Sends the scanned text under info.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("info", codeInfo);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getQRCodeInfo", token, httpRequestListener);
    }

    /**
     * Sends the patient id under patient_guid with the referral as given.
     */
    public void updateReferral(String id, String referral, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("patient_guid", id);
        paramMap.put("referral", referral);
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateReferral", token, httpRequestListener);
    }


    /**
     * Sends the id under xbkp_doctor_guid to patientMedalStatus.
     */
    public void patientMedalStatus(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("xbkp_doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientMedalStatus", token, httpRequestListener);
    }


    /**
     * Sends the id under doctor_guid to doctorMedal.
     */
    public void getDoctorMedalList(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorMedal", token, httpRequestListener);
    }

    /**
     * Same field as patientMedalStatus, posted to patientMedalClick.
     */
    public void patientMedalClick(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("xbkp_doctor_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientMedalClick", token, httpRequestListener);
    }


    /**
     * keyword is always sent, even when null.
     */
    public void queryFavorate(String keyword, int pageNo, int pageSize, String token,
                              HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keyword", keyword);
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("queryFavorate", token, httpRequestListener);
    }

    /**
     * The int id is sent as a decimal string.
     */
    public void delFavorate(int id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", String.valueOf(id));
        encodeParamMap(paramMap);
        doAsyncRequestPost("delFavorate", token, httpRequestListener);
    }


    /**
     * Posts tiJianInfo with no params encoded here.
     */
    public void tiJianInfo(String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("tiJianInfo", token, httpRequestListener);
    }


    /**
     * @param groupId 分组id
     * @param groupName 分组名称
     * @param token 登陆凭证
     * @param httpRequestListener
     */
    public void getGroupChatQRCode(String groupId, String groupName,String token, HttpRequestListener httpRequestListener) {
        // String.valueOf turns a null group id or name into the text null before quoting.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", String.valueOf(groupId));
        paramMap.put("group_name", String.valueOf(groupName));
        encodeParamMap(paramMap);
        doAsyncRequestPost("getGroupChatQRCode", token, httpRequestListener);
    }


    /**
     * 发现
     *
     * @param token
     * @param httpRequestListener
     */
    public void getDoctorDiscover(int pageNo, int pageSize, String token, HttpRequestListener httpRequestListener) {
        // The listener is only registered; the post call receives just the method and token.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorDiscover", token);
    }

    /**
     * Sends the patient id under patient_guid to doctorTop5.
     */
    public void getFamilyAndStarDoctors(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("patient_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorTop5", token, httpRequestListener);
    }

    /**
     * Sends the id under hospital_guid.
     */
    public void getNewsTypeArray(String id, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("hospital_guid", id);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getNewsTypeArray", token);
    }

    /**
     * The int status is sent as a decimal string.
     */
    public void updateShowMobileStatus(int showMobile, String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("status", String.valueOf(showMobile));
        encodeParamMap(paramMap);
        doAsyncRequestPost("updateShowMobileStatus", token);
    }

    /**
     * @param doctorGuid
     * @param catagory   咨询状态 1 待接收  2 待处理 3 完成, 4 转诊单状态 未处理 6 已处理 7 咨询 All 所有状态
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void getOrderList(String doctorGuid, int catagory, int pageNo, int pageSize,
                             String token, HttpRequestListener httpRequestListener) {
        // catagory is sent under order_type as a decimal string.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("order_type", String.valueOf(catagory));
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorGetConsultationList", token);
    }


    /**
     * Uses the camel-case pageNo and pageSize keys.
     */
    public void getTransferOrderList(int pageNo, int pageSize,
                                     String token, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pageNo", String.valueOf(pageNo));
        paramMap.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorTransferList", token);
    }


    /**
     * 订单详细
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void doctorGetDealInfo(String orderId,
                                  String token, HttpRequestListener httpRequestListener) {
        // Sends the order id under order_id to doctorGetOrderDetail.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorGetOrderDetail", token);
    }


    /**
     * 开始会诊
     *
     * @param orderGuid
     * @param token
     * @param httpRequestListener
     */
    public void confCall(String orderGuid,
                         String token, HttpRequestListener httpRequestListener) {
        // Sends the order guid under guid.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("guid", orderGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("confCall", token);
    }


    /**
     * 查询咨询医生列表
     *
     * @param pageIndex
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void queryConsultantDoctors(int pageIndex, int pageSize,
                                       String token, HttpRequestListener httpRequestListener) {
        // pageIndex is sent under page_no.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageIndex));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("queryConsultantDoctors", token);
    }


    /**
     * 获取咨询支付表单
     *
     * @param token
     * @param orderId
     * @param doctorGuid
     */
    public void go2ConsultPayForm(String orderId, String doctorGuid, String token,
                                  HttpRequestListener httpRequestListener) {
        // Sends orderId and doctor_guid to go2ConsultPayForm.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost("go2ConsultPayForm", token);
    }


    /**
     * 获取咨询支付表单
     *
     * @param token
     * @param orderId
     * @param doctorGuid
     */
    public void go2ConsultPayForm(String orderId, String doctorGuid, String consult_type,
                                  String token, HttpRequestListener httpRequestListener) {
        // Adds consult_type to the two-field form and posts to the same method.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("consult_type", consult_type);
        encodeParamMap(paramMap);
        doAsyncRequestPost("go2ConsultPayForm", token);
    }

    /**
     * @param doctorGuid
     * @param describe
     * @param phone
     * @param type       1--图文，2--视频
     * @param channelId
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getPaymentVoucher(String doctorGuid,String type,String describe,
                                  String phone, String channelId,
                                  String orderId, String token, HttpRequestListener httpRequestListener) {
        // describe goes under description, phone under telephone, and type under consult_type.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("description", describe);
        paramMap.put("telephone", phone);
        paramMap.put("channel_id", channelId);
        paramMap.put("order_id", orderId);
        paramMap.put("consult_type", type);
        encodeParamMap(paramMap);
        doAsyncRequestPost("orderAdvice", token);
    }

    /**
     * 咨询单
     *
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequestListener
     */
    public void getConsultationList(int pageNo, int pageSize, String token, HttpRequestListener httpRequestListener) {
        // Paged consultation list for the patient.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientGetConsultationList", token);
    }

    /**
     * 取消面诊订单
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getCancelFaceConsultationList(String orderId,
                                              String token, HttpRequestListener httpRequestListener) {
        // Sends orderId to cancelFaceConsultationOrder.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("cancelFaceConsultationOrder", token);
    }

    /**
     * 取消网络图文订单
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getCancelConsultationList(String orderId, String token, HttpRequestListener httpRequestListener) {
        // Sends orderId to cancelImageTextConsultationOrder.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("cancelImageTextConsultationOrder", token);
    }


    /**
     * 订单详细
     *
     * @param orderId
     * @param token
     * @param httpRequestListener
     */
    public void getConsultationDetail(String orderId, String token, HttpRequestListener httpRequestListener) {
        // Sends order_id to patientGetDealInfo.
        setRequestCallBack(httpRequestListener);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientGetDealInfo", token);
    }

    /**
     * 获取个人档案列表
     */
    public void getPatientCommunicaiton(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends operation get with paging.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", "get");
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("patientCommunication", currentUserToken);
    }

    /**
     * 保存个人档案
     */
    public void savePatientCommunicaiton(String content, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends operation save with the content.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", "save");
        paramMap.put("content", content);

        encodeParamMap(paramMap);

        doAsyncRequestPost("patientCommunication", currentUserToken);
    }

    /**
     * 提问
     */
    public void addAsk(String cardId, String personId, String content, String currentUserToken, HttpRequestListener httpRequestListener) {
        // card_id and person_id are each optional.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }

        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }

        paramMap.put("content", content);

        encodeParamMap(paramMap);

        // A non-empty person id also switches the server method from addAsk to addAskByPatient.
        if (TextUtils.isEmpty(personId)) {
            doAsyncRequestPost("addAsk", currentUserToken);
        } else {
            doAsyncRequestPost("addAskByPatient", currentUserToken);
        }
    }

    /**
     * 提问列表
     */
    public void queryAsk(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Paged list of asked questions.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("queryAsk", currentUserToken);
    }

    /**
     * 认领问题
     */
    public void doctorClaimQuestion(String questionId, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends the question id to doctorClaimQuestion.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("question_id", questionId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("doctorClaimQuestion", currentUserToken);
    }

    /**
     * Paged question list for one hospital.
     */
    public void getQuestionList(String hospitalGuid, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("hospital_guid", hospitalGuid);
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("getQuestionList", currentUserToken);
    }

    /**
     * Same server method as getQuestionList, with from set to myself_answers and no hospital
     * field.
     */
    public void getAnswerList(int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("from", "myself_answers");
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("getQuestionList", currentUserToken);
    }


    /**
     * 获取住院预约基本信息
     */
    public void getInpatientAppoinmentBasicInfo(String type, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends the type to inpatientAppoinmentBasicInfo.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", type);

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentBasicInfo", currentUserToken);
    }

    /**
     * 获取某次住院预约可以预约的检查项目
     */
    public void getInpatientAppoinmentExamBasicInfo(String cardId, String inPatientNo, String depositFlowNo,
                                                    String mobile, String queryType, String currentUserToken, HttpRequestListener httpRequestListener) {
        // type is fixed to 1. The four identity fields are each optional, while queryType is
        // always sent.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "1");
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        if (!TextUtils.isEmpty(inPatientNo)) {
            paramMap.put("inPatientNo", inPatientNo);
        }
        if (!TextUtils.isEmpty(depositFlowNo)) {
            paramMap.put("depositFlowNo", depositFlowNo);
        }

        if (!TextUtils.isEmpty(mobile)) {
            paramMap.put("mobile", mobile);
        }

        paramMap.put("queryType", queryType);

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentExamBasicInfo", currentUserToken);
    }

    /**
     * 创建住院预约信息
     */
    public void createInpatientAppoinment(String type, String inPatientNo, String name, String mobile,
                                          String confirmCode, String timeSlot, String examId, String comment,
                                          String currentUserToken, HttpRequestListener httpRequestListener) {
        // name, mobile and confirmCode are always sent; inPatientNo, timeSlot, examId and comment
        // only when non-empty.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("type", type);
        if (!TextUtils.isEmpty(inPatientNo)) {
            paramMap.put("inPatientNo", inPatientNo);
        }
        paramMap.put("name", name);
        paramMap.put("mobile", mobile);
        paramMap.put("confirmCode", confirmCode);

        if (!TextUtils.isEmpty(timeSlot)) {
            paramMap.put("timeSlot", timeSlot);
        }


        if (!TextUtils.isEmpty(examId)) {
            paramMap.put("examId", examId);
        }

        if (!TextUtils.isEmpty(comment)) {
            paramMap.put("comment", comment);
        }

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentCreate", currentUserToken);
    }


    /**
     * 查看住院预约列表
     */
    public void inpatientAppointmentList(int pageIndex, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Paged inpatient appointment list using pageIndex and pageSize.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("pageIndex", String.valueOf(pageIndex));
        paramMap.put("pageSize", String.valueOf(pageSize));

        encodeParamMap(paramMap);

        doAsyncRequestPost("inpatientAppoinmentList", currentUserToken);

    }

    /**
     * Same fields and server method as getHospitalConfigInfo.
     */
    public void getConfigInfo(String configId, String hospitalGuid, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("config_id", configId);
        paramMap.put("hospital_guid", hospitalGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getHospitalConfigInfo", currentUserToken);
    }

    /**
     * Posts logout with {} as params.
     */
    public void logout(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("logout", currentUserToken);
    }


    /**
     * 发现视图
     */
    public void discovery(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts {} to patientDiscoveryPageInfo.
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("patientDiscoveryPageInfo", currentUserToken);
    }

    /**
     * 孕婴页面跳转IM
     */
    public void pregnantToIM(String src, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends src to pregnantToIM.
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("src", src);

        encodeParamMap(paramMap);

        doAsyncRequestPost("pregnantToIM", currentUserToken);
    }

    /**
     * 疫苗页面跳转IM
     */

    public void vaccineAssistantToIM(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts {} to vaccineToIM.
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<>();
        encodeParamMap(paramMap);

        doAsyncRequestPost("vaccineToIM", currentUserToken);
    }

    /**
     * 获取建议价格信息
     */
    public void getAdvicePriceInfo(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts getAdvicePriceInfo without encoding any params here.
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("getAdvicePriceInfo", currentUserToken);
    }

    /**
     * 设置建议价格
     */
    public void setAdvicePriceInfo(String facePrice, String callPrice, String videoPrice,
                                   String imageTextPrice, String currentUserToken, HttpRequestListener httpRequestListener) {
        // All four prices are sent as the given strings; the image-text price uses the key
        // ImageTextPrice with a capital I.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("facePrice", facePrice);
        paramMap.put("callPrice", callPrice);
        paramMap.put("videoPrice", videoPrice);
        paramMap.put("ImageTextPrice", imageTextPrice);

        encodeParamMap(paramMap);

        doAsyncRequestPost("setAdvicePriceInfo", currentUserToken);
    }

    /**
     * 获取标签信息
     */

    public void getLabelInfo(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts getLabelInfo without encoding any params here.
        setRequestCallBack(httpRequestListener);

        doAsyncRequestPost("getLabelInfo", currentUserToken);
    }

    /**
     * 设置标签信息
     */
    public void setLabelInfo(String labelOne, String labelTwo, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends both labels as given.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("labelOne", labelOne);
        paramMap.put("labelTwo", labelTwo);

        encodeParamMap(paramMap);

        doAsyncRequestPost("setLabelInfo", currentUserToken);
    }

    /**
     * 转人工接口
     */
    public void dealOperator(String orderId, String dealType, String currentStatus, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends order id, deal type and current status.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("order_id", orderId);
        paramMap.put("deal_type", dealType);
        paramMap.put("current_status", currentStatus);

        encodeParamMap(paramMap);

        doAsyncRequestPost("dealOperator", currentUserToken);
    }


    /**
     * 处方信息接口
     */
    public void prescribeDetailInfo(String operation, String patientXBKPId, String name, String diagnosis, JSONArray medicine,
                                    String remark, int pageNo, int pageSize, String prescriptionId, int type, String currentUserToken, HttpRequestListener httpRequestListener) {
        // The operation decides the extra fields: doctor_prescribe adds patient, name, diagnosis,
        // medicine, remark and type; the two all_prescriptions operations add paging; the two
        // get_prescription operations add prescription_id. Any other operation sends only itself.
        // Encoding goes through encodeParamMapForPrescribeInfo so that medicine stays a JSON
        // array.
        setRequestCallBack(httpRequestListener);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        if (TextUtils.equals("doctor_prescribe", operation)) {
            paramMap.put("patient_xbkp", patientXBKPId);
            paramMap.put("name", name);
            paramMap.put("diagnosis", diagnosis);
            paramMap.put("medicine", medicine); //JSONArray ---> String
            paramMap.put("remark", remark);
            // type is an int; the encoder quotes it, so 1 is sent as "1".
            paramMap.put("type", type);
        }

        if (TextUtils.equals("doctor_all_prescriptions", operation) ||
                TextUtils.equals("patient_all_prescriptions", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        if (TextUtils.equals("doctor_get_prescription", operation) ||
                TextUtils.equals("patient_get_prescription", operation)) {
            paramMap.put("prescription_id", prescriptionId);
        }

        encodeParamMapForPrescribeInfo(paramMap);

        doAsyncRequestPost("prescribeInfo", currentUserToken);
    }

    /**
     * Same call without a prescription id, which is passed on as null.
     */
    public void prescribeInfo(String operation, String patientXBKPId, String name, String diagnosis, JSONArray medicine,
                              String remark, int pageNo, int pageSize, int type, String currentUserToken, HttpRequestListener httpRequestListener) {
        prescribeDetailInfo(operation, patientXBKPId, name, diagnosis, medicine,
                remark, pageNo, pageSize, null, type, currentUserToken, httpRequestListener);
    }


    /**
     * Stages the caller's JSON text under params as it is, with no encoder, so the caller owns its
     * whole structure.
     */
    public void createSignaturePrescription(String paramsJsonStr, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        put("params", paramsJsonStr);
        doAsyncRequestPost("prescribeInfo", currentUserToken);
    }


    /**
     * 用药搜索
     */
    public void medicineSearch(int pageNo, int pageSize, String keyword, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Delegates with newVersion false, so the request goes to medicineSearch.
        medicineSearch(pageNo, pageSize, keyword, currentUserToken, false, httpRequestListener);
    }

    public void medicineSearch(int pageNo, int pageSize, String keyword, String currentUserToken,
                               boolean newVersion, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        paramMap.put("keyword", keyword);

        encodeParamMap(paramMap);

        // newVersion only picks the server method; the fields are the same either way.
        if (newVersion) {
            doAsyncRequestPost("newMedicineSearch", currentUserToken);
        } else {
            doAsyncRequestPost("medicineSearch", currentUserToken);
        }

    }

    /**
     * 将参数拼成 JSON 对象字符串，medicine 原样写入，其余值作为字符串写入
     */
    private void encodeParamMapForPrescribeInfo(Map paramMap) {
        if (paramMap != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append('{');
            String quotaiton = "\"";
            String dotmark = ":";
            String preChar = "";
            Set set = paramMap.entrySet();
            Iterator i = set.iterator();

            while (i.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) i.next();
                String key = entry.getKey();
                // Keys are wrapped in quote marks without escaping, unlike quote in the other
                // encoders, so keys must not contain quote or backslash characters.
                stringBuilder.append(preChar).append(quotaiton).append(key).append(quotaiton).append(dotmark);

                if ("medicine".equals(key)) {
                    stringBuilder.append(paramMap.get(key));
                } else {
                    // Values other than medicine go through String.valueOf and then
                    // JSON.toJSONString, the same steps as quote.
                    stringBuilder.append(JSON.toJSONString(String.valueOf(paramMap.get(key))));
                }
                preChar = ",";
            }
            stringBuilder.append('}');
            put("params", stringBuilder.toString());
        }
    }


    /**
     * prescription_pay adds prescription, delivery and cost; prescription_list adds paging; any
     * other operation sends only the operation.
     */
    public void medicineDealInfo(String operation, String prescriptionId, String deliveryId,
                                 String cost, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        if (TextUtils.equals("prescription_pay", operation)) {
            paramMap.put("prescription_id", prescriptionId);
            paramMap.put("delivery_id", deliveryId);
            paramMap.put("cost", cost);
        } else if (TextUtils.equals("prescription_list", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDealInfo", currentUserToken);
    }

    /**
     * Same fields as medicineDealInfo, posted to medicineDealInfoV2.
     */
    public void medicineDealInfoV2(String operation, String prescriptionId, String deliveryId,
                                   String cost, int pageNo, int pageSize, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        if (TextUtils.equals("prescription_pay", operation)) {
            paramMap.put("prescription_id", prescriptionId);
            paramMap.put("delivery_id", deliveryId);
            paramMap.put("cost", cost);
        } else if (TextUtils.equals("prescription_list", operation)) {
            paramMap.put("page_no", String.valueOf(pageNo));
            paramMap.put("page_size", String.valueOf(pageSize));
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDealInfoV2", currentUserToken);
    }

    /**
     * 收货地址管理
     */
    public void dealDeliveryInfo(String operation, String receiverName, String receiverMobile,
                                 String receiverAddress, String currentUserToken, HttpRequestListener httpRequestListener) {

        // The receiver fields are sent only for operation put.
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap();

        paramMap.put("operation", operation);
        if (TextUtils.equals("put", operation)) {
            paramMap.put("receiver_name", receiverName);
            paramMap.put("receiver_mobile", receiverMobile);
            paramMap.put("receiver_address", receiverAddress);

        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("medicineDeliveryInfo", currentUserToken);
    }

    /**
     * Always sends operation get to medicineDeliveryInfoV2.
     */
    public void dealDeliveryInfoV2(String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("operation", "get");

        encodeParamMap(paramMap);

        doAsyncRequestPost("medicineDeliveryInfoV2", currentUserToken);
    }

    /**
     * 处方支付接口
     */
    public void medicineDealPayment(String channelId, String orderId, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends the channel and order ids.
        setRequestCallBack(httpRequestListener);

        HashMap paramMap = new HashMap();
        paramMap.put("channel_id", channelId);
        paramMap.put("order_id", orderId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("medicineDealPayment", currentUserToken);
    }

    /**
     * 获取症状关联的科室和医生信息
     */
    public void getDeptsAndDocsWithSymptom(String deptIds, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends the ids string under deptIds.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("deptIds", deptIds);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getDeptsAndDocsWithSymptomPT", currentUserToken);
    }


    /**
     * 获取挂号卡信息
     */
    public void getRegistrationPeople(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts hospitalRegistrationCardListV1 without encoding any params here.
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost("hospitalRegistrationCardListV1", currentUserToken);
    }


    /**
     * 删除卡
     */
    public void deleteRegistrationCards(String cardList, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends the card list string under card_list.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("card_list", cardList);

        encodeParamMap(paramMap);

        doAsyncRequestPost("deleteRegistrationCard", currentUserToken);
    }

    /**
     * 增加卡
     */
    public void addRegistrationPeopleV1(String name, String gender, String relationCode,
                                        String idCard, String mobile, String confirmCode, String hisCard,
                                        String cardType, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Every card field except card_type is sent even when null, which arrives as the text
        // null.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("gender", gender);
        paramMap.put("relation_code", relationCode);
        paramMap.put("id_card", idCard);
        paramMap.put("mobile", mobile);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("his_card", hisCard);

        if (!TextUtils.isEmpty(cardType)) {
            paramMap.put("card_type", cardType);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardAddV1", currentUserToken);

    }

    public void addRegistrationPeopleV2(String name, String gender, String relationCode,
                                        String idCard, String mobile, String hisCard,
                                        String type, String personId, String cardType,
                                        String currentUserToken, HttpRequestListener httpRequestListener) {
        // V2 drops confirm_code and adds type and person_id; card_type stays optional.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("name", name);
        paramMap.put("gender", gender);
        paramMap.put("relation_code", relationCode);
        paramMap.put("id_card", idCard);
        paramMap.put("mobile", mobile);
        paramMap.put("his_card", hisCard);
        paramMap.put("type", type);
        paramMap.put("person_id", personId);

        if (!TextUtils.isEmpty(cardType)) {
            paramMap.put("card_type", cardType);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardAddV2", currentUserToken);
    }

    /**
     * 刷新就诊人信息
     */
    public void refreshRegistrationPeople(String personId, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Sends person_id to hospitalRegistrationCardRefreshV1.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        paramMap.put("person_id", personId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("hospitalRegistrationCardRefreshV1", currentUserToken);
    }

    /**
     * 设置默认就诊人
     */
    public void setDefaultRegistrationCardV1(String cardId, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();

        // Integer.valueOf parses the id, so null or non-numeric text throws NumberFormatException
        // before anything is sent. The number is quoted again on encoding, so 012 goes out as
        // "12".
        paramMap.put("card_id", Integer.valueOf(cardId));

        encodeParamMap(paramMap);
        doAsyncRequestPost("hospitalRegistrationCardDefaultV1", currentUserToken);
    }


    /**
     * 特色科室
     */
    public void getSpecialDepartmentList(String currentUserToken, HttpRequestListener httpRequestListener) {
        // Posts getSpecialDepartmentInfo without encoding any params here.
        setRequestCallBack(httpRequestListener);

        doAsyncRequestPost("getSpecialDepartmentInfo", currentUserToken);
    }


    /**
     * 通过科室名称查询科室列表
     */
    public void searchDepartmentListByName(String deptName, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Searches departments by name with operation search_by_name.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("dept_name", deptName);
        paramMap.put("operation", "search_by_name");
        encodeParamMap(paramMap);

        doAsyncRequestPost("getDepartmentAndDoctorInfo", currentUserToken);
    }

    /*
        获得科室的介绍和科室下面的医生等信息
     */
    public void getDepartmentInfo(String deptId, String currentUserToken, HttpRequestListener httpRequestListener) {
        // Fetches one department by id with operation get_by_id, on the same server method as the
        // name search.
        setRequestCallBack(httpRequestListener);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("dept_id", deptId);
        paramMap.put("operation", "get_by_id");

        encodeParamMap(paramMap);

        doAsyncRequestPost("getDepartmentAndDoctorInfo", currentUserToken);
    }



    // 获取专科列表

    public void getSecondaryDepartmentList(String parentId, String token,
                                          HttpRequestListener l) {
        // Sends parent_id to getHospitalSecondaryDepartmentList.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("parent_id", parentId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getHospitalSecondaryDepartmentList", token);
    }

    // 分时预约挂号接口
    public void registerAppointmentCreateByTimeSlotV1(
            String doctorGuid, String cardId, String healthCardId, String time, String deptIdFromHIS,
            String infoId, String address, String event, String type, String memo, String confirmCode,
            String startTime, String endTime, String timeSlotSeq, String token,
            HttpRequestListener l) {
        // Unlike the other create calls, startTime, endTime and timeSlotSeq are always sent, with
        // nulls as the text null. Only the two card ids are optional.
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorGuid);
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        paramMap.put("time", time);
        paramMap.put("deptIdFromHIS", deptIdFromHIS);
        paramMap.put("infoId", infoId);
        paramMap.put("address", address);
        paramMap.put("event", event);
        paramMap.put("type", type);
        paramMap.put("memo", memo);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("timeSlotSeq", timeSlotSeq);
        encodeParamMap(paramMap);
        doAsyncRequestPost("registerAppointmentCreateByTimeSlotV1", token);
    }

    // 发起支付接口
    public void dealPayment(String orderId, String channelId, String channelType,
                               String dealSrc, String cost, String confirmCode,
                               String token, HttpRequestListener l) {
        // Sends all six payment fields as given.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("channel_id", channelId);
        paramMap.put("channel_type", channelType);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("cost", cost);
        paramMap.put("confirm_code", confirmCode);
        encodeParamMap(paramMap);

        doAsyncRequestPost("dealPayment", token);
    }

    // 查询支付业务交易状态
    public void getPaymentResultInfo(
            String orderId, String dealSrc, String channelType, String cost, String payStauts,
            String token, HttpRequestListener l) {
        // Sends the order, source, channel, cost and status fields.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("channel_type", channelType);
        paramMap.put("cost", cost);
        paramMap.put("pay_status_arg", payStauts);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPaymentResultInfo", token);
    }

    // 查询支付业务交易状态，响应版本为 1
    public void getPaymentResultInfoV2(String orderId, String dealSrc, String channelType, String cost, String payStauts,
                               String token, HttpRequestListener l) {
        // Same as getPaymentResultInfo plus responseVersion 1, posted to the same server method.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        paramMap.put("deal_src", dealSrc);
        paramMap.put("channel_type", channelType);
        paramMap.put("cost", cost);
        paramMap.put("pay_status_arg", payStauts);
        paramMap.put("responseVersion", "1");
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPaymentResultInfo", token);
    }

    // 拉去当前可用的支付渠道信息列表
    public void getChannelInfoList(String dealSrc, String orderId, String cardId, String token, HttpRequestListener l) {
        // card_id is sent only when non-empty; deal_src and order_id always.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("deal_src", dealSrc);
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getChannelInfoList", token);
    }

    // 获取签到历史
    public void getSignOnHistoryList(String time, String token, HttpRequestListener l) {
        // Sends the time as given to signOnHistoryList.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("time", time);
        encodeParamMap(paramMap);

        doAsyncRequestPost("signOnHistoryList", token);
    }

    // 签到
    public void signOn(String token, HttpRequestListener l) {
        // Posts signOn without encoding any params here.
        setRequestCallBack(l);
        doAsyncRequestPost("signOn", token);
    }

    // 获取签到信息
    public void signOnInfo(String token, HttpRequestListener l) {
        // Posts signOnInfo without encoding any params here.
        setRequestCallBack(l);
        doAsyncRequestPost("signOnInfo", token);
    }

    // 处方管理患者信息操作
    public void prescribeGetPatientInfo(String operation, String doctorGuid, String patientXbkp,
                                        String token, HttpRequestListener l) {
        // Sends operation, doctor and patient ids to operatePrescriptionPatientInfo.
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("patient_xbkp", patientXbkp);
        encodeParamMap(paramMap);

        doAsyncRequestPost("operatePrescriptionPatientInfo", token);
    }

    // 处方管理患者信息操作
    public void prescribeSavePatientInfo(String operation, String doctorGuid,
                                         String patientName, String patientGender, String birthdate,
                                         String cardNo, String address, String patientXbkp,
                                         String mobile, String hasChronicDisease, String chronicDisease,
                                         String token, HttpRequestListener l) {
        // Sends every patient field as given to the same method as prescribeGetPatientInfo; the
        // operation value tells the two calls apart.
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("operation", operation);
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("name", patientName);
        paramMap.put("gender", patientGender);
        paramMap.put("birthdate", birthdate);
        paramMap.put("card_no", cardNo);
        paramMap.put("address", address);
        paramMap.put("mobile", mobile);
        paramMap.put("patient_xbkp", patientXbkp);
        paramMap.put("has_chronic_disease", hasChronicDisease);
        paramMap.put("chronic_disease", chronicDisease);
        encodeParamMap(paramMap);

        doAsyncRequestPost("operatePrescriptionPatientInfo", token);
    }

    public void getWaitingQueueInfo(String token, HttpRequestListener l) {
        // Posts getPublicQueueInfo without encoding any params here.
        setRequestCallBack(l);
        doAsyncRequestPost("getPublicQueueInfo", token);
    }


    // 排队科室搜索
    public void searchWaitingQueueDepartmentList(String deptName, String token, HttpRequestListener l) {
        // Sends the department name under query.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("query", deptName);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getQueueDepartmentSearchResult", token);
    }

    // 添加患者接口
    public void addPatient(String patientName, String pingCode, String token, HttpRequestListener l){
        // The patientName argument is sent as mobile and pingCode as confirm_code. doctor_guid is
        // the current user id from AppSharedPreferencesHelper.
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", patientName);
        paramMap.put("confirm_code", pingCode);
        paramMap.put("doctor_guid", AppSharedPreferencesHelper.getCurrentUid());
        encodeParamMap(paramMap);
        doAsyncRequestPost("patientRegisterByDoctor", token);
    }

    // 添加患者接口(V2)
    public void addPatientV2(String mobile, String name, String sex, String age, String token, HttpRequestListener l) {
        // doctor_guid again comes from AppSharedPreferencesHelper; the other four fields are sent
        // as given.
        setRequestCallBack(l);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("name", name);
        paramMap.put("sex", sex);
        paramMap.put("age", age);
        paramMap.put("doctor_guid", AppSharedPreferencesHelper.getCurrentUid());
        encodeParamMap(paramMap);
        doAsyncRequestPost("doctorAddPatients", token);
    }

    // 获取收据未打印数量列表
    public void getReceiptNotPrintList(String personId, String health_card_id, int pageNo, int pageSize,
                                       String token, HttpRequestListener l) {
        // person_id and health_card_id are each optional; paging is always sent.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(health_card_id)) {
            paramMap.put("health_card_id", health_card_id);
        }
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);

        doAsyncRequestPost("getReceiptNotPrintList", token);
    }

    // 同步处方信息
    public void syncPrescribeTextInfo(String doctorGuid, String patientXbId, String token, HttpRequestListener l) {
        // Sends the doctor guid and the camel-case patientXbId.
        setRequestCallBack(l);

        HashMap paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put("patientXbId", patientXbId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("prescriptionPageInfo", token);
    }

    // 患者已挂号成功，获取就诊信息
    public void createPatientRegistration(String infoId, String cardId, String healthCardId, String token, HttpRequestListener l) {
        // The card ids are each optional; infoId is always sent.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("infoId", infoId);
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        encodeParamMap(paramMap);

        doAsyncRequestPost("createPatientRegistration", token);
    }

    // 获取线上处方信息
    public void getPrescriptionMsg(String orderId, String token, HttpRequestListener l) {
        // Sends order_id to getPrescriptionMsg.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPrescriptionMsg", token);
    }

    // 退线上处方药品费业务
    public void refundPrescription(String orderId, String token, HttpRequestListener l) {
        // Sends order_id to refundPrescription.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("order_id", orderId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("refundPrescription", token);
    }

    // 获取患者住院状态
    public void getHospitalState(String person_id, String token, HttpRequestListener l) {
        // Sends person_id to confirmInpatientStatus.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("person_id", person_id);
        encodeParamMap(paramMap);

        doAsyncRequestPost("confirmInpatientStatus", token);
    }

    // 获取当前会诊开关信息
    public void getConsultingSwitchSate(String token, HttpRequestListener l) {
        // Posts getDoctorConsultInfo without encoding any params here.
        setRequestCallBack(l);

        doAsyncRequestPost("getDoctorConsultInfo", token);
    }

    // 设置开关信息
    public void setConsultingSwitchSate(boolean consult, boolean videoConsult, boolean faceConsult,
                                        boolean imageTextConsult, int type, String token,
                                        HttpRequestListener l) {
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        String needConsult, needVideoConsulte, needFaceConsult, needImageTextConsult;
        // For each switch, true maps to 0 and false to 1, the values named
        // PROTOCOL_VALUE_SWITCH_ON and PROTOCOL_VALUE_SWITCH_OFF. With consult true and video
        // false, need_consult is 0 and need_video_consult is 1.
        if (consult) {
            needConsult = "0";
        } else {
            needConsult = "1";
        }
        paramMap.put("need_consult", needConsult);
        if (videoConsult) {
            needVideoConsulte = "0";
        } else {
            needVideoConsulte = "1";
        }
        paramMap.put("need_video_consult", needVideoConsulte);
        if (faceConsult) {
            needFaceConsult = "0";
        } else {
            needFaceConsult = "1";
        }
        paramMap.put("needFaceConsult", needFaceConsult);
        if (imageTextConsult) {
            needImageTextConsult = "0";
        } else {
            needImageTextConsult = "1";
        }
        paramMap.put("needImageTextConsult", needImageTextConsult);
        paramMap.put("opType", type);
        encodeParamMap(paramMap);

        doAsyncRequestPost("setDoctorConsultInfo", token);
    }

    // 校验验证码接口
    public void smsConfirmCodeValidate(String mobile, String confirmCode, String smsType, String token, HttpRequestListener l) {
        // Sends mobile, code and SMS type.
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", mobile);
        paramMap.put("confirm_code", confirmCode);
        paramMap.put("sms_type", smsType);
        encodeParamMap(paramMap);

        doAsyncRequestPost("smsConfirmCodeValidate", token);
    }

    // 根据患者标识获取病历
    public void getPatientMedicalRecord(String personId, String token, HttpRequestListener l) {
        // Sends person_id to getPatientMedicalRecord.
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("person_id", personId);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPatientMedicalRecord", token);
    }

    // 校验信息是否配对
    public void verifyPatientIdentityInfo(String name, String token, HttpRequestListener l) {
        // Sends only the name to verifyPatientIdentityInfo.
        setRequestCallBack(l);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        encodeParamMap(paramMap);

        doAsyncRequestPost("verifyPatientIdentityInfo", token);
    }

    // 获取健康档案列表
    public void getHealthRecordList(int pageNo, int pageSize, String personId, String healthCardId,
                                    String token, HttpRequestListener l) {
        // person_id and health_card_id are each optional; paging is always sent.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        paramMap.put("page_no", String.valueOf(pageNo));
        paramMap.put("page_size", String.valueOf(pageSize));
        encodeParamMap(paramMap);

        doAsyncRequestPost("getHealthRecordList", token);
    }

    // 获取健康档案详情
    public void getPatientHealthRecordDetail(String id, String type, String token, HttpRequestListener l) {
        // Sends the record id and type.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("type", type);
        encodeParamMap(paramMap);

        doAsyncRequestPost("getPatientHealthRecordDetail", token);
    }

    // 开始家庭签约服务
    public void startDiagnosisService(String patientXbId, String token, HttpRequestListener l) {
        // The three service calls share signFamilyDoctorService and differ in operation: start,
        // end and accept.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_xbkp", patientXbId);
        paramMap.put("operation", "start");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }

    // 结束家庭签约服务
    public void endDiagnosisService(String patientXbId, String token, HttpRequestListener l) {
        // Same method and patient field as startDiagnosisService, with operation end.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_xbkp", patientXbId);
        paramMap.put("operation", "end");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }

    // 医生接受签约服务
    public void acceptDiagnosisService(String serviceId, String doctorXbId, String token, HttpRequestListener l) {
        // Sends the service id, the doctor's xbkp id and operation accept.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service_id", serviceId);
        paramMap.put("doctor_xbkp", doctorXbId);
        paramMap.put("operation", "accept");
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorService", token);
    }
    // 提交评价
    public void commnetDoctor(String level, String content, String serviceId, String token, HttpRequestListener l) {
        // Sends level and content as given with the service id.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("evaluate_level", level);
        paramMap.put("evaluate_content", content);
        paramMap.put("service_id", serviceId);

        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctorEvaluate", token);
    }
    // 获取评价内容接口
    public void getCommnetDoctorContent(String serviceId, String token, HttpRequestListener l) {
        // Sends service_id to signFamilyDoctorEvaluateInfo.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("service_id", serviceId);

        encodeParamMap(paramMap);
        doAsyncRequestPost("signFamilyDoctorEvaluateInfo", token);

    }
    // 签约家庭医生
    public void signFamilyDoctor(String patientGuid, String doctorGuid, String token, HttpRequestListener l) {

        // Sends the patient and doctor guids to signFamilyDoctor.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_guid", patientGuid);
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);

        doAsyncRequestPost("signFamilyDoctor", token);

    }
    // 解除家庭医生签约
    public void cancelFamilyDoctorContract(String patientGuid, String doctorGuid, String token, HttpRequestListener l) {
        // Same two guids, posted to cancelContractFamilyDoctor.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("patient_guid", patientGuid);
        paramMap.put("doctor_guid", doctorGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("cancelContractFamilyDoctor", token);

    }

    // 排班查询
    public void getNumberSource(String consultType, String doctorGuid, String token, HttpRequestListener l) {
        // Uses the camel-case consultType and doctorGuid keys.
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("consultType", consultType);
        paramMap.put("doctorGuid", doctorGuid);

        encodeParamMap(paramMap);

        doAsyncRequestPost("getNumberSource", token);

    }
    // 生成二维码
    public void getHospitalizedInfoQrcode(String inPatientNo, String token, HttpRequestListener l) {
        // Sends inPatientNo to hospitalizedInfoQrcode.
        setRequestCallBack(l);

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("inPatientNo", inPatientNo);
        encodeParamMap(paramMap);


        doAsyncRequestPost("hospitalizedInfoQrcode", token);

    }
    // 搜索家庭医生
    public void searchDoctorForFamilyDoctor(String keyWord, String token, HttpRequestListener l) {
        // Sends the keyword to signFamilyDoctorArray.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("keyword", keyWord);
        encodeParamMap(paramMap);


        doAsyncRequestPost("signFamilyDoctorArray", token);

    }

    // 获取家庭医生签约协议 /signFamilyDoctorAgreement
    public void getFamilyDoctorProctocol(String token, HttpRequestListener l) {
        // Posts signFamilyDoctorAgreement without encoding any params here.
        setRequestCallBack(l);

        doAsyncRequestPost("signFamilyDoctorAgreement", token);

    }
    // 获取公共字段的 name 以及对应网址URL
    public void getSimpleInformation(String operation, String token, HttpRequestListener l) {
        // Sends the operation to commonNameAndURLPair.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("operation", operation);

        encodeParamMap(paramMap);
        doAsyncRequestPost("commonNameAndURLPair", token);

    }

    // 住院缴费
    // 获取住院扣款详情
    public void getPayDepositDetail(String peopleId, String health_card_id, String token, HttpRequestListener l) {
        // A null or empty person id is replaced by an empty string, so person_id is always sent
        // and never as the text null.
        if (TextUtils.isEmpty(peopleId)) {
            peopleId = "";
        }
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(health_card_id)) {
            paramMap.put("health_card_id", health_card_id);
        }
        paramMap.put("person_id", peopleId);
        encodeParamMap(paramMap);
        doAsyncRequestPost("getSupplementDepositInfo", token);

    }
    // 获取补缴费信息
    public void getPayDepositAmount(String token, HttpRequestListener l) {
        // Posts getSupplementPayInfo without encoding any params here.
        setRequestCallBack(l);

        doAsyncRequestPost("getSupplementPayInfo", token);

    }

    // 生成补缴费订单信息
    public void generatePayDepositOrder(String cardId, String cost, String token, HttpRequestListener l) {
        // Sends card_id and cost to createInHospitalRegistration.
        setRequestCallBack(l);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("card_id", cardId);
        paramMap.put("cost", cost);

        encodeParamMap(paramMap);

        doAsyncRequestPost("createInHospitalRegistration", token);

    }





    /**
     * 用药建议提交
     *
     * @param patientId 患者ID
     * @param s         提交数据
     * @param token     token
     * @param listener  网络回调
     */
    public void medicineSuggestedSubmit(String patientId, String s, String token,
                                        HttpRequestListener listener) {
        // suggest goes through the raw writer, so s must already be a JSON value.
        setRequestCallBack(listener);
        HashMap params = new HashMap<>();
        params.put("xbkp_user", patientId);
        params.put("suggest", s);
        encodeParamMapForSuggestedSubmit(params, "");
        doAsyncRequestPost("medicineSuggestedSubmit", token);
    }

    /**
     * 用药建议 - 查询用药建议模板及用药信息接口
     *
     * @param patientId 获取信息的患者ID
     * @param token     token
     * @param listener  网络回调
     */
    public void medicineSuggestedUserInfo(String patientId, String token,
                                          HttpRequestListener listener) {
        // Sends the patient id under xbkp_user.
        setRequestCallBack(listener);
        HashMap params = new HashMap<>();
        params.put("xbkp_user", patientId);
        encodeParamMap(params);
        doAsyncRequestPost("medicineSuggestedUserInfo", token);
    }

    /**
     * The key argument is used as the token.
     */
    public void listCommonRemark(String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        doAsyncRequestPost("listCommonRemark", key);
    }

    /**
     * 修改常用备注
     *
     * @param id       id
     * @param content  内容
     * @param key      签名
     * @param listener 回调函数
     */
    public void remarkUpdate(String id, String content, String key, HttpRequestListener listener) {
        // Sends id and remark, with key as the token.
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("id", id);
        params.put("remark", content);
        encodeParamMap(params);
        doAsyncRequestPost("remarkUpdate", key);
    }

    /**
     * Sends only the remark text.
     */
    public void remarkSubmit(String content, String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("remark", content);
        encodeParamMap(params);
        doAsyncRequestPost("remarkSubmit", key);
    }

    /**
     * Uses the remark-delete encoder, so the id string is written raw under ids.
     */
    public void remarkDel(String id, String key, HttpRequestListener listener) {
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("ids", id);
        encodeParamMapForRemarkDelete(params, "");
        doAsyncRequestPost("remarkDel", key);
    }

    /**
     * @param doctorGuid    医生 guid
     * @param totalFee      总费用
     * @param vipCardId     会员卡id
     * @param cardNo        会员卡号
     * @param patientCardNo 就诊卡号
     * @param vipCardType   会员类型
     * @param buyPoint      订单id
     * @param token         token
     * @param listener      网络请求回调
     */
    public void generateMembershipCardOrder(String doctorGuid, String totalFee, String vipCardId
            , String cardNo, String patientCardNo, String vipCardType, String buyPoint, String
                                                    token, HttpRequestListener listener) {
        // buyPoint goes under order_id, totalFee under cost, vipCardId under card_id and
        // patientCardNo under patient_card_id. operation is fixed to vipcard_order_info.
        setRequestCallBack(listener);
        HashMap params = new HashMap();
        params.put("operation", "vipcard_order_info");
        params.put("doctor_guid", doctorGuid);
        params.put("cost", totalFee);
        params.put("card_id", vipCardId);
        params.put("card_no", cardNo);
        params.put("vipcard_type", vipCardType);
        params.put("order_id", buyPoint);
        params.put("patient_card_id", patientCardNo);
        encodeParamMap(params);
        doAsyncRequestPost("orderInfo", token);
    }

    public void getSupplementDepositInfo(String idFromHis, String hisCardNo, String name, String
            depositAdvice, String idCard, int patientId, String token, HttpRequestListener
                                                 listener) {
        // idFromHis goes under person_id, name under inPatientNo, idCard under cardNo, and the int
        // patientId under showType, which the supplement deposit encoder writes as a bare number.
        // serialNo and health_card_id are optional.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("person_id", idFromHis);
        params.put("inPatientNo", name);
        if (!TextUtils.isEmpty(depositAdvice)) {
            params.put("serialNo", depositAdvice);
        }
        if (!TextUtils.isEmpty(hisCardNo)) {
            params.put("health_card_id", hisCardNo);
        }

        params.put("cardNo", idCard);
        params.put("showType", patientId);
        encodeParamMapForSupplementDepositInfo(params, "");
        doAsyncRequestPost("getSupplementDepositInfo", token);
    }

    public void getInpatientDepositLogList(String idFromHis, String inPatientNo, String startDate,
                                           String
                                                   endDate, String addType, String token,
                                           HttpRequestListener listener) {
        // Sends the HIS patient id, inpatient number, date range and type as given.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("patientIdFromHIS", idFromHis);
        params.put("inPatientNo", inPatientNo);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("type", addType);

        encodeParamMap(params);
        doAsyncRequestPost("getInpatientDepositLogList", token);
    }

    /**
     * 删除就诊人信息
     *
     * @param patientId
     * @param token
     * @param listener
     */
    public void deletePatient(String patientId, String token, HttpRequestListener listener) {
        // Sends patient_guid to doctorDelPatient.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("patient_guid", patientId);

        encodeParamMap(params);
        doAsyncRequestPost("doctorDelPatient", token);
    }

    // ========================== 视频 === start ==============================

    /**
     * 检查是否有视频预约消息
     *
     * @param orderId  订单id
     * @param token
     * @param listener
     */
    public void checkVideoChat(String xbkpUser, String orderId, String token, HttpRequestListener
            listener) {
        // order_id is sent as an empty string when none is given, and the user id goes under xbid.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("xbid", xbkpUser);
        if (TextUtils.isEmpty(orderId)) {
            params.put("order_id", "");
        } else {
            params.put("order_id", orderId);
        }
        encodeParamMap(params);
        doAsyncRequestPost("videoCallMo", token);
    }

    /**
     * 通过accid获取用户信息
     *
     * @param moAccid
     * @param token
     * @param listener
     */
    public void getUserInfoByNimId(String moAccid, String token, HttpRequestListener listener) {
        // Sends mo_accid to videoCallMt.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("mo_accid", moAccid);

        encodeParamMap(params);
        doAsyncRequestPost("videoCallMt", token);
    }

    /**
     * Posts the black list request without encoding any params here.
     */
    public void getVideoChatHwEncoderBlackList(String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        doAsyncRequestPost("reportVideoHardCodedBlackList", token);
    }

    /**
     * 获取设置相关文案
     *
     * @param token
     * @param listener
     */
    public void getSettingItems(String token, HttpRequestListener listener) {
        // Posts getSettingItems without encoding any params here.
        setRequestCallBack(listener);

        doAsyncRequestPost("getSettingItems", token);
    }

    /**
     * 视频就诊过程汇报
     *
     * @param type
     * @param orderId
     * @param channelId
     * @param accId
     * @param token
     * @param listener
     */
    public void reportVideoTreatmentStatus(String type, String orderId, String channelId, String
            accId, String token, HttpRequestListener listener) {
        // order_id is sent as an empty string when none is given; accId goes under account.
        setRequestCallBack(listener);

        HashMap params = new HashMap();
        params.put("type", type);
        if (TextUtils.isEmpty(orderId)) {
            params.put("order_id", "");
        } else {
            params.put("order_id", orderId);
        }
        params.put("channel_id", channelId);
        params.put("account", accId);

        encodeParamMap(params);
        doAsyncRequestPost("videoChannelIdReport", token);
    }

    /**
     * Posts publishDoctorTalkSetting without encoding any params here.
     */
    public void publishDoctorTalkSetting(String token, HttpRequestListener listener) {
        setRequestCallBack(listener);

        doAsyncRequestPost("publishDoctorTalkSetting", token);
    }

    public void publishDoctorTalk(String title, String content, String selectedGroupIds, String
            token, HttpRequestListener listener) {
        // Uses the publish encoder, so scopes (the selected group ids) is written raw while title
        // and content are quoted.
        setRequestCallBack(listener);

        HashMap params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("scopes", selectedGroupIds);

        encodeParamMapForPublishArticle(params, "");
        doAsyncRequestPost("publishDoctorTalk", token);
    }

    /**
     * 圈子列表
     *
     * @param roleType    访问圈子操作人角色
     * @param doctorGuid  医生GUID
     * @param pageNo      当前页数
     * @param pageSize    每页条数
     * @param token
     * @param httpRequest
     */
    public void getDoctorTalks(String roleType, String doctorGuid, int pageNo, int pageSize,
                               String token, HttpRequestListener httpRequest) {
        // Sends role and camel-case doctor and paging keys, with paging as decimal strings.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap<>();
        params.put("roleType", roleType);
        params.put("doctorGuid", doctorGuid);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getDoctorTalks", token);
    }

    /**
     * Sends talkId to deleteDoctorTalk.
     */
    public void deleteDoctorTalk(String talkId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap<>();
        params.put("talkId", talkId);
        encodeParamMap(params);
        doAsyncRequestPost("deleteDoctorTalk", token);
    }

    /**
     * 查询的药品订单列表
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequest
     */
    public void getDrugOrderList(int type, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        // type and paging are sent as decimal strings.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getDrugOrderList", token);
    }

    /**
     * 搜索用户的药品订单列表
     *
     * @param mobile
     * @param pageNo
     * @param pageSize
     * @param token
     * @param httpRequest
     */
    public void searchDrugOrderList(String mobile, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        // Sends the mobile number with paging to searchDrugOrder.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("searchDrugOrder", token);
    }

    /**
     * 获取用户的药品订单详情
     *
     * @param drugOrderId
     * @param token
     * @param httpRequest
     */
    public void getDrugOrderDetails(String drugOrderId, String token, HttpRequestListener httpRequest) {
        // Sends the drug order id under order_id.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", drugOrderId);
        encodeParamMap(params);
        doAsyncRequestPost("getDrugOrderDetails", token);
    }

    /**
     * 作废处方
     *
     * @param prescriptionId
     * @param token
     * @param httpRequest
     */
    public void discardPrescription(String prescriptionId, String token, HttpRequestListener httpRequest) {
        // Sends the camel-case prescriptionId.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("prescriptionId", prescriptionId);
        encodeParamMap(params);
        doAsyncRequestPost("discardPrescription", token);
    }

    /**
     * 我的视频接诊列表
     *
     * @param pageNo      当前页码
     * @param pageSize    每页条数
     * @param type        过滤类型
     * @param token
     * @param httpRequest
     */
    public void getVideoDiagnosisList(int pageNo, int pageSize, int type, String token, HttpRequestListener httpRequest) {
        // type is put as an int and quoted by the encoder.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        params.put("type", type);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetVideoDiagnosisList", token);
    }

    /**
     * dateStr is sent under consultType, with paging as decimal strings.
     */
    public void doctorGetSchedulingInfo(String dateStr, int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("consultType", dateStr);
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetSchedulingInfo", token);
    }

    /**
     * 获取视频问诊详细信息
     *
     * @param orderId     订单号
     * @param token
     * @param httpRequest
     */
    public void doctorGetVideoDiagnosisDetail(String orderId, String token, HttpRequestListener httpRequest) {
        // Sends order_id to doctorGetVideoDiagnosisDetail.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetVideoDiagnosisDetail", token);
    }

    /**
     * 完成该订单视频问诊服务
     *
     * @param orderId     订单号
     * @param token
     * @param httpRequest
     */
    public void completeVideoService(String orderId, String token, HttpRequestListener httpRequest) {
        // Sends order_id to completeVideoService.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("completeVideoService", token);
    }

    /**
     * 获取日历中会提供服务的日期
     *
     * @param payType
     * @param token
     * @param httpRequest
     */
    public void doctorGetCalendarInfo(String payType, String token, HttpRequestListener httpRequest) {
        // payType is sent under consultType.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("consultType", payType);
        encodeParamMap(params);
        doAsyncRequestPost("doctorGetCalendarInfo", token);
    }

    /**
     * Posts {} to waitingRoomDetailInfo.
     */
    public void getWaitingRoomInfo(String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        encodeParamMap(params);
        doAsyncRequestPost("waitingRoomDetailInfo", token);
    }

    /**
     * Sends orderId to callMeAgain.
     */
    public void updateWaitingRoomInfo(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("callMeAgain", token);
    }

    /**
     * Sends order_id to checkVideoServiceStatus.
     */
    public void checkVideoServiceStatus(String orderId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("order_id", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("checkVideoServiceStatus", token);
    }
    // ========================== 视频 === end ==============================

    /**
     * 获取 114 预约记录列表
     *
     * @param token
     * @param doctorGuid
     * @param pageNo
     * @param pageSize
     * @param httpRequest
     */
    public void get114AppointmentRecord(String token, String doctorGuid, int pageNo, int pageSize, HttpRequestListener httpRequest) {
        // pageNo and pageSize are put as ints, and quote turns them into strings, so the JSON
        // matches the String.valueOf form of V2; 2 is sent as "2".
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("doctorGuid", doctorGuid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterList", token);
    }

    /**
     * 114 预约记录V2
     *
     * @param token
     * @param doctorGuid
     * @param pageNo
     * @param pageSize
     * @param httpRequest
     */
    public void get114AppointmentRecordV2(String token, String doctorGuid, int pageNo, int pageSize, HttpRequestListener httpRequest) {
        // V2 sends the doctor id under guid.
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("guid", doctorGuid);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterListV2", token);
    }

    /**
     * Sends orderId to BJRegisterDetail.
     */
    public void get114AppointmentDetail(String token, String orderId, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("BJRegisterDetail", token);
    }

    /**
     * Sends orderId to cancelBJRegister.
     */
    public void cancel114Appointment(String token, String orderId, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("orderId", orderId);
        encodeParamMap(params);
        doAsyncRequestPost("cancelBJRegister", token);
    }

    /**
     * 群聊/个人聊天设置
     *
     * @param token
     * @param httpRequest
     */
    public void getContactConfigInfo(String token, HttpRequestListener httpRequest) {
        // Posts contactConfigInfo without encoding any params here.
        setRequestCallBack(httpRequest);
        doAsyncRequestPost("contactConfigInfo", token);
    }

    /**
     * 消息设置
     *
     * @param token
     * @param httpRequest
     */
    public void messageConfigInfo(String token, HttpRequestListener httpRequest) {
        // Posts messageConfigInfo without encoding any params here.
        setRequestCallBack(httpRequest);
        doAsyncRequestPost("messageConfigInfo", token);
    }

    /**
     * Paged outpatient prescription list.
     */
    public void getOutpatientPrescriptionList(int pageNo, int pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("page_no", String.valueOf(pageNo));
        params.put("page_size", String.valueOf(pageSize));
        encodeParamMap(params);
        doAsyncRequestPost("getOutpatientPrescriptions", token);
    }

    /**
     * Sends the prescription id under id.
     */
    public void getOutpatientPrescriptionDetail(String prescriptionId, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("id", prescriptionId);
        encodeParamMap(params);
        doAsyncRequestPost("getOutpatientPrescriptionDetail", token);
    }

    /**
     * type is sent as a decimal string, and userType goes under cardId.
     */
    public void getDiscount(int type, String infoId, String userType, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        params.put("infoId", infoId);
        params.put("cardId", userType);
        encodeParamMap(params);
        doAsyncRequestPost("getDiscount", token);
    }


    /**
     * pageNo and pageSize are passed through as the caller's strings.
     */
    public void getCommonPrescriptions(String pageNo, String pageSize, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        encodeParamMap(params);
        doAsyncRequestPost("getCommonPrescriptionList", token);
    }

    /**
     * sign is getDK of the mobile number and operation joined with no separator, the same rule as
     * doRetrieveConfirmCode.
     */
    public void getConfirmCode(String mobile, String operation, String verfiCode, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("operation", operation);
        String sign = mobile + operation;
        params.put("sign", getDK(sign));
        params.put("verfi_code", verfiCode);
        encodeParamMap(params);
        doAsyncRequestPost("getConfirmCode", token);
    }

    /**
     * sign is getDK of the combined string the caller builds; no other field is sent.
     */
    public void getVerifiCode(String mobileAndGuid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("sign", getDK(mobileAndGuid));
        encodeParamMap(params);
        doAsyncRequestPost("getVerifiCode", token);
    }

    /**
     * Sends orderNumber under paymentId.
     */
    public void getPaymentDetail(String orderNumber, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("paymentId", orderNumber);
        encodeParamMap(params);
        doAsyncRequestPost("getPaymentDetail", token);
    }

    /**
     * The guid argument is used as the token, and {} is staged.
     */
    public void getVaccineManagerInfo(String guid, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        encodeParamMap(params);
        doAsyncRequestPost("getVaccineInfo", guid);
    }

    /**
     * Sends the guid under vaccineID to vaccineDetail.
     */
    public void getVaccineDetail(String guid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("vaccineID", guid);
        encodeParamMap(params);
        doAsyncRequestPost("vaccineDetail", token);
    }

    /**
     * Same key as getVaccineDetail, posted to vaccineTurns.
     */
    public void getVaccineTurns(String guid, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("vaccineID", guid);
        encodeParamMap(params);
        doAsyncRequestPost("vaccineTurns", token);
    }

    /**
     * time is sent under timeinterval, with type and sequence as given.
     */
    public void upgradeVaccineTurn(String type, String sequence, String time, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("type", type);
        params.put("sequence", sequence);
        params.put("timeinterval", time);
        encodeParamMap(params);
        doAsyncRequestPost("modifyVaccineTurn", token);
    }

    /**
     * date is sent under dateInterval, with name, sex and type as given.
     */
    public void upgradeVaccineBabyInfo(String name, String date, String sex, String type, String token, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        params.put("name", name);
        params.put("dateInterval", date);
        params.put("sex", sex);
        params.put("type", type);
        encodeParamMap(params);
        doAsyncRequestPost("upgradeBabyVaccineInfo", token);
    }

    /**
     * The guid argument is used as the token, and {} is staged.
     */
    public void getVaccineBabyInfo(String guid, HttpRequestListener httpRequest) {
        setRequestCallBack(httpRequest);
        HashMap params = new HashMap();
        encodeParamMap(params);
        doAsyncRequestPost("getBabyVaccineInfo", guid);
    }

    /**
     * 上传文件方法
     *
     * @param url
     * @param map
     * @param token
     * @param paramName
     * @param files
     * @param httpRequest
     */
    public void uploadFiles(String url, Map<String, String> map, String token,
                            String paramName, List<File> files, HttpRequestListener httpRequest) {
        // Hands the url, token, part name, files and map to doAsyncUploadFileRequestPost as given;
        // the listener is both registered and passed along.
        setRequestCallBack(httpRequest);
        doAsyncUploadFileRequestPost(url, token, paramName, files, map, httpRequest);
    }

}
