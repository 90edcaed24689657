/*
 * Gathers fixed String and int values used across the app: identifiers that incoming type strings
 * are matched against, and keys and values used elsewhere in the app. It also holds a set of
 * predicates, each testing one string against one of those constants. Every member is static and
 * the class cannot be instantiated, so the only way to use it is through its fields and methods.
 * Several constants under different names hold identical text, so any of them matches the same
 * input. That matters when tracing which screen or branch a value reaches.
 */
package com.health.patient;

import android.text.TextUtils;

/**
 * 常量定义
 */
public final class ConstantDef {

    //当前医院的GUID
    public static final String CURRENT_HOSPITAL_GUID = "60b32249-515d-4d51-af1b-789df48be16a";
    //测试环境的医院GUID
    public static final String CURRENT_TEST_ENV_HOSPITAL_GUID = "hospital-3003";
    //常用的科室，字母分区，科室ID
    public static final int ALPHA_DEPARTMENT_GID = -1;
    /**
     * Same digits as ALPHA_DEPARTMENT_GID above, but held as a String, so it must be compared with
     * string equality and never against that int.
     */
    public static final String ALPHA_DOCTOR_GID = "-1";
    /**
     * A word rather than a number, unlike the two values above, so one comparison cannot serve all
     * three.
     */
    public static final String ALPHA_HOSPITAL_GID = "category_id";

    //url type  预存款列表
    public static final String FIRST_PAGE_TYPE_PAY_DEPOSIT = "supplementDepositList";
    //url type 关联账户
    public static final String FIRST_PAGE_TYPE_RELATE_ACCOUNT = "relateAccount";
    //个人信息
    public static final String FIRST_PAGE_TYPE_PERSONAL_INFORMATION = "patientBasiceInfo";
    public static final String FIRST_PAGE_TYPE_PRESCRIPTION_EXCHANGE = "prescriptionExchange";
    //北京114挂号记录
    public static final String FIRST_PAGE_TYPE_BJ_114_REGISTER_RECORDS = "patientRegister";
    //北京114挂号
    public static final String FIRST_PAGE_TYPE_BJ_114_PATIENT_REGISTER = "BJPatientRegister";
    //医技检查
    public static final String FIRST_PAGE_ID_YIJIJIANCHA = "yijijiancha";
    //急救常识
    public static final String FIRST_PAGE_TYPE_JIJIUZHISHI = "jijuechangshi";

    /**
     * Each of these six values has a matching predicate further down, so a caller can use that
     * method instead of comparing the text by hand.
     */
    public static final String FIRST_PAGE_TYPE_BINGYOUQUAN = "bingyouquan";
    public static final String FIRST_PAGE_TYPE_BH_MY_MEMBERSHIP_CARDS = "bhMyMembership";
    public static final String FIRST_PAGE_TYPE_BH_SIGN_IN_CHARGE_DOCTOR = "addbhsigndoctor";
    public static final String FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER = "membershipCenter";
    /**
     * Starts with the full text of FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER, but the predicates use
     * whole-string equality, so the two never match each other.
     */
    public static final String FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER_NOT_OPEN = "membershipCenterNotOpen";
    public static final String FIRST_PAGE_TYPE_AVAILABLE_CONSULT_DOCTOR_LIST = "availableconsultdoctorlist";

    //找医生首页
    private static final String FIRST_PAGE_ID_FIND_DOCTORS = "findDoctor";
    public static final String FIRST_PAGE_ID_BUJIAOYAJINCHAXUN = "bujiaoyajinchaxun";
    /**
     * Same text as FIRST_PAGE_TYPE_DIANHUAZIXUN declared later, so either constant matches the
     * same input.
     */
    public static final String FIRST_PAGE_ID_DIANHUAZIXUN = "dianhuazixun";
    /**
     * Same text as FIRST_PAGE_TYPE_SERVICE_GUIDE declared later.
     */
    public static final String FIRST_PAGE_ID_JIUYIZHINAN = "jiuyizhinan";
    /**
     * Holds "wodeyuyue", which differs from FIRST_PAGE_TYPE_MY_APPOINTMENT ("yuyueguahaojilu")
     * despite the similar name, so the two are not interchangeable.
     */
    public static final String FIRST_PAGE_ID_MY_APPOINTMENT = "wodeyuyue";
    /**
     * Same text as FIRST_PAGE_TYPE_SERVICE_WENXIN declared later.
     */
    public static final String FIRST_PAGE_ID_WENXINFUWU = "wenxinfuwu";
    public static final String FIRST_PAGE_ID_YAOPINDINGDAN = "yaopindingdan";
    /**
     * Same text as FIRST_PAGE_TYPE_ZHANLIAOKAZHANGDAN declared later, even though the two constant
     * names are spelled differently.
     */
    public static final String FIRST_PAGE_ID_ZHENLIAOKAZHANGDAN = "zhenliaokazhangdan";

