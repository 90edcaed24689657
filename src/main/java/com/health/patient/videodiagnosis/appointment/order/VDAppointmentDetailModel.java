/*
 * Holds the appointment detail for one video diagnosis order: appointment and patient info,
 * disease description and history, images, order key/value rows, a payment Order and a few text
 * fields. Besides plain accessors, it turns the integer optStatus into four yes/no checks that
 * tell the screen which action buttons to show. The checks are independent of each other. Status 1
 * is the only value that makes two of them true at once, payment and cancel together.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.patientbase.bean.Order;

import java.util.List;

public class VDAppointmentDetailModel {

    /**
     * These mirror the optStatus codes listed below. A status of 0, or any value outside 0 to 5,
     * makes all four show checks return false.
     */
    private static final int FLAG_HIDE_ALL_BUTTONS = 0;
    private static final int FLAG_SHOW_PAY_AND_CANCEL = 1;
    private static final int FLAG_ONLY_SHOW_CANCEL = 2;
    private static final int FLAG_ONLY_SHOW_PAY = 3;
    private static final int FLAG_ONLY_SHOW_MAKE_APPOINTMENT_AGAIN = 4;
    private static final int FLAG_ONLY_SHOW_CONTACT_CUSTOM_SERVICE = 5;

    /**
     * All reference fields start as null and the getters return them unchanged, so callers must
     * handle null strings and lists for anything never set.
     */
    private AppointInfoBean appointInfo;
    private String diseaseDescription;
    private String serviceTele;
    private String tips;
    private String paymentStatusDes;

    //OptStatus:0,全部隐藏；
    //OptStatus:1,保存/支付+取消；
    //OptStatus:2,取消；
    //OptStatus:3,保存/支付；
    //OptStatus:4,再次预约；
    //OptStatus:5,联系客服;
    private int optStatus;
    private Order paymentInfo;
    private List<BaseImageInfo> imageList;
    private List<PatientDiseaseInfoItem> diseaseHistory;
    private List<KeyValue>orderInfo;

    public AppointInfoBean getAppointInfo() {
        return appointInfo;
    }

    /**
     * True for status 1 (pay and cancel) or 2 (cancel only); for example, status 3 returns false
     * here.
     */
    public boolean showCancelOrderUI(){
        return FLAG_SHOW_PAY_AND_CANCEL == optStatus||FLAG_ONLY_SHOW_CANCEL == optStatus;
    }

    /**
     * True for status 1 or 3. So status 1 makes both this and showCancelOrderUI true, and the
     * screen can offer payment and cancellation together.
     */
    public boolean showPaymentUI(){
        return FLAG_SHOW_PAY_AND_CANCEL == optStatus||FLAG_ONLY_SHOW_PAY == optStatus;
    }

    /**
     * Only status 5, which none of the other checks accept, so this never coincides with payment
     * or cancel.
     */
    public boolean showContactCustomService(){
        return FLAG_ONLY_SHOW_CONTACT_CUSTOM_SERVICE == optStatus;
    }

    /**
     * Only status 4, so it never coincides with the payment, cancel or contact checks.
     */
    public boolean showMakeAppointmentAgain(){
        return FLAG_ONLY_SHOW_MAKE_APPOINTMENT_AGAIN == optStatus;
    }


    public void setAppointInfo(AppointInfoBean appointInfo) {
        this.appointInfo = appointInfo;
    }

    public String getDiseaseDescription() {
        return diseaseDescription;
    }

    public void setDiseaseDescription(String diseaseDescription) {
        this.diseaseDescription = diseaseDescription;
    }

    public String getServiceTele() {
        return serviceTele;
    }

    public void setServiceTele(String serviceTele) {
        this.serviceTele = serviceTele;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPaymentStatusDes() {
        return paymentStatusDes;
    }

    public void setPaymentStatusDes(String paymentStatusDes) {
        this.paymentStatusDes = paymentStatusDes;
    }

    /**
     * Returns the raw code without any range check; a value such as 7 passed to the setter is
     * stored as is and makes every show check false.
     */
    public int getOptStatus() {
        return optStatus;
    }

    public void setOptStatus(int optStatus) {
        this.optStatus = optStatus;
    }

    public Order getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(Order paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }

    public List<PatientDiseaseInfoItem> getDiseaseHistory() {
        return diseaseHistory;
    }

    public void setDiseaseHistory(List<PatientDiseaseInfoItem> diseaseHistory) {
        this.diseaseHistory = diseaseHistory;
    }

    public List<KeyValue> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<KeyValue> orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Appointment and patient header data. Every field, including age, is a String, so
     * VDAppointmentInfoAdapter shows the values as given and treats null or empty as absent.
     */
    public static class AppointInfoBean {

        private String doctorName;
        private String departmentName;
        private String patientName;
        private String age;
        private String gender;
        private String appointTime;
        private String completeTime;
        /**
         * VDAppointmentInfoAdapter does not display this one; it reads only the other seven
         * fields.
         */
        private String doctorGuid;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getDoctorGuid() {
            return doctorGuid;
        }

        public void setDoctorGuid(String doctorGuid) {
            this.doctorGuid = doctorGuid;
        }
    }
}
