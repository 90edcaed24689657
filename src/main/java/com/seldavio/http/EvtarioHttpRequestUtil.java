package com.seldavio.http;

import com.seldafen.http.HttpRequestUtil;

/**
 * Holds only wire names: each METHOD_ constant names a server-side method and each PROTOCOL_KEY_
 * constant a request or response field. No constant here is a URL or a value the client computes,
 * so renaming a constant is safe but changing its string breaks the call against the server.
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
     * The method name is the string "src", the same text as PROTOCOL_KEY_SRC. Both may end up in
     * one request, so keep the two apart when building parameters.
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
     * Public, so other classes can send "echo" without going through a builder in this class.
     */
    public static final String METHOD_SYS_ECHO                 = "echo";

    /**
     * Lower-case "get" and "http" are kept as written; any code that matches them against a
     * request verb or scheme must compare them case-sensitively or lower-case first.
     */
    private static final String PROTOCOL_GET                = "get";

    private static final String PROTOCOL_HTTP               = "http";
    /**
     * "dept_id" uses snake case, while PROTOCOL_KEY_DOCTOR_DEPT_ID and
     * PROTOCOL_KEY_DEPT_ID_FROMHIS use "deptIdFromHIS". Which spelling is accepted depends on the
     * server method, so the two are not interchangeable.
     */
    private static final String PROTOCOL_KEY_DEPT_ID            = "dept_id";
    /**
     * Doctor id in snake case; the V2 key below uses camel case for the same idea. Each server
     * method takes only its own form.
     */
    public static final String PROTOCOL_KEY_DOCTOR_GUID        = "doctor_guid";
    public static final String PROTOCOL_KEY_DOCTOR_GUID_V2        = "doctorGuid";
    private static final String PROTOCOL_KEY_GET_GUIDE_HOSPITAL_GUID   = "hospitalGuid";
    /**
     * Same string as PROTOCOL_KEY_DOCTOR_GUID_V2. Both constants must stay equal if either
     * changes.
     */
    private static final String PROTOCOL_KEY_DOCTORGUID = "doctorGuid";
    private static final String PROTOCOL_KEY_DOCTOR_DEPT_ID = "deptIdFromHIS";
    private static final String PROTOCOL_KEY_DOCTOR_XBKP = "doctor_xbkp";
    public static final String PROTOCOL_KEY_DOCTOR_XBKP_USER = "doctor_xbkp_user";
    public static final String PROTOCOL_KEY_MEMBER_XBKP_USERS = "member_xbkp_users";


    /**
     * update referral
     */
    private static final  String  METHOD_UPDATE_REFERRAL  = "updateReferral";

    /**
     * "referral" is the field that carries the payload for METHOD_UPDATE_REFERRAL.
     */
    private static final  String  PROTOCOL_KEY_REFERRAL  = "referral";

    /**
     * PROTOCOL_KEY_AVATAR and PROTOCOL_KEY_CHANGE_AVATAR both map to "avatar"; editing one alone
     * would split reading and updating the avatar onto different fields.
     */
    public final static String PROTOCOL_KEY_AVATAR        = "avatar";
    private static final String PROTOCOL_KEY_CHANGE_AVATAR = "avatar";

    /**
     * Orders can be addressed by "order_id" or by "guid". The two keys are separate fields, not
     * aliases of one another.
     */
    public final static String PROTOCOL_KEY_ORDER_ID      = "order_id";
    public static final String PROTOCOL_KEY_ORDER_GUID = "guid";
    public static final String PROTOCOL_KEY_ORDER_TYPE = "order_type";
    public final static String PROTOCOL_KEY_NAME          = "name";
    public final static String PROTOCOL_KEY_SIGN          = "sign";
    private final static String PROTOCOL_KEY_INFO          = "info";
    public static final String PROTOCOL_KEY_INFO_ID = "infoId";
    public final static String PROTOCOL_KEY_SEX           = "sex";
    public final static String PROTOCOL_KEY_GROUP_NAME    = "group_name";
    public final static String PROTOCOL_KEY_AGE           = "age";
    public static final String PROTOCOL_KEY_BIRTHDATE = "birthdate";
    private final static String PROTOCOL_KEY_CHRONIC_DISEASE   = "chronic_disease";
    /**
     * Camel-case paging keys. PROTOCOL_KEY_PAGE_NO/PROTOCOL_KEY_PAGE_SIZE below are the snake-case
     * pair used by order-list calls; mixing the two styles in one request sends fields the server
     * method does not read.
     */
    public final static String PROTOCOL_KEY_PAGENO          = "pageNo";
    public final static String PROTOCOL_KEY_PAGESIZE        = "pageSize";
    private final static String PROTOCOL_KEY_RESULT_STATUS   = "resultStatus";

    public final static String PROTOCOL_KEY_TIME            = "time";
    public static final String PROTOCOL_KEY_TIMESTAMP = "timestamp";
    public static final String PROTOCOL_KEY_START_TIME = "startTime";
    public static final String PROTOCOL_KEY_END_TIME = "endTime";
    /**
     * Date-range bounds, separate from the startTime/endTime keys above.
     */
    private static final String PROTOCOL_KEY_START_DATE_STARTDATE = "startDate";
    private static final String PROTOCOL_KEY_START_DATE_ENDDATE = "endDate";

    public final static String PROTOCOL_KEY_REMARK        = "remark";
    /** 备注 */
    public final static String PROTOCOL_KEY_MEMO = "memo";
    /**
     * "time_slot" carries the slot itself and "timeSlotSeq" its position. Appointment calls expect
     * both in the same request.
     */
    public final static String PROTOCOL_KEY_TIME_SLOT     = "time_slot";
    public final static String PROTOCOL_KEY_TIME_SLOT_SEQ = "timeSlotSeq";
    /** 用户手机号 */
    public final static String PROTOCOL_KEY_PHONE = "phone";
    /**
     * "phone" and "mobile" are distinct field names; use whichever one the target method expects.
     */
    public static final String PROTOCOL_KEY_MOBILE = "mobile";

    public final static String PROTOCOL_KEY_URL            = "url";
    public static final String PROTOCOL_KEY_SRC = "src";
    /**
     * Source id and source type are usually sent as a pair so the server can resolve the source.
     */
    private final static String PROTOCOL_KEY_SRC_ID            = "src_id";
    private final static String PROTOCOL_KEY_SRC_TYPE            = "src_type";
    private final static String PROTOCOL_KEY_CONFIG_ID       = "config_id";
    public final static String PROTOCOL_KEY_OPERATION      = "operation";
    /**
     * Same string as PROTOCOL_KEY_OPERATION, kept separately for the update-info-status call.
     */
    private static final String PROTOCOL_KEY_UPDATE_INFO_STATU_OPERATION = "operation";
    /**
     * Protected so subclasses can use pageIndex-based paging.
     * PROTOCOL_KEY_PAGE_SIZE_WITHOUT_UNDERLINE equals PROTOCOL_KEY_PAGESIZE.
     */
    protected final static String PROTOCOL_KEY_PAGE_INDEX      = "pageIndex";
    protected final static String PROTOCOL_KEY_PAGE_SIZE_WITHOUT_UNDERLINE      = "pageSize";
    public final static String PROTOCOL_CONSULT_TYPE          = "consult_type";
    public final static String PROTOCOL_KEY_STATUS          = "status";
    /**
     * Same string as PROTOCOL_KEY_CUSTOMER_SERVICE further down.
     */
    private final static String PROTOCOL_CUSTOMER_SERVICE_NAME    = "customer_service";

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
     * Flag key, distinct from "chronic_disease", which holds the disease itself.
     */
    private final static String PROTOCOL_KEY_HAS_CHRONIC_DISEASE          = "has_chronic_disease";

    public final static String PROTOCOL_KEY_KEYWORDS       = "keyword";
    /**
     * Duplicates PROTOCOL_KEY_KEYWORDS; note that the value is singular "keyword" despite that
     * constant's plural name.
     */
    private final static String PROTOCOL_KEYWORD       = "keyword";
    /** 医院guid */
    public final static String PROTOCOL_KEY_HOSPITAL_GUID = "hospital_guid";
    /**
     * Patient identity appears under three spellings: "xbkp_user", "patientXbId" and
     * "patient_xbkp". Each server method reads exactly one of them.
     */
    public final static String PROTOCOL_KEY_PATIENT_XBID     = "xbkp_user";
    private static final String PROTOCOL_KEY_PATIENT_XBID_2 = "patientXbId";
    public static final String PROTOCOL_KEY_PATIENT_XBKP_ID = "patient_xbkp";
    public final static String PROTOCOL_KEY_DATA          = "data";
    public static final String PROTOCOL_KEY_ARRAY = "array";
    public static final String PROTOCOL_KEY_PARAMS = "params";
    public static final String PROTOCOL_EXTEND_PARAM = "extend_param";
    /**
     * Order states are sent and compared as strings, not ints: "0" through "6" are contiguous and
     * "9" is served. A new state must not reuse these values, and comparisons need equals(), not
     * ==, for strings built at run time.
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
     * Argument key for pay status, sent with third-party payment calls.
     */
    private static final String PROTOCOL_KEY_PAY_STATUS_ARG = "pay_status_arg";

    /**
     * Jumps from "6" to "9"; the gap is left unused on purpose by this class, so no state here
     * maps to 7 or 8.
     */
    public final static String ORDER_STATE_SERVED            = "9";

    /**
     * http protocol parameters
     */
    protected final static String PROTOCOL_KEY_IDENTITY_SERIAL   = "serialNo";
    /**
     * Card and serial numbers for identity checks. Being protected, subclasses can use them.
     */
    protected final static String PROTOCOL_KEY_IDENTITY_CARD     = "cardNo";
    protected final static String PROTOCOL_KEY_IN_PATIENT_NO     = "inPatientNo";
    /**
     * Same string as the protected PROTOCOL_KEY_IN_PATIENT_NO, exposed publicly. Keep the two
     * equal.
     */
    public static final String PROTOCOL_KEY_INPATIENTNO = "inPatientNo";
    protected static final String PROTOCOL_KEY_DEPOSIT_FLOW_NO = "depositFlowNo";

    /**
     * "id" is also held by PROTOCOL_ID; "ids" is the plural form for batch calls.
     */
    public final static String PROTOCOL_KEY_ID     = "id";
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
     * Duplicates the public PROTOCOL_KEY_PRESCRIPTIONID, whereas "prescriptionId" below is the
     * camel-case form used when fetching prescriptions for records.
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
     * The MO and MT pair name the two directions of a video call; the server tells them apart only
     * by the method name.
     */
    private static final String METHOD_VIDEO_CALL_MO = "videoCallMo";

    /**
     * 获取视频问诊黑名单
     */
    private static final String PROTOCOL_KEY_GET_HARD_CODED_BLACK_LIST = "reportVideoHardCodedBlackList";
    /**
     * Version field sent with the black-list report key above.
     */
    private static final String PROTOCOL_KEY_NEW_VERSION = "responseVersion";
    /**
     * Card list field, distinct from the single "card_id".
     */
    private static final String PROTOCOL_KEY_CARD_LIST                = "card_list";

    /**
     * Prescription fields; the Chinese-medicine method and number are sent together with
     * "medicine".
     */
    public final static String PROTOCOL_KEY_MEDICINE = "medicine";
    public static final String PROTOCOL_KEY_CHINESE_MEDICINE_METHOD = "chineseMedicineMethod";
    public static final String PROTOCOL_KEY_CHINESE_MEDICINE_NUMBER = "chineseMedicineNumber";
    public static final String PROTOCOL_KEY_DIAGNOSIS = "diagnosis";
    public static final String PROTOCOL_KEY_DIAGNOSIS_DES = "diagnosisDescription";
    public static final String PROTOCOL_KEY_SUGGEST = "suggest";

    /**
     * Free-text reason, for example for cancels or refunds.
     */
    public final static String PROTOCOL_KEY_REASON = "reason";

    // 电子病历拿处方参数
    private final static String PROTOCOL_KEY_PRESCRIPTION_ID_SUITABLE = "prescriptionId";

    /** 问诊对象 **/
    public final static String PROTOCOL_KEY_TO_ROLE = "to_role";
    /**
     * Target and source each come as a role plus guid pair. A guid without its role is ambiguous
     * across user kinds.
     */
    public final static String PROTOCOL_KEY_TO_GUID = "to_guid";
    public final static String PROTOCOL_KEY_FROM_ROLE = "from_role";
    public final static String PROTOCOL_KEY_FROM_GUID = "from_guid";
    /**
     * "from" alone is separate from the role/guid pair above.
     */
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

    /**
     * Medal points field.
     */
    public final static String PROTOCOL_KEY_MEDAL_POINT = "medal_point";

    /** api规定标识客户端推送标记 */
    public final static String PROTOCOL_KEY_PUSH_TOKEN = "android_token";


    /**
     * Parent department key in camel case; "parent_id" is a generic parent field.
     */
    public final static String PROTOCOL_KEY_PARENT_DEPTID = "parent_deptId";
    private static final String PROTOCOL_KEY_PARENT_ID = "parent_id";
    public final static String PROTOCOL_KEY_DEPARTMENT_ID = "department_id";
    /**
     * Department schedule date is sent under the plain key "date".
     */
    public final static String PROTOCOL_KEY_DEPARTMENT_DATE = "date";

    /**
     * Distinct from "channel_id" and "channel_type".
     */
    private final static String PROTOCOL_KEY_CHANNEL = "channel";

    /** 联系人 */
    public final static String PROTOCOL_KEY_CONTACTS = "contacts";

    /** 图片列表 */
    public final static String PROTOCOL_KEY_IMAGE_LIST = "imageList";

    /**
     * Card identifiers come in several forms: "patient_card_id", "card_id", "cardId", "card_no"
     * and "health_card_id". Send the exact one each method expects.
     */
    public final static String PROTOCOL_KEY_PATIENT_CARD_ID = "patient_card_id";

    /**
     * Same string as PROTOCOL_KEY_CARD_ID, used for bill lists.
     */
    private final static String MY_BILL_LIST_CARD_ID = "card_id";

    /**
     * Duplicate of PROTOCOL_KEY_ID.
     */
    public final static String PROTOCOL_ID = "id";
    /**
     * Delivery and HIS card keys.
     */
    private static final String PROTOCOL_KEY_DELIVERY_ID = "delivery_id";
    public static final String PROTOCOL_KEY_HEALTH_CARD_ID = "health_card_id";
    private static final String PROTOCOL_KEY_HIS_CARD = "his_card";

    public final static String PROTOCOL_KEY_CARD_NUMBER = "card_no";
    public final static String PROTOCOL_KEY_CARD_ID = "card_id";
    private static final String PROTOCOL_KEY_CARDID = "cardId";
    /**
     * The constant is named CARD_CODE but sends the field "card_type".
     */
    private final static String PROTOCOL_KEY_CARD_CODE = "card_type";
    public static final String PROTOCOL_KEY_ID_CARD = "id_card";

    /**
     * Province key.
     */
    public final static String PROTOCOL_KEY_PROVINCE_ID = "province_id";

    /**
     * City and address key.
     */
    public final static String PROTOCOL_CITY = "city";
    public static final String PROTOCOL_KEY_ADDRESS = "address";

    /**
     * Department name and batch department ids.
     */
    private static final String PROTOCOL_KEY_DEPT_NAME = "dept_name";

    private static final String PROTOCOL_KEY_DEPT_IDS  = "deptIds";

    /**
     * Role type key.
     */
    private static final String PROTOCOL_KEY_ROLE_TYPE  = "roleType";

    /**
     * Treatment person id key.
     */
    public static final String PROTOCOL_KEY_TREAT_PEOPLE_ID  = "treatPeopleId";

    /**
     * Question and reply ids, used together in Q&A replies.
     */
    private static final String PROTOCOL_KEY_QUESTION_ID  = "question_id";
    public static final String PROTOCOL_KEY_REPLY_ID = "reply_id";

    /**
     * Doctor profile fields.
     */
    public final static String PROTOCOL_KEY_SKILL = "skill";
    public static final String PROTOCOL_KEY_INTRODUCTION = "introduction";

    /**
     * Deal source key.
     */
    private final static String PROTOCOL_KEY_DEAL_SRC        = "deal_src";

    /**
     * Customer service key.
     */
    private final static String PROTOCOL_KEY_CUSTOMER_SERVICE        = "customer_service";

    /**
     * Service id key.
     */
    private final static String PROTOCOL_KEY_SERVICE_ID                 = "service_id";

    /**
     * Patient id as known to the HIS.
     */
    private final static String PROTOCOL_KEY_PATIENT_ID_FROM_HIS                 = "patientIdFromHIS";

    /**
     * Public twin of PROTOCOL_KEY_DOCTOR_DEPT_ID, with the same "deptIdFromHIS" value.
     */
    public final static String PROTOCOL_KEY_DEPT_ID_FROMHIS                 = "deptIdFromHIS";

    /**
     * Payment fields; total_fee, channel_type and out_trade_no go together in pay calls.
     */
    private final static String PROTOCOL_KEY_TOTAL_FEE                 = "total_fee";

    /**
     * Channel type key.
     */
    private final static String PROTOCOL_KEY_CHANNEL_TYPE        = "channel_type";

    /**
     * Out trade number key.
     */
    private final static String PROTOCOL_KEY_OUT_TRADE_NO        = "out_trade_no";

    /** 问诊类型 */
    public static final String PROTOCOL_KEY_CONSULT_TYPE = "consultType";

    /**
     * 获取订单列表 key
     */
    public static final String PROTOCOL_KEY_PAGE_NO         = "page_no";
    /**
     * Order-list paging uses page_no/page_size, not pageNo/pageSize.
     */
    public static final String PROTOCOL_KEY_PAGE_SIZE       = "page_size";
    /**
     * Deal type key.
     */
    public static final String PROTOCOL_KEY_DEAL_TYPE       = "deal_type";
    /**
     * Patient guid key.
     */
    public static final String PROTOCOL_KEY_PATIENT_GUID    = "patient_guid";
    /**
     * Signature image URL key.
     */
    public static final String PROTOCOL_KEY_HAND_WRITTEN_SIGNATURE_URL = "handwrittenSignatureUrl";
    /**
     * Application id key.
     */
    public static final String PROTOCOL_KEY_APPLY_ID = "apply_id";

    /**
     * Relation code key.
     */
    private static final String PROTOCOL_KEY_RELATION_CODE    = "relation_code";

    // 评分
    private static final String PROTOCOL_KEY_EVALUATE_LEVEL = "evaluate_level";
    // 评价
    private static final String PROTOCOL_KEY_EVALUATE_CONTENT = "evaluate_content";

    /**
     * Cost type id key.
     */
    public static final String PROTOCOL_KEY_COST_TYPE_ID    = "costTypeId";

    /**
     * Appointment guid key.
     */
    public final static String PROTOCOL_KEY_APPOINTMENT_GUID = "appointment_guid";

    //上传图片到对应文件夹
    private static final String METHOD_UPLOAD_FILE          = "common/picturesUpload";
    /**
     * Upload fields sent with METHOD_UPLOAD_FILE, which unlike other methods contains a path
     * segment.
     */
    public static final String PROTOCOL_KEY_FILES                   = "files";
    /**
     * Talk id key.
     */
    private static final String PROTOCOL_KEY_TALKID                  = "talkId";
    /**
     * Stored file name key.
     */
    private static final String PROTOCOL_KEY_FILE_SAVED_NAME         = "fileFieldStorageFileName";

    /**
     * Open-id and scope keys.
     */
    private static final String PROTOCOL_KEY_OPEN_ID         = "openId";
    /**
     * Scopes key.
     */
    private static final String PROTOCOL_KEY_SCOPES = "scopes";
    /**
     * Registration service class key.
     */
    private  static final String PROTOCOL_KEY_REG_SERVICE_CLASS    = "regServiceClass";

    /**
     * Confirm code key.
     */
    private final static String PROTOCOL_KEY_CONFIRM_CODE = "confirmCode";
    /**
     * Privilege id key.
     */
    public final static String PROTOCOL_KEY_PRIVILEGEID  = "privilegeId";

    /**
     * Delivery receiver fields, sent as a set.
     */
    private static final String PROTOCOL_KEY_RECEIVER_NAME = "receiver_name";
    /**
     * Receiver mobile key.
     */
    private static final String PROTOCOL_KEY_RECEIVER_MOBILE = "receiver_mobile";
    /**
     * Receiver address key.
     */
    private static final String PROTOCOL_KEY_RECEIVER_ADDRESS = "receiver_address";

    /**
     * Key and value pair for a user setting.
     */
    private static final String PROTOCOL_KEY_SETTING_KEY = "setting_key";
    /**
     * Setting value key.
     */
    private static final String PROTOCOL_KEY_SETTING_VALUE = "setting_value";

    /**
     * Search fields.
     */
    private static final String PROTOCOL_KEY_QUERY = "query";
    /**
     * Query type key.
     */
    public static final String PROTOCOL_KEY_QUERY_TYPE = "queryType";
    /**
     * Filter key.
     */
    private static final String PROTOCOL_KEY_FILTER = "filter";
    /**
     * Show type key.
     */
    private static final String PROTOCOL_KEY_SHOW_TYPE = "showType";

    /**
     * Message fields.
     */
    private static final String PROTOCOL_KEY_TITLE = "title";
    /**
     * "content" is also used by the feedback content key.
     */
    public static final String PROTOCOL_KEY_CONTENT = "content";
    /**
     * Text key.
     */
    public static final String PROTOCOL_KEY_TXT = "txt";
    /**
     * Type key.
     */
    public static final String PROTOCOL_KEY_TYPE = "type";
    /**
     * Alert key.
     */
    public static final String PROTOCOL_KEY_ALERT = "alert";
    /**
     * Description key.
     */
    public static final String PROTOCOL_DESCRIPTION = "description";

    /** 反馈 */
    private static final String PROTOCOL_FEEDBACK_KEY_CONTACT = "contact";
    /**
     * Same string as PROTOCOL_KEY_CONTENT.
     */
    private static final String PROTOCOL_FEEDBACK_KEY_CONTENT = "content";

    /**
     * Event key; its values are the upper-case strings below and must match exactly.
     */
    public static final String PROTOCOL_KEY_EVENT = "event";
    /**
     * Consultation event value.
     */
    public static final String PROTOCOL_EVENT_CONSULTATION = "CONSULTATION";
    /**
     * First consultation event value.
     */
    public static final String PROTOCOL_EVENT_FIRST_CONSULTATION = "FIRST_CONSULTATION";
    /**
     * Other event value.
     */
    public static final String PROTOCOL_EVENT_OTHER = "OTHER";

}
