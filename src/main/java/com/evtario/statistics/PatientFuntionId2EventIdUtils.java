/*
 * Translates page or screen function ids into the event ids that the statistics code reports. The
 * static initializer fills the shared map once, when the class is first used, with an entry for
 * every constant declared here. findEventId then does an exact, case-sensitive lookup and returns
 * NO_FOUND_RESULT for anything else. PatientDataEmbeddingUtils passes a URL or activity name in
 * and reports the event only when the result is not empty.
 */
package com.evtario.statistics;

import java.util.HashMap;

// 直接调用
public class PatientFuntionId2EventIdUtils
{
    /**
     * PatientDataEmbeddingUtils tests the result with isEmpty() to decide whether to report, so a
     * non-empty value here would be reported as if it were a real event id.
     */
    public static final String NO_FOUND_RESULT = "";

    // 线上问诊
    public static final String QIANDAOJILU      = "qiandaojilu";// 签到
    /**
     * Maps to the same event id, OnlineInquiry, as QIANDAOJILU, so reports for these two ids carry
     * the same event id.
     */
    public static final String DIANHUAZIXUN     = "dianhuazixun";// 电话咨询
    // 查看报告
    public static final String TIJIANZIXUN      = "tijianzixun";// 体检咨询
    public static final String ZHUYUANBAOGAO    = "zhuyuanbaogao";// 住院报告

    // 体检
    public static final String TIJIANTAOCAN     = "tijiantaocan";// 套餐列表
    public static final String YUYUETIJIANJILU  = "yuyuetijianjilu";// 我的体检
    public static final String YUNFUERTONGTIJIAN= "yunfuertongtijian";// 孕妇儿童体检
    public static final String CHENGRENTIJIAN   = "chengrentijian";// 成人体检

    // 网站
    public static final String BINGYOUQUAN          = "bingyouquan";// 病友圈
    public static final String KESHIDAOZHEN         = "keshidaozhen";// 科室导诊
    public static final String YUYUEGUAHAOJILU      = "yuyueguahaojilu";// 预约挂号
    public static final String YUYUECHUANGWEI       = "yuyuechuangwei";// 预约床位
    public static final String DISEASESQUERY        = "diseasesquery";// 疾病查询
    public static final String JIANKANGGONGJU       = "jiankanggongju";//健康工具
    /**
     * Keys are matched case-sensitively, so the mixed case here and in CTjiancha and
     * supplementDepositList must match the callers' strings exactly; "searchdoctor" would find
     * nothing.
     */
    public static final String SEARCHDOCTOR         = "searchDoctor";// 查找医生
    public static final String TESEKESHI            = "tesekeshi";// 特色科室
    public static final String WODECHUFANG          = "wodechufang";//我的处方
    public static final String WODETIWEN            = "wodetiwen";// 我的提问
    public static final String YAOPINDINGDAN        = "yaopindingdan";// 药品订单
    public static final String GOUYAOZHUSHOU        = "gouyaozhushou";// 购药助手
    public static final String JIJIUDIANHUA         = "jijiudianhua";// 急救电话
    public static final String YUYUEJIUHUCHE        = "yuyuejiuhuche";// 预约救护车
    public static final String YUYUEHUSHI           = "yuyuehushi";// 预约护士
    public static final String ZHUYUANYUYUEJILU     = "zhuyuanyuyuejilu";// 住院预约记录
    public static final String ZHUYUANYUYUEJIANCHA  = "zhuyuanyuyuejiancha"; // 住院预约检查
    public static final String ZHUYUANJIANCHACHAXUN = "zhuyuanjianchachaxun";// 住院检查查询
    public static final String MYMEMBERSHIPCARD     = "mymembershipcard";// 我的就诊卡
    public static final String EVALUATIONRECORD     = "evaluationrecord";// 我的评估
    public static final String FUWUJIAGEBIAO        = "fuwujiagebiao";// 服务价格表
    public static final String ZHUYUANDIAOCHA       = "zhuyuandiaocha";// 住院调查
    public static final String PATIENTORDERLIST     = "patientorderlist";// 我的订单
    public static final String SUPPLEMENTDEPOSITLIST= "supplementDepositList";// 补交押金
    public static final String BUJIAOYAJINCHAXUN   = "bujiaoyajinchaxun";// 补交押金查询
    public static final String BAOGAOSHOUCANG       = "baogaoshoucang";// 我的报告收藏
	public static final String YUYUEJIANCHAJILU     = "yuyuejianchajilu";// 预约检查记录
    public static final String HECIJIANCHA          = "hecijiancha";// 核磁检查
    public static final String NEIJINGJIANCHA       = "neijingjiancha";// 内镜检查
    public static final String CTJIANCHA            = "CTjiancha";// CT检查
    public static final String CHAOSHENGJIANCHA     = "chaoshengjiancha";// 超声检查
    public static final String PSYCHOLOGYTEST       = "psychologytest";// 心理测试
    public static final String PSYCHOLOGYKNOWLEDGE  = "psychologyknowledge";// 心理知识
    public static final String PSYCHOLOGYCASE       = "psychologycase";// 心理案例

