/*
 * Plain holder for the booking info returned for one doctor and time. It carries the doctor, the
 * list of time slots with the index selected by default, the price amount and unit, the patient
 * and a tip text. The presenter reads it through its getters and forwards each part to the view.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;

import java.util.List;

public class VDAppointmentModel {
    //医生信息
    private VDDoctorInfo doctor_info;
    //默认选中的时间条目
    private int defaultAppointTimeIndex;
    //预约时间列表
    private List<AppointmentTime> appointTimeList;
    //支付金额
    private String priceAmount;
    //价格单位
    private String priceUnit;
    //就诊人信息
    private TreatPeopleInfo patientInfo;
    //友情提示
    private String tips;

    public VDDoctorInfo getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(VDDoctorInfo doctor_info) {
        this.doctor_info = doctor_info;
    }

    /**
     * Null when it was never set; the view receives the value as it is.
     */
    public List<AppointmentTime> getAppointTimeList() {
        return appointTimeList;
    }

    public void setAppointTimeList(List<AppointmentTime> appointTimeList) {
        this.appointTimeList = appointTimeList;
    }

    /**
     * Read together with appointTimeList as a position in that list. Because the field is an int,
     * it is 0 when it was never set.
     */
    public int getDefaultAppointTimeIndex() {
        return defaultAppointTimeIndex;
    }

    public void setDefaultAppointTimeIndex(int defaultAppointTimeIndex) {
        this.defaultAppointTimeIndex = defaultAppointTimeIndex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public TreatPeopleInfo getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(TreatPeopleInfo patientInfo) {
        this.patientInfo = patientInfo;
    }
}