    /**
     * Private constructor on a final class, so no instance can be created outside this class and
     * every use goes through the static members.
     */
    private ConstantDef() {
    }

    /**
     * Compares against a literal that equals FIRST_PAGE_TYPE_MEMBERSHIP_RIGHTS rather than against
     * the constant. Changing that constant would therefore not change what this method accepts.
     */
    public static boolean isMembershipRights(String service_id) {
        return TextUtils.equals("membershiprights", service_id);
    }

    /**
     * This and every predicate below pass their constant first to TextUtils.equals, which returns
     * true only for identical text. The constants are never null, so a null argument returns false
     * without throwing.
     */
    public static boolean isPersonalInformation(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_PERSONAL_INFORMATION, type);
    }

    /**
     * The match is exact and case-sensitive: "bjpatientregister" returns false. So does
     * "patientRegister", which only isBJ114RegisterRecords accepts.
     */
    public static boolean isBJ114Register(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BJ_114_PATIENT_REGISTER, type);
    }

    public static boolean isBJ114RegisterRecords(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BJ_114_REGISTER_RECORDS, type);
    }

    /**
     * Only way for other classes to test against FIRST_PAGE_ID_FIND_DOCTORS, since that constant
     * is private.
     */
    public static boolean isFindDoctors(String type) {
        return TextUtils.equals(FIRST_PAGE_ID_FIND_DOCTORS, type);
    }

    /**
     * Reads FIRST_PAGE_TYPE_TODAY_STEPS, which is declared further down. A static field read
     * inside a method body may be declared later in the class.
     */
    public static boolean isTodaySteps(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_TODAY_STEPS, type);
    }


     /**
      * The method name and the constant name differ here, so search for
      * FIRST_PAGE_TYPE_RELATE_ACCOUNT as well as this method when tracing which inputs reach it.
      */
     public static boolean isAssociatedAccount(String type) {
         return TextUtils.equals(FIRST_PAGE_TYPE_RELATE_ACCOUNT, type);
     }

    public static boolean isBinHaiMyMembershipCards(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BH_MY_MEMBERSHIP_CARDS, type);
    }

    public static boolean isBinHaiSignInChargeDoctor(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BH_SIGN_IN_CHARGE_DOCTOR, type);
    }

    public static boolean isAvailableConsultDoctorList(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_AVAILABLE_CONSULT_DOCTOR_LIST, type);
    }

    /**
     * Matches "membershipCenter" only. "membershipCenterNotOpen" begins with the same text, but it
     * returns false here and true in isBinHaiMembershipCenterNotOpen.
     */
    public static boolean isBinHaiMembershipCenter(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER, type);
    }

    public static boolean isBinHaiMembershipCenterNotOpen(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BH_MEMBERSHIP_CENTER_NOT_OPEN, type);
    }

    public static boolean isBingyouquan(String type) {
        return TextUtils.equals(FIRST_PAGE_TYPE_BINGYOUQUAN, type);
    }

    /******************************  first page type  ********************************/
