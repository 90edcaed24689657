/*
 * Carries the display data for booking a face-to-face consultation with one doctor, and lets it
 * pass between Android components as a Parcelable. The data covers doctor and hospital details,
 * fee and payment text, contact numbers, tip text, the bookable times and which time starts
 * selected. writeToParcel writes the eleven strings, then the time list, then the index, and the
 * Parcel constructor reads them back in that same order. CREATOR is the entry point Android uses
 * to reach that constructor. Getters and setters hold no logic, so any value, including null, is
 * stored as given.
 */
package com.health.patient.consultation.face;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.patient.videodiagnosis.AppointmentTime;

import java.util.ArrayList;
import java.util.List;

public class FaceBasicInfoModel implements Parcelable {
    /**
     * 医生头像URL
     */
    private String avatar;
    /**
     * 医生姓名
     */
    private String doctorName;
    /**
     * 医生职称名称
     */
    private String title;
    /**
     * 科室名称
     */
    private String departmentName;
    /**
     * 医院名称
     */
    private String hospitalName;
    /**
     * 收费文案
     */
    private String consultFee;
    /**
     * 患者手机号码
     */
    private String patientMobile;
    /**
     * 支付信息描述
     */
    private String paymentDesc;
    /**
     * 预约面诊文案展示
     */
    private String tipsText;
    /**
     * Written and read right after tipsMobile rather than in declaration order; both sides of the
     * parcel code must keep that order.
     */
    private String tips;
    /**
     * 可预约面诊的手机号码
     */
    private String tipsMobile;
    /**
     * 可预约面诊的时间
     */
    private List<AppointmentTime> appointTimeList;
    /**
     * 默认选中的预约时间下标
     */
    private int defaultAppointTimeIndex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getConsultFee() {
        return consultFee;
    }

    public void setConsultFee(String consultFee) {
        this.consultFee = consultFee;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTipsMobile() {
        return tipsMobile;
    }

    public void setTipsMobile(String tipsMobile) {
        this.tipsMobile = tipsMobile;
    }

    public List<AppointmentTime> getAppointTimeList() {
        return appointTimeList;
    }

    public void setAppointTimeList(List<AppointmentTime> appointTimeList) {
        this.appointTimeList = appointTimeList;
    }

    public int getDefaultAppointTimeIndex() {
        return defaultAppointTimeIndex;
    }

    /**
     * Stored as given; nothing here checks it against the size of appointTimeList.
     */
    public void setDefaultAppointTimeIndex(int defaultAppointTimeIndex) {
        this.defaultAppointTimeIndex = defaultAppointTimeIndex;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: adding, removing or moving
        // a field needs the same change there.
        dest.writeString(this.avatar);
        dest.writeString(this.doctorName);
        dest.writeString(this.title);
        dest.writeString(this.departmentName);
        dest.writeString(this.hospitalName);
        dest.writeString(this.consultFee);
        dest.writeString(this.patientMobile);
        dest.writeString(this.paymentDesc);
        dest.writeString(this.tipsText);
        dest.writeString(this.tipsMobile);
        dest.writeString(this.tips);
        // A null list is not kept as null, because the reading side always starts from a new
        // ArrayList and it comes back empty.
        dest.writeList(this.appointTimeList);
        dest.writeInt(this.defaultAppointTimeIndex);
    }

    /**
     * Leaves every reference field null and the index at 0, for callers that fill the model
     * through setters.
     */
    public FaceBasicInfoModel() {
    }

    /**
     * Reads exactly the values writeToParcel wrote, in the same order; a mismatch shifts every
     * later value into the wrong field.
     */
    protected FaceBasicInfoModel(Parcel in) {
        this.avatar = in.readString();
        this.doctorName = in.readString();
        this.title = in.readString();
        this.departmentName = in.readString();
        this.hospitalName = in.readString();
        this.consultFee = in.readString();
        this.patientMobile = in.readString();
        this.paymentDesc = in.readString();
        this.tipsText = in.readString();
        this.tipsMobile = in.readString();
        this.tips = in.readString();
        // readList appends into an existing list instead of returning one, so a new list is made
        // first; this also means appointTimeList is never null after unparcelling.
        this.appointTimeList = new ArrayList<AppointmentTime>();
        // AppointmentTime's class loader lets Parcel resolve the element class when rebuilding
        // each entry.
        in.readList(this.appointTimeList, AppointmentTime.class.getClassLoader());
        this.defaultAppointTimeIndex = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates an empty typed array.
     */
    public static final Creator<FaceBasicInfoModel> CREATOR = new Creator<FaceBasicInfoModel>() {
        @Override
        public FaceBasicInfoModel createFromParcel(Parcel source) {
            return new FaceBasicInfoModel(source);
        }

        @Override
        public FaceBasicInfoModel[] newArray(int size) {
            return new FaceBasicInfoModel[size];
        }
    };
}
