/*
 * Holds a doctor's basic consultation data: doctor details, fee, the patient's mobile, payment and
 * tip texts, a list of appointment times and the index of the default time. Besides getters and
 * setters, it implements Parcelable so an instance can travel in an Intent or Bundle.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, reads
 * them back. The two must keep the same order and types, because a Parcel carries no field names;
 * moving one line on either side shifts every value after it.
 */
package com.health.patient.consultation.telephone;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.patient.videodiagnosis.AppointmentTime;

import java.util.List;

public class TcBasicInfoModel implements Parcelable {

    private String avatar;
    private String doctor_name;
    private String title;
    private String department_name;
    private String hospital_name;
    private String consult_fee;
    private String patient_mobile;
    private String payment_desc;
    private String tipsText;
    private String tips;
    private String tipsMobile;
    /**
     * May be null. Each element is written through Parcel's generic value writing, so
     * AppointmentTime must be a type that Parcel can write.
     */
    private List<AppointmentTime> appointTimeList;
    /**
     * Defaults to 0 for an instance built with the no-argument constructor until the setter is
     * called.
     */
    private int defaultAppointTimeIndex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getConsult_fee() {
        return consult_fee;
    }

    public void setConsult_fee(String consult_fee) {
        this.consult_fee = consult_fee;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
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

    public String getPayment_desc() {
        return payment_desc;
    }

    public void setPayment_desc(String payment_desc) {
        this.payment_desc = payment_desc;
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

    public void setDefaultAppointTimeIndex(int defaultAppointTimeIndex) {
        this.defaultAppointTimeIndex = defaultAppointTimeIndex;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * All fields are written, including tips, appointTimeList and defaultAppointTimeIndex.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.doctor_name);
        dest.writeString(this.title);
        dest.writeString(this.department_name);
        dest.writeString(this.hospital_name);
        dest.writeString(this.consult_fee);
        dest.writeString(this.patient_mobile);
        dest.writeString(this.payment_desc);
        // tipsText, tipsMobile and tips are written in this order, which differs from their
        // declaration order; what matters is that the constructor reads them in the same order.
        dest.writeString(this.tipsText);
        dest.writeString(this.tipsMobile);
        dest.writeString(this.tips);
        // A null list is written as a negative length and reads back as null.
        dest.writeList(this.appointTimeList);
        dest.writeInt(this.defaultAppointTimeIndex);
    }

    /**
     * Lets the model be created empty and filled through the setters, alongside the Parcel
     * constructor.
     */
    public TcBasicInfoModel() {
    }

    protected TcBasicInfoModel(Parcel in) {
        this.avatar = in.readString();
        this.doctor_name = in.readString();
        this.title = in.readString();
        this.department_name = in.readString();
        this.hospital_name = in.readString();
        this.consult_fee = in.readString();
        this.patient_mobile = in.readString();
        this.payment_desc = in.readString();
        this.tipsText = in.readString();
        this.tipsMobile = in.readString();
        this.tips = in.readString();
        // The list comes back as an ArrayList whatever list type was written, and
        // AppointmentTime's class loader lets its elements be rebuilt.
        this.appointTimeList = in.readArrayList(AppointmentTime.class.getClassLoader());
        this.defaultAppointTimeIndex = in.readInt();
    }

    public static final Parcelable.Creator<TcBasicInfoModel> CREATOR = new Parcelable.Creator<TcBasicInfoModel>() {
        @Override
        public TcBasicInfoModel createFromParcel(Parcel source) {
            // Android calls this when unparcelling; it delegates to the protected constructor.
            return new TcBasicInfoModel(source);
        }

        @Override
        public TcBasicInfoModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new TcBasicInfoModel[size];
        }
    };
}