//首页Top
    public static final String FIRST_PAGE_TYPE_TOP_ROOT = "tophomepage";
    //首页
    public static final String FIRST_PAGE_TYPE_ROOT = "homepage";
    /**
     * Same text as FIRST_PAGE_TYPE_WODEZHANGDAN below, so once a string is compared, there is no
     * telling which of the two constants it came from.
     */
    public static final String FIRST_PAGE_TYPE_BILL = "wodezhangdan";
    public static final String FIRST_PAGE_TYPE_INTMENTYUYUEGUAHAO = "internetyuyueguahao";
    //医院导航
    public static final String FIRST_PAGE_TYPE_YIYUANDAOHANG = "yiyuandaohang";
    public static final String FIRST_PAGE_TYPE_YUANNEIDAOHANG = "yuanneidaohang";
    public static final String FIRST_PAGE_TYPE_WODEZHANGDAN = "wodezhangdan";
    //周边服务
    public static final String FIRST_PAGE_TYPE_ZHOUBIANFUWU = "zhoubianfuwu";
    public static final String FIRST_PAGE_TYPE_DIANHUAZIXUN = "dianhuazixun";
    public static final String FIRST_PAGE_TYPE_ZIWOZHENDUAN = "ziwozhenduan";
    public static final String FIRST_PAGE_TYPE_WODEBINGLI = "wodebingli";
    public static final String FIRST_PAGE_TYPE_GUAHAOJIAOFEI = "guahaojiaofei";


    public static final String FIRST_PAGE_TYPE_GUAHAOYUYUE = "guahaoyuyue";
    /**
     * This and FIRST_PAGE_TYPE_JIANCHAYUYUE2 hold different text, so a check for one does not
     * catch the other.
     */
    public static final String FIRST_PAGE_TYPE_JIANCHAYUYUE = "zhuyuanyuyuejiancha";
    public static final String FIRST_PAGE_TYPE_JIANCHAYUYUE2 = "zhuyuanjianchachaxun";
    public static final String FIRST_PAGE_TYPE_DRUG_ORDER = "drug_order";

    public static final String FIRST_PAGE_TYPE_ZHANLIAOKAZHANGDAN = "zhenliaokazhangdan";
    public static final String FIRST_PAGE_TYPE_MENGZHENBINGLI = "menzhenbingli";
    public static final String FIRST_PAGE_TYPE_ME_CARD = "shanchujiuzhenren";
    //我的挂号
    public static final String FIRST_PAGE_TYPE_ME_GUAHAO = "wodeguahao";
//签到
    public static final String FIRST_PAGE_TYPE_QIANDAO = "signon";
    //妊娠助手
    public static final String FIRST_PAGE_TYPE_PREGNANTASSISTANT = "PregnantAssistant";
    //住院病历
    public static final String FIRST_PAGE_TYPE_ZHUYUANBINGLI = "zhuyuanbingli";
    //检查报告
    public static final String FIRST_PAGE_TYPE_JIANCHABAOGAO = "jianchabaogao";
    /**
     * Same text as FIRST_PAGE_TYPE_ZHUYUANZHANGDANG declared later.
     */
    public static final String FIRST_PAGE_ID_ZHUYUANZHANGDAN = "zhuyuanzhangdanchaxun";
    //复印病历
    public static final String FIRST_PAGE_TYPE_COPYMEDICALRECORD = "copymedicalrecord";
    public static final String FIRST_PAGE_TYPE_BAOGAOSHOUCANG = "baogaoshoucang";
    //特色科室
    public static final String FIRST_PAGE_TYPE_TESEKESHI = "tesekeshi";
    //住院助手
    public static final String FIRST_PAGE_TYPE_ZHUYUANZHUSHOU = "zhuyuanzhushou";
    //住院床位
    public static final String FIRST_PAGE_TYPE_CHUANGWEIYUYUE = "yuyuechuangwei";
    //预约诊疗
    public static final String FIRST_PAGE_TYPE_YUYUEZHENLIAO = "yuyuezhenliao";
    //检验报告
    public static final String FIRST_PAGE_TYPE_JIANYANBAOGAO = "jianyanbaogao";
    //健康档案
    public static final String FIRST_PAGE_TYPE_JIANKANGDANGAN = "jiankangdangan";
    public static final String FIRST_PAGE_TYPE_CARD_VIEW = "cardview";
    public static final String FIRST_PAGE_TYPE_TIJIANZIXUN = "tijianzixun";
    public static final String FIRST_PAGE_TYPE_TIJIANBAOGAO = "tijianbaogao";
    public static final String FIRST_PAGE_TYPE_HOSPITALCUSTOMWEBKIT = "hospitalCustomWebkit";
    //综合服务
    public static final String FIRST_PAGE_TYPE_ZONGHEFUWU = "zonghefuwu";
    //院内服务
    public static final String FIRST_PAGE_TYPE_YUANNEIFUWU = "yuanneifuwu";
    //预约救护车
    public static final String FIRST_PAGE_TYPE_JIUHUCHEYUYUE = "yuyuejiuhuche";
    public static final String FIRST_PAGE_TYPE_ZHUYUANZHANGDANG = "zhuyuanzhangdanchaxun";
/**
 * Equal to the literal inside isMembershipRights, so that method returns true for exactly this
 * value, although it does not reference this field.
 */
