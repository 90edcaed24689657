/*
 * Holds one appointment record: the key/value pairs shown as two columns in a list row, the order
 * time shown with them, and the order id used to open the detail screen. It is both Serializable
 * and Parcelable, and the parcel constructor reads the list, time and id in the order that
 * writeToParcel writes them.
 */
package com.evtario.appbase.bj114register.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂号记录的model.
 */
public class AppointmentRecordModel implements Serializable, Parcelable{
    private static final long serialVersionUID = -969395636826330324L;
    /**
     * Starts empty, so a record built without pairs binds no key or value rows.
     */
    private List<KeyValue> list = new ArrayList<>();
    private String orderTime;
    /**
     * Passed to AppointmentRecordDetailActivity.start when the row is tapped.
     */
    private String orderId;

    protected AppointmentRecordModel(Parcel in) {
        list = in.createTypedArrayList(KeyValue.CREATOR);
        orderTime = in.readString();
        orderId = in.readString();
    }

    public AppointmentRecordModel() {
    }

    public List<KeyValue> getList() {
        return list;
    }

    public void setList(List<KeyValue> list) {
        this.list = list;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor: pairs, then time, then id.
        dest.writeTypedList(list);
        dest.writeString(orderTime);
        dest.writeString(orderId);
    }

    public static final Creator<AppointmentRecordModel> CREATOR = new Creator<AppointmentRecordModel>() {
        @Override
        public AppointmentRecordModel createFromParcel(Parcel in) {
            return new AppointmentRecordModel(in);
        }

        @Override
        public AppointmentRecordModel[] newArray(int size) {
            return new AppointmentRecordModel[size];
        }
    };
}
