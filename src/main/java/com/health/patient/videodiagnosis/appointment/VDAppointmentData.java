/*
 * Holds the choices made while booking an online video diagnosis as a Parcelable, so the data can
 * be put in an Intent or Bundle and rebuilt on the other side. The choices are the doctor, time
 * slot, price, patient, case text, images, case records and order note. Callers fill it through
 * setters. writeToParcel flattens it and the Parcel constructor rebuilds it, and both must walk
 * the fields in the same fixed order.
 */
package com.health.patient.videodiagnosis.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.evtario.appbase.bean.BaseImageInfo;

import java.util.List;

/**
 * 保存视频诊断中<在线预约>需要的数据
 */

public class VDAppointmentData implements Parcelable {
    //医生信息
    private VDDoctorInfo doctorInfo;
    //服务时段
    private AppointmentTime appointmentTime;
    //价格数量
    private String priceAmount;
    //价格单位
    private String priceUnit;
    //就诊人信息
    private TreatPeopleInfo treatPeopleInfo;
    //病历文字描述
    private String diseaseDes;
    //图片列表
    private List<BaseImageInfo> imageList;
    //病历资料列表
    private List<PatientDiseaseInfoItem> diseaseInfoList;
    //预约描述
    private String orderDescription;


    public VDDoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(VDDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public AppointmentTime getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(AppointmentTime appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public void setPriceAmount(String priceAmount) {
        this.priceAmount = priceAmount;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public TreatPeopleInfo getTreatPeopleInfo() {
        return treatPeopleInfo;
    }

    public void setTreatPeopleInfo(TreatPeopleInfo treatPeopleInfo) {
        this.treatPeopleInfo = treatPeopleInfo;
    }

    public List<PatientDiseaseInfoItem> getDiseaseInfoList() {
        return diseaseInfoList;
    }

    public void setDiseaseInfoList(List<PatientDiseaseInfoItem> diseaseInfoList) {
        this.diseaseInfoList = diseaseInfoList;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getDiseaseDes() {
        return diseaseDes;
    }

    public void setDiseaseDes(String diseaseDes) {
        this.diseaseDes = diseaseDes;
    }

    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }

    /**
     * An empty instance for callers to fill through the setters; every field stays null until it
     * is set.
     */
    public VDAppointmentData() {
    }


    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field by field,
     * because a Parcel is read back by position and not by name. Nested objects go through
     * writeParcelable and the two lists through writeTypedList. A null list is written as a marker
     * and read back as null, not as an empty list. Adding a field means adding it at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.doctorInfo, flags);
        dest.writeParcelable(this.appointmentTime, flags);
        dest.writeString(this.priceAmount);
        dest.writeString(this.priceUnit);
        dest.writeParcelable(this.treatPeopleInfo, flags);
        dest.writeString(this.diseaseDes);
        dest.writeTypedList(this.imageList);
        dest.writeTypedList(this.diseaseInfoList);
        dest.writeString(this.orderDescription);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each nested Parcelable
     * is read with its own class's loader so its creator can be found. The lists are rebuilt
     * through the item types' CREATOR fields.
     */
    protected VDAppointmentData(Parcel in) {
        this.doctorInfo = in.readParcelable(VDDoctorInfo.class.getClassLoader());
        this.appointmentTime = in.readParcelable(AppointmentTime.class.getClassLoader());
        this.priceAmount = in.readString();
        this.priceUnit = in.readString();
        this.treatPeopleInfo = in.readParcelable(TreatPeopleInfo.class.getClassLoader());
        this.diseaseDes = in.readString();
        this.imageList = in.createTypedArrayList(BaseImageInfo.CREATOR);
        this.diseaseInfoList = in.createTypedArrayList(PatientDiseaseInfoItem.CREATOR);
        this.orderDescription = in.readString();
    }

    /**
     * Android needs this public static creator to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<VDAppointmentData> CREATOR = new Parcelable.Creator<VDAppointmentData>() {
        @Override
        public VDAppointmentData createFromParcel(Parcel source) {
            return new VDAppointmentData(source);
        }

        @Override
        public VDAppointmentData[] newArray(int size) {
            return new VDAppointmentData[size];
        }
    };
}