public static final String FIRST_PAGE_TYPE_MEMBERSHIP_RIGHTS = "membershiprights";

    //	疫苗记录
    public static final String FIRST_PAGE_TYPE_VACCINE_MANAGER = "vaccinelist";
    //	今日步数
    public static final String FIRST_PAGE_TYPE_TODAY_STEPS = "stepCounterPage";
    //预防保健
    public static final String FIRST_PAGE_TYPE_YUFANGBAOJIAN = "yufangbaojian";
    /**
     * Same text as FIRST_PAGE_TYPE_NAV_OUTSIDE declared later.
     */
    public static final String FIRST_PAGE_TYPE_YUANWAIDAOHANG = "yuanwaidaohang";
    public static final String FIRST_PAGE_TYPE_YUANNEITINGCHEZHIYIN = "cheliangzhiyinyuanneitingkao";
    public static final String FIRST_PAGE_TYPE_YUANWAITINGCHEZHIYIN = "cheliangzhiyinyuanwaitingkao";
    public static final String FIRST_PAGE_TYPE_SERVICE_WENXIN = "wenxinfuwu";
    public static final String FIRST_PAGE_TYPE_SERVICE_GUIDE = "jiuyizhinan";
    /**
     * Same text as FIRST_PAGE_TYPE_INFORMATION declared later.
     */
    public static final String FIRST_PAGE_TYPE_SERVICE_INTRO = "yiyuanjianjie";
    public static final String FIRST_PAGE_TYPE_SERVICE_PROCESS_DEAL = "liuchengbanli";
    public static final String FIRST_PAGE_TYPE_SERVICE_KNOWLEDGE = "jiankangzhishi";
    public static final String FIRST_PAGE_TYPE_SERVICE_NEWS = "gonggaozixun";
    /**
     * These four IDs are digit strings, not ints, so they must be compared as text. For example,
     * Integer 9 is not equal to "9" under equals.
     */
    public static final String FIRST_PAGE_TYPE_SERVICE_WENXIN_ID = "1";
    public static final String FIRST_PAGE_TYPE_SERVICE_KNOWLEDGE_ID = "2";
    public static final String FIRST_PAGE_TYPE_SERVICE_PROCESS_DEAL_ID = "3";
    public static final String FIRST_PAGE_TYPE_SERVICE_NEWS_ID = "9";
    public static final String FIRST_PAGE_TYPE_PSYCHOLOGICAL_KNOWLEDGE = "psychologyknowledge";
    public static final String FIRST_PAGE_TYPE_PSYCHOLOGICAL_CASE = "psychologycase";
    public static final String FIRST_PAGE_TYPE_CLICK_CAPTURE = "capture";
    public static final String FIRST_PAGE_TYPE_ASK_DOCTOR = "zixunyisheng";
    //满意度评价
    public static final String FIRST_PAGE_TYPE_ME_MANYIDU = "manyidupingjia";
    public static final String FIRST_PAGE_TYPE_PAYMENT = "zaixianjiaofei";

    //医院简介
    public static final String FIRST_PAGE_TYPE_INFORMATION = "yiyuanjianjie";

    public static final String FIRST_PAGE_TYPE_HEALTH_QUEST = "healthquest";
    public static final String FIRST_PAGE_TYPE_HOSPITAL_APPOINTMENT = "zhuyuanyuyuejilu";
    public static final String FIRST_PAGE_TYPE_QUEST_DESCRIBE = "problemDesc";
    public static final String FIRST_PAGE_TYPE_MINE = "me";

    public static final String FIRST_PAGE_TYPE_YUYUETIJIAN_LIST = "bookexamination";

    /**
     * Same text as FIRST_PAGE_TYPE_CUSTOMERSERVICE below.
     */
    public static final String FIRST_PAGE_TYPE_ZAIXIANBAGNZHU = "zaixianbangzhu";

    //我的医生
    public static final String FIRST_PAGE_TYPE_MY_DOCTOR = "wodeyisheng";
    //我的订单
    public static final String FIRST_PAGE_TYPE_WODEDINGDAN = "patientorderlist";
    //当日挂号
    public static final String FIRST_PAGE_TYPE_CURRENT_APPOINTMENT = "dangriguahao";

    //挂号预约
    public static final String FIRST_PAGE_TYPE_GH_AND_YY = "guahaoandyuyue";

    //便民服务
    public static final String FIRST_PAGE_TYPE_BIANMINFUWU = "bianminfuwu";
    //打印发票
    public static final String FIRST_PAGE_TYPE_DAYINFAPIAO = "dayinfapiao";
    public static final String FIRST_PAGE_TYPE_CUSTOMERSERVICE = "zaixianbangzhu";

    //我的签到记录
    public static final String FIRST_PAGE_TYPE_WODEQIANDAOJILU = "qiandaojilu";
    //用药提醒
    public static final String FIRST_PAGE_TYPE_MEDICATION_REMINDER = "medicationReminderList";
    //我的预约
    public static final String FIRST_PAGE_TYPE_MY_APPOINTMENT = "yuyueguahaojilu";


    //院外导航
    public static final String FIRST_PAGE_TYPE_NAV_OUTSIDE = "yuanwaidaohang";
    //常见疾病
    public static final String FIRST_PAGE_TYPE_CHANGJINANJIBING = "changjianjibing";

    //住院调查
    public static final String FIRST_PAGE_ID_ZHUYUANDIAOCHA = "zhuyuandiaocha";

    //住院报告
    public static final String FIRST_PAGE_ID_ZHUYUANBAOGAO = "zhuyuanbaogao";

    //我的提问
    public static final String FIRST_PAGE_ID_ME_TIWEN = "wodetiwen";
    public static final String FIRST_PAGE_ID_ME_CHUFANG = "wodechufang";
    public static final String FIRST_PAGE_TYPE_MEMERSHIP_CARD = "mymembershipcard";
    public static final String FIRST_PAGE_TYPE_MEDICALCARDRECHARGEINFO = "medicalcardrechargeInfo";
    public static final String FIRST_PAGE_TYPE_TELRINIA_LIST = "internetappointlist";
    /**
     * Same text as FIRST_PAGE_TYPE_MY_DOCTOR above.
     */
    public static final String FIRST_PAGE_TYPE_WODEYISHENG = "wodeyisheng";
    //急救电话
    public static final String FIRST_PAGE_TYPE_JIJIUDIANHUA = "jijiudianhua";


    public static final String TESEKESHI_KEY = "numberOfRow";
    /**
     * The two TESEKESHI_COL_ values are the strings "2" and "4", so code that needs a number from
     * them must parse the text, for example with Integer.parseInt.
     */
    public static final String TESEKESHI_COL_2 = "2";
    public static final String TESEKESHI_COL_4 = "4";

    /**
     * Plain keys without a class-name prefix, unlike the ConfirmationBillActivity: and
     * PaymentChannelsActivity: keys further down.
     */
    public static final String BUNDLE_KEY_PERSON_ID = "person_id";
    public static final String INTENT_KEY_PARAM_HOSPITAL_INFO = "hospital_info";
    public static final String INTENT_KEY_PARAM_PROVINCE_INFO = "province_info";


    public static final String FIRST_PAGE_TYPE_APPOINTMENT = "yuyueguahao";
    public static final String FIRST_PAGE_TYPE_ME_YIJIANFANKUI = "yijianfankui";
    public static final String FIRST_PAGE_TYPE_ME_ABOUT = "guanyu";


    public static final String NAVIGATION_TITLE = "NAVIGATION_TITLE";
    public static final String NAVIGATION_DATA = "NAVIGATION_DATA";


    public static final String FIRST_PAGE_TYPE_NURSE_RESERVATION = "yuyuehushi";

    /**
     * Keys in this group and the next are prefixed with a class name and a colon. So
     * "ConfirmationBillActivity:doctor_guid", "PaymentChannelsActivity:doctor_guid" and
     * "FaceConsultationActivity:doctorGuid" are three distinct keys, and a value put under one
     * cannot be read back under another.
     */
    public static final String CONFIRMATION_BILL_TYPE = "ConfirmationBillActivity:consult_type";
    public static final String CONFIRMATION_BILL_BUNDLE_KEY_DOCTOR_GUID = "ConfirmationBillActivity:doctor_guid";
    public static final String CONFIRMATION_BILL_BUNDLE_KEY_ORDERID = "ConfirmationBillActivity:orderId";
    public static final String PAYMENT_CHANNELS_TELEPHONE =  "PaymentChannelsActivity:telephone";
    public static final String PAYMENT_CHANNELS_DOCTOR_GUID =  "PaymentChannelsActivity:doctor_guid";
    public static final String PAYMENT_CHANNELS_ORDER_ID =  "PaymentChannelsActivity:order_id";
    public static final String PAYMENT_CHANNELS_DESCRIPTION =  "PaymentChannelsActivity:description";
    public static final String PAYMENT_CHANNELS_CHANNEL_LIST =  "PaymentChannelsActivity:channel_list";
    public static final String PAYMENT_CHANNELS_PICTURES_LIST =  "PaymentChannelsActivity:picture_list";

    public static final String FACE_CONSULTATION_BUNDLE_KEY_ORDERID = "FaceConsultationActivity:orderId";
    public static final String FACE_CONSULTATION_BUNDLE_KEY_DOCTOR_GUID = "FaceConsultationActivity:doctorGuid";


    /**
     * All six keys share the "cashier:" prefix, which keeps them distinct from the unprefixed
     * "card_id" of INTENT_KEY_PARAM_CARD_ID below.
     */
    public static final String CASHIER_CARD_ID =  "cashier:card_id";
    public static final String CASHIER_PAYMENT_ID =  "cashier:payment_id";
    public static final String CASHIER_BALANCE =  "cashier:balance";
    public static final String CASHIER_TIME =  "cashier:time";
    public static final String CASHIER_PAY_MONEY =  "cashier:pay_money";
    public static final String CASHIER_TYPE =  "cashier:type";

    /**
     * The unprefixed "doctorGuid" and "orderId" differ from the FaceConsultationActivity: keys
     * above, so the two consultation key sets never address the same entry.
     */
    public static final String CONSULTATION_BUNDLE_KEY_DOCTOR_GUID = "doctorGuid";
    public static final String CONSULTATION_BUNDLE_KEY_ORDERID = "orderId";
    public static final String FROME_TYPE_PAYMENT = "paymentByOrderId";


    /**
     * Three distinct event names, compared as exact, case-sensitive text.
     */
    public static final String EVENT_FIRST_CONSULTATION = "FIRST_CONSULTATION";
    public static final String EVENT_CONSULTATION = "CONSULTATION";
    public static final String EVENT_OTHER = "OTHER";

    public static final int INTENT_VALUE_START_FROM_EXIST = 1002;

    /**
     * The two JIJIUDIANHUA_VALUE_ constants below are full Chinese phrases rather than short
     * codes, so any comparison against them must match that exact text, and editing either one
     * changes what such a comparison accepts.
     */
    public static final String JIJIUDIANHUA_KEY = "action_type";
    public static final String JIJIUDIANHUA_VALUE_CALL = "直接呼叫";
    public static final String JIJIUDIANHUA_VALUE_SHOW_LIST = "显示呼叫列表";
    /** 邀请码状态 */
    public static final int INVITATION_CODE_STATUS_NO_DISPLAY = 0;
    //    邀请码已领取，可修改
    public static final int INVITATION_CODE_STATUS_MODIFY = 1;
    //    邀请码已领取，不可修改
    public static final int INVITATION_CODE_STATUS_NO_MODIFY = 2;

    /** 0元支付 **/
