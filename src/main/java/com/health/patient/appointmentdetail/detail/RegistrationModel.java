/*
 * Holds the registration-detail response for one appointment and turns its integer flags into the
 * booleans the page checks. Most fields are plain getter/setter pairs. supportPayment,
 * haveDeleted, optStatus and permitTranslateCurDayReg are raw ints, and each has a query method
 * that compares it against a private constant. The nested TreatPeopleInfoBean is one row of
 * patient information, and its displayType decides whether an image is shown.
 */
package com.health.patient.appointmentdetail.detail;

import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bean.PromptBean;
import com.evtario.patientbase.bean.Order;

import java.util.List;

public class RegistrationModel {

    /**
     * haveDeleted must equal exactly 1 for isTreatCardDeleted to be true. This constant is
     * package-private, unlike the others, so classes in this package can compare against it.
     */
    static final int TREAT_CARD_HAD_DELETED = 1;

    /**
     * Only the exact value 1 counts as payment supported. For example, 0 or 2 both make
     * supportPayment() return false.
     */
    private static final int REGISTRATION_ORDER_SUPPORT_PAYMENT = 1;

    /**
     * 以下常量描述整个挂号详情页面订单的类型和页面上底部按钮是否需要显示.
     *
     * <ul>
     * <li> 0 隐藏页面所有的底部按钮
     * <li> 1 页面上只显示一个支付按钮
     * <li> 2 页面底部只显示取消预约按钮
     * <li> 3 页面底部需要按钮按顺序显示 (支付 和 取消预约按钮)
     * <li> 4 显示再预约按钮
     * </ul>
     */
    private static final int HIDE_ALL_BUTTONS = 0;
    private static final int ONLY_SHOW_PAYMENT_BUTTON = 1;
    /**
     * Each optStatus value selects exactly one button predicate below. A value outside 0 to 4,
     * such as 5, makes all five predicates return false.
     */
    private static final int ONLY_SHOW_CANCEL_APPOINTMENT_BUTTON = 2;
    private static final int SHOW_PAYMENT_AND_CANCEL_APPOINTMENT = 3;
    private static final int ONLY_SHOW_MAKE_APPOINTMENT_AGAIN = 4;
    /**
     * permitTranslateCurDayReg must equal exactly 1 for permitAppointmentTranslateToday to return
     * true.
     */
    private static final int PERMIT_APPOINTMENT_TRANSLATE_TODAY = 1;
    private String appointmentGuid;
    private String cardNumber;
    private String doctorGuid;
    private List<KeyValue> registrationInfo;
    private List<KeyValue> orderInfo;
    private Order paymentInfo;
    private PromptBean prompt;
    private String cancelTips;
    private List<TreatPeopleInfoBean> treatPeopleInfo;

    /**
     * 判断是否该订单支持支付.
     *
     * @return 支持返回{@code true}, 否则返回{@code false}
     */
    public boolean supportPayment() {
        // Compares the raw int field rather than a boolean, so the server value 1 gives true and
        // every other value gives false.
        return REGISTRATION_ORDER_SUPPORT_PAYMENT == supportPayment;
    }

    public int getSupportPayment() {
        return supportPayment;
    }

    public void setSupportPayment(int supportPayment) {
        this.supportPayment = supportPayment;
    }

    /**
     * Declared after its accessors. The int default of 0 means an unset model reports no payment
     * support.
     */
    private int supportPayment;

    public void setRegistrationInfo(List<KeyValue> registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

    public List<KeyValue> getRegistrationInfo() {
        return registrationInfo;
    }

    public List<KeyValue> getOrderInfo() {
        return orderInfo;
    }

    public Order getPaymentInfo() {
        return paymentInfo;
    }

    public void setOrderInfo(List<KeyValue> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPaymentInfo(Order paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public PromptBean getPrompt() {
        return prompt;
    }

    public void setPrompt(PromptBean prompt) {
        this.prompt = prompt;
    }

    /**
     * 设置页面上底部可视按钮类型.
     */
    private int optStatus;

    public int getOptStatus() {
        return optStatus;
    }

    public void setOptStatus(int optStatus) {
        this.optStatus = optStatus;
    }


    public String getAppointmentGuid() {
        return appointmentGuid;
    }

    public void setAppointmentGuid(String appointmentGuid) {
        this.appointmentGuid = appointmentGuid;
    }

    /**
     * Defaults to 0, so isTreatCardDeleted is false unless a value of 1 is set.
     */
    private int haveDeleted;

    public int getHaveDeleted() {
        return haveDeleted;
    }

    public void setHaveDeleted(int haveDeleted) {
        this.haveDeleted = haveDeleted;
    }


    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public List<TreatPeopleInfoBean> getTreatPeopleInfo() {
        return treatPeopleInfo;
    }

    public void setTreatPeopleInfo(List<TreatPeopleInfoBean> treatPeopleInfo) {
        this.treatPeopleInfo = treatPeopleInfo;
    }

    public String getCancelTips() {
        return cancelTips;
    }

    public void setCancelTips(String cancelTips) {
        this.cancelTips = cancelTips;
    }

    public boolean isTreatCardDeleted() {
        return TREAT_CARD_HAD_DELETED == haveDeleted;
    }

    /**
     * Because an int field defaults to 0, a model whose optStatus was never set reports that all
     * buttons are hidden.
     */
    public boolean hideAllBtns() {
        return optStatus == HIDE_ALL_BUTTONS;
    }

    public boolean onlyShowPaymentBtn() {
        return ONLY_SHOW_PAYMENT_BUTTON == getOptStatus();
    }

    public boolean onlyShowCancelAppointmentBtn() {
        return ONLY_SHOW_CANCEL_APPOINTMENT_BUTTON == getOptStatus();
    }

    public boolean showPaymentAndCancelBtn() {
        return SHOW_PAYMENT_AND_CANCEL_APPOINTMENT == getOptStatus();
    }

    /**
     * True only when optStatus is 4, the value for the make-appointment-again button.
     */
    public boolean onShowAppointmentAgainBtn() {
        return ONLY_SHOW_MAKE_APPOINTMENT_AGAIN == getOptStatus();
    }


    /**
     * Defaults to 0, so same-day translation is not permitted unless the value is set to exactly
     * 1.
     */
    private int permitTranslateCurDayReg;

    public int getPermitTranslateCurDayReg() {
        return permitTranslateCurDayReg;
    }

    public void setPermitTranslateCurDayReg(int permitTranslateCurDayReg) {
        this.permitTranslateCurDayReg = permitTranslateCurDayReg;
    }

    public boolean permitAppointmentTranslateToday() {
        return PERMIT_APPOINTMENT_TRANSLATE_TODAY == permitTranslateCurDayReg;
    }


    /**
     * One row of patient information with a title, content and optional image URL. The plain
     * getters and setters let it be filled field by field.
     */
    public static class TreatPeopleInfoBean {

        /**
         * displayType : 1
         * title : 就诊人
         * content : 就诊人
         */

        private int displayType;
        private String title;
        private String content;
        private String imageUrl;

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Only displayType 2 shows the image. The value 1 shown in the example above, and any
         * other value, return false.
         */
        public boolean showImageView() {
            return displayType == 2;
        }
    }
}
