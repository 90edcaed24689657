/*
 * Holds the serializable data of one order row in the order list. Text, money and time values are
 * kept as strings, exactly as they were set; nothing here parses them. Status and type are int
 * codes. The boolean helpers classify the order by comparing type, and for telephone consultations
 * also telephoneConsultationVer, against private constants.
 */
package com.health.patient.myorder.model;

import java.io.Serializable;

public class InfoListModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable; changing it makes Java
     * deserialization of those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6556451663860967923L;

    /**
     * These are the only type codes the helpers recognise. Any other value, including 0 for an
     * unset field, makes all three is...() checks return false.
     */
    private static final int TYPE_TELEPHONE_CONSULTATION = 1; /*电话会诊*/
    private static final int TYPE_VIDEO_DIAGNOSIS = 6; /*视频诊断*/
    private static final int TYPE_IMAGETEXT_DIAGNOSIS = 7; /*图文诊断*/

    /*电话会诊服务版本*/
    private static final int TELEPHONE_COUNSELING_BINHAI_VERSION = 2; /*滨海版*/


    /**
     * status : 1
     * statusText : 待沟通
     * doctorXBKPName : 是否通过心血康平订单
     * avatar : avatar
     * patientTelephone: 患者电话号码
     * departmentName : 科室名称
     * cost : 68（单位：元）
     * type:6 //6 是视频问诊， 7是图文问诊, 1是电话会诊
     * telephoneConsultationVer:0 //电话会诊服务版本(1-旧版; 2-滨海版本)
     */




    // 是否通过心血康平订单
    private String doctorXBKPName;


    private String avatar;

    /**
     * Cost stays a string, for example "68" in yuan per the field notes above, so any arithmetic
     * on it needs parsing by the caller.
     */
    private String cost;
    private String doctorGuid;
    private String pictures;
    /**
     * The three time fields are plain strings with no format enforced here.
     */
    private String orderTime;
    private String callTime;
    private String finishTime;


    /*电话咨询服务电话*/
    private String serviceTele;

    /*会诊者医生姓名*/
    private String doctorName;

    /*订单ID*/
    private String orderId;

    /*会诊者科室名关*/
    private String departmentName;

    /*患者电话号码*/
    private String patientTelephone;

    /*订单状态码*/
    private int status;

    /*订单状态*/
    private String statusText;

    /*6 是视频问诊， 7是图文问诊, 1是电话会诊*/
    private int type;


    /**
     * An unset version stays 0, which matches neither 1 nor 2.
     */
    private int telephoneConsultationVer; //电话会诊服务版本(1-旧版; 2-滨海版本)

    public String getOrderId() {
        return orderId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPatientTelephone() {
        return patientTelephone;
    }

    public String getCost() {
        return cost;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getDoctorXBKPName() {
        return doctorXBKPName;
    }

    public int getType() {
        return type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setPatientTelephone(String patientTelephone) {
        this.patientTelephone = patientTelephone;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setDoctorXBKPName(String doctorXBKPName) {
        this.doctorXBKPName = doctorXBKPName;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * For example, type 6 gives true here and false from the other two type checks, because each
     * check compares against a single code.
     */
    public boolean isVideoDiagnosis() {
        return TYPE_VIDEO_DIAGNOSIS == type;
    }

    public boolean isImageTextDiagnosis() {
        return TYPE_IMAGETEXT_DIAGNOSIS == type;
    }

    public boolean isTelephoneConsultation() {
        return TYPE_TELEPHONE_CONSULTATION == type;
    }


    public String getServiceTele() {
        return serviceTele;
    }

    public void setServiceTele(String serviceTele) {
        this.serviceTele = serviceTele;
    }


    public int getTelephoneConsultationVer() {
        return telephoneConsultationVer;
    }

    public void setTelephoneConsultationVer(int telephoneConsultationVer) {
        this.telephoneConsultationVer = telephoneConsultationVer;
    }



    /**
     * Both conditions must hold. Type 1 with version 2 gives true. Type 1 with version 1 gives
     * false even though isTelephoneConsultation is true. Type 6 with version 2 gives false.
     */
    public boolean isBHTelephoneConsultation() {
        return TYPE_TELEPHONE_CONSULTATION == type &&
                TELEPHONE_COUNSELING_BINHAI_VERSION == telephoneConsultationVer; //滨海版电话会诊
    }
}