    // 其他
    public static final String TEENAGER             = "teenager";// 未成年人调查
    public static final String ADULTS               = "adults";// 成年人调查
    public static final String GUANYU               = "guanyu";// 关于
    public static final String DAYINFAPIAO          = "dayinfapiao";// 待打印发票
    public static final String SIGNON               = "signon";//用户登录
    /**
     * Keys are the function-id constants above and values are the event ids passed on to
     * reporting. The field is public and not final, so entries that other code adds or removes
     * after initialization also change what findEventId returns.
     */
    public static HashMap<String, String> map       = new HashMap<>();
    /**
     * Runs once at class initialization, before any findEventId call can read the map. Several
     * keys are put more than once, e.g. ZHUYUANYUYUEJIANCHA four times and NEIJINGJIANCHA three
     * times. HashMap.put keeps only the last value for a key, so an edit to one of these lines
     * takes effect only if it is that key's last put.
     */
    static
    {
        map.put(PSYCHOLOGYTEST, "PsychologyTest");
        map.put(PSYCHOLOGYCASE, "PsychologyCase");
        // The event id here is the same string as the key.
        map.put(JIANKANGGONGJU, "jiankanggongju");
        map.put(BUJIAOYAJINCHAXUN, "DepositPayLaterMedicalRecord"); // 补交押金查询
        map.put(YUYUEJIANCHAJILU, "CheckRecord");// 预约检查记录
        map.put(TIJIANZIXUN, "PhysicalExaminationInformation"); // 体检咨询
        map.put(SIGNON, "SignOn");//用户登录
        map.put(DIANHUAZIXUN, "OnlineInquiry");//电话资讯

        map.put(CTJIANCHA, "CT");// CT检查
        map.put(HECIJIANCHA, "NMR"); // 核磁检察
        map.put(NEIJINGJIANCHA, "Endoscope");// 内镜检查
        map.put(CHAOSHENGJIANCHA, "UltrasonicInspection"); // 超声检查

        map.put(KESHIDAOZHEN, "DepartmentGuidance"); //科室导诊
        map.put(YUYUEGUAHAOJILU, "MyAppointmentRecord"); // 预约记录
        map.put(WODETIWEN, "MyQuestions");
        map.put(CHENGRENTIJIAN, "AdultPhysicalExamination"); // 成人体检
        map.put(YUNFUERTONGTIJIAN, "GravidaChildPhysicalExamination"); // 孕妇儿童体检
        map.put(MYMEMBERSHIPCARD, "MyMemberCard"); // 我的会员

        map.put(FUWUJIAGEBIAO, "PriceList");
        map.put(ZHUYUANDIAOCHA, "HospitalizationCheck"); // 住院调查
        map.put(ZHUYUANDIAOCHA, "HospitalizationCheck");

        map.put(JIJIUDIANHUA, "EmergentCall"); // 急救电话
        map.put(YUYUEHUSHI, "AppointmentNurse"); // 预约护士
        map.put(YUYUEJIUHUCHE, "AppointmentAmbulance");//预约救护车

        map.put(DAYINFAPIAO, "NotPrintInvoice");
        map.put(WODECHUFANG, "MyPrescriptionList");
        map.put(TESEKESHI, "CharacteristicDepartment"); // 特色科室
        map.put(ZHUYUANBAOGAO, "CheckMedicalReport"); // 住院报告

        map.put(BINGYOUQUAN, "Wardmate");
        map.put(YUYUECHUANGWEI, "AppointmentBed");
        map.put(GOUYAOZHUSHOU, "BuyingMedicineAssistant");
        map.put(DISEASESQUERY, "DiseaseQuery");
        map.put(EVALUATIONRECORD, "EvaluationRecord");
        map.put(TIJIANTAOCAN, "PhysicalExaminationPackage"); // 体检套餐
        map.put(YUYUETIJIANJILU, "MedicalRecord"); // 预约体检

        map.put(PATIENTORDERLIST, "MyOrders"); // 我的订单
        map.put(YUYUETIJIANJILU, "MedicalRecord");
        map.put(TIJIANZIXUN, "PhysicalExaminationInformation");
        map.put(YUNFUERTONGTIJIAN, "GravidaChildPhysicalExamination"); // 孕妇儿童体检

        map.put(EVALUATIONRECORD, "EvaluationRecord"); // 评估记录
        map.put(MYMEMBERSHIPCARD, "MyMemberCard");  // 我的就诊卡
        map.put(QIANDAOJILU, "OnlineInquiry");// 签到记录
        map.put(YAOPINDINGDAN, "DrugsOrders"); // 药品订单
        map.put(YUYUEJIANCHAJILU, "CheckRecord");// 预约检查记录
        map.put(JIANKANGGONGJU, "jiankanggongju");

        map.put(ZHUYUANYUYUEJIANCHA, "AppointmentHospitalization"); // 住院预约
        map.put(SUPPLEMENTDEPOSITLIST, "DepositPayLater"); // 补交押金
        map.put(BAOGAOSHOUCANG, "HealthFileCollection"); // 报告收藏
        map.put(PSYCHOLOGYKNOWLEDGE, "PsychologyKnowledge"); // 心理知识

        map.put(ZHUYUANYUYUEJIANCHA, "AppointmentHospitalization");
        map.put(ZHUYUANYUYUEJIANCHA, "AppointmentHospitalization");
        map.put(YUYUEHUSHI, "AppointmentNurse");
        // This is the last of the four puts for ZHUYUANYUYUEJIANCHA, so its value is the one that
        // stays in the map.
        map.put(ZHUYUANYUYUEJIANCHA, "AppointmentHospitalization");

        map.put(SEARCHDOCTOR, "SearchDoctor"); // 查找医生
        map.put(ZHUYUANYUYUEJILU, "AppointmentHospitalizationRecord");
        map.put(ZHUYUANJIANCHACHAXUN, "AppointmentHospitalizationCheck");
        map.put(YUYUEJIUHUCHE, "AppointmentAmbulance");
        map.put(MYMEMBERSHIPCARD, "MyMemberCard");
        map.put(ADULTS, "AdultInvestigation"); // 成人调查
        map.put(TEENAGER, "TeenagersInvestigation"); // 儿童调查
        map.put(GUANYU, "About"); // 关于
        map.put(HECIJIANCHA, "NMR"); // 核磁检查
        map.put(NEIJINGJIANCHA, "Endoscope");// 内镜检查
        map.put(CHAOSHENGJIANCHA, "UltrasonicInspection");
        // This is the last put in the block; all three puts for NEIJINGJIANCHA give Endoscope.
        map.put(NEIJINGJIANCHA, "Endoscope");
    }
    /**
     * Returns the event id for an exact key match, e.g. "searchDoctor" gives "SearchDoctor" while
     * "searchdoctor" gives the empty string. A null argument also gives the empty string, because
     * the static block puts no null key.
     */
    public static String findEventId(String functionIdItem)
    {
        // Checking containsKey before get makes a missing key return NO_FOUND_RESULT rather than
        // HashMap.get's null. Callers can then call isEmpty() on the result without a null check.
        if (map.containsKey(functionIdItem))
        {
            return map.get(functionIdItem);
        }
        return NO_FOUND_RESULT;
    }
}