//0元支付渠道id
    public final static String ZERO_PAY_CHANNEL_ID = "5";
    //0元支付类型Id
    public final static String ZERO_PAY_CHANNEL_TYPE = "1";

    public static final String FUNCTION_ID = "function_id";

    public static final String INTENT_PARAM_KEY_TITLE = "intent_title";

    /**
     * Shares the PaymentChannelsActivity: prefix with the payment keys above but is a separate
     * key, so it does not collide with any of them.
     */
    public static final String PAYMENT_TYPE_MEDICINE = "PaymentChannelsActivity:medicine_type";

    public static final String FROME_TYPE  = "from_type";

    public static final String HOSPITAL_URL_KEY = "hospital_url_key";
    /**
     * "card_id" carries no prefix, so it is a different key from CASHIER_CARD_ID
     * ("cashier:card_id").
     */
    public static final String INTENT_KEY_PARAM_CARD_ID = "card_id";

    public static final String INTENT_KEY_PARAM_REGISTRATION_CARD = "registration_card";
    public static final String INTENT_KEY_PARAM_REGISTRATION_CARD_LIST = "registration_card_list";
    public static final String USE_MEMBERSHIP_CARD = "membership_card_use";
    public static final String INTENT_KEY_PARAM_PREGANCY_INFO = "pregancy_info";
    public static final String BUNDLE_BILL_ID = "bill_id";
    public static final String DOCTOR_APPOINTMENT_STATUS_ALL = "all";



}
