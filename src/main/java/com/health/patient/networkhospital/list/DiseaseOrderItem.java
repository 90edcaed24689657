/*
 * Carries one order row as eight strings and lets Android pass it between components inside a
 * Parcel. writeToParcel writes the fields in a fixed order, the protected Parcel constructor reads
 * them back in that same order, and CREATOR is the entry point Android calls to rebuild an item or
 * an array of items.
 */
package com.health.patient.networkhospital.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the disease order list (diagnoseApplyList, data.array).
 */
public class DiseaseOrderItem implements Parcelable {
    private String orderId;
    private String doctorAvatar;
    private String doctorName;
    private String doctorDepartment;
    private String orderTime;
    /**
     * Text here, while the detail type keeps its status as an int.
     */
    private String orderStatus;
    private String orderType;
    private String patientName;

    /**
     * Gives an empty item to fill through the setters, since the Parcel constructor is protected.
     */
    public DiseaseOrderItem() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDoctorAvatar() {
        return doctorAvatar;
    }

    public void setDoctorAvatar(String doctorAvatar) {
        this.doctorAvatar = doctorAvatar;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding, dropping or swapping a field on
     * one side alone shifts every later value into the wrong field.
     */
    protected DiseaseOrderItem(Parcel in) {
        orderId = in.readString();
        doctorAvatar = in.readString();
        doctorName = in.readString();
        doctorDepartment = in.readString();
        orderTime = in.readString();
        orderStatus = in.readString();
        orderType = in.readString();
        patientName = in.readString();
    }

    /**
     * Null fields are written as null strings and come back as null; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(doctorAvatar);
        dest.writeString(doctorName);
        dest.writeString(doctorDepartment);
        dest.writeString(orderTime);
        dest.writeString(orderStatus);
        dest.writeString(orderType);
        dest.writeString(patientName);
    }

    /**
     * Zero: the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static field; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the asked size holding only nulls.
     */
    public static final Creator<DiseaseOrderItem> CREATOR = new Creator<DiseaseOrderItem>() {
        @Override
        public DiseaseOrderItem createFromParcel(Parcel in) {
            return new DiseaseOrderItem(in);
        }

        @Override
        public DiseaseOrderItem[] newArray(int size) {
            return new DiseaseOrderItem[size];
        }
    };
}
