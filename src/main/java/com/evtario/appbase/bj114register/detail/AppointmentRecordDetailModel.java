/*
 * Holds one order's details: patient key/value pairs, order key/value pairs, a state string and
 * cancel tip text. The presenter fills it by parsing the JSON "data" object, and the activity
 * reads it through the getters. It can travel through Java serialization or a Parcel. The Parcel
 * form is the two lists followed by the two strings.
 */
package com.evtario.appbase.bj114register.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointmentRecordDetailModel implements Serializable, Parcelable{
    /**
     * A fixed value, so Java serialization does not derive the id from the class shape.
     */
    private static final long serialVersionUID = 8334727165755957083L;

    /**
     * Start empty so a model built with the no-arg constructor gives the activity lists it can
     * loop over with zero rows. Setters or the Parcel constructor may replace them.
     */
    private List<KeyValue> patientInfo = new ArrayList<>();
    private List<KeyValue> orderInfo = new ArrayList<>();
    private String orderState;
    private String orderCancelTips;

    public AppointmentRecordDetailModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one order without the
     * other would put values into the wrong fields.
     */
    protected AppointmentRecordDetailModel(Parcel in) {
        patientInfo = in.createTypedArrayList(KeyValue.CREATOR);
        orderInfo = in.createTypedArrayList(KeyValue.CREATOR);
        orderState = in.readString();
        orderCancelTips = in.readString();
    }

    public List<KeyValue> getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(List<KeyValue> patientInfo) {
        this.patientInfo = patientInfo;
    }

    public List<KeyValue> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<KeyValue> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderCancelTips() {
        return orderCancelTips;
    }

    public void setOrderCancelTips(String orderCancelTips) {
        this.orderCancelTips = orderCancelTips;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(patientInfo);
        dest.writeTypedList(orderInfo);
        dest.writeString(orderState);
        dest.writeString(orderCancelTips);
    }

    /**
     * Parcelable needs this to rebuild instances. It delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<AppointmentRecordDetailModel> CREATOR = new Creator<AppointmentRecordDetailModel>() {
        @Override
        public AppointmentRecordDetailModel createFromParcel(Parcel source) {
            return new AppointmentRecordDetailModel(source);
        }

        @Override
        public AppointmentRecordDetailModel[] newArray(int size) {
            return new AppointmentRecordDetailModel[size];
        }
    };
}
