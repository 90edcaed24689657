/*
 * Holds the string codes for the business scenes of an SMS verification code, and the MVP
 * interfaces used to check such a code. The presenter takes a guid, the code and a type. The
 * interactor takes the same three values plus an HttpRequestListener, whose two callbacks report
 * success or failure with a message. The view mirrors those two outcomes and adds showing and
 * hiding progress. The private constructor stops the outer class from being created, so it only
 * serves its constants and nested interfaces.
 */
package com.evtario.appbase.validatesms;

/**
 * <p/>
 * Contract : 短信验证码校验
 */
public class ValidateSMSContract {

    public static final String MESSAGE = "0"; //短信验证码校验；

    public static final String PATIENT_REGISTER = "1"; //患者注册
    public static final String PATIENT_RESET_PASSWORD = "2"; //患者重置密码
    public static final String DOCTOR_REGISTER = "3"; //医生注册
    public static final String DOCTOR_RESET_PASSWORD = "4"; //医生重置密码
    public static final String BIND_CARD = "5"; //绑定(就诊卡)
    public static final String REGISTER_APPOINTMENT = "6"; //挂号预约
    public static final String REGISTER_PAYMENT = "7"; //预约支付
    public static final String ONLINE_PAYMENT = "8"; //线上支付
    public static final String BIND_PERSON = "9"; //绑定就诊人(添加就诊人)
    public static final String APPOINTMENT_PAYMENT = "10"; //预约支付(需要提交数据可重复提交)
    public static final String GET_MEDICAL_EXAM_REPORT = "11"; //获取身体检查报告
    public static final String ACTIVITY_REGISTER = "12"; //活动报名
    public static final String INPATIENT_APPOINMENT_EXAM = "13"; //住院预约检查
    public static final String INPATIENT_APPOINMENT_AMBULANCE = "14"; //住院预约救护车
    public static final String INPATIENT_APPOINMENT_BED = "15"; //住院预约床位
    public static final String PATIENT_WECHAT_REGISTER = "16"; //微信公众号
    public static final String PATIENT_91PANTAO_REGISTER = "17"; //91pantao注册
    public static final String PATIENT_PAY_DEPOSIT = "19"; //支付押金

    public static final String PATIENT_VIP_CARD_PAYMENT = "20"; //用于vip上门购买

    public static final String DRUG_ORDER_PAYMENT = "21"; //自营处方支付短信验证码

    public static final String VIDEO_DIAGNOSIS_PAYMENT = "22"; //远程就诊支付短信验证码

    //声明为私有构造方法，不可实例化，更不可被继承
    private ValidateSMSContract() {
    }

    /**
     * 执行验证操作的presenter层
     */
    public interface ValidateSMSPresenter {
        /**
         * The codes above are Strings, so type is carried as text: APPOINTMENT_PAYMENT is "10",
         * not the number 10.
         */
        void validateSMS(String guid, String code, String type);
    }

    /**
     * 验证请求的监听回调
     */
    public interface HttpRequestListener {
        void onRequestValidateSMSSuccess(String message);

        void onRequestValidateSMSFailure(String message);
    }

    /**
     * 验证码校验的主view层
     */
    public interface ValidateSMSView {
        void validateSMSSuccess(String message);

        void validateSMSFailure(String message);

        void showProgress();

        void hideProgress();
    }

    public interface ValidateSMSInteractor {
        void validateSMS(String guid, String code, String type, HttpRequestListener listener);
    }
}
