/*
 * A Parcelable drug order that holds three strings and a list of DrugInfo. The list is written
 * with writeTypedList and rebuilt through DrugInfo.CREATOR, so the whole order can pass through a
 * Bundle.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One drug order of the order list.
 */
public class OrderInfo implements Parcelable {
    private String statusText;
    private String tradeTime;
    /**
     * cost is kept as text, not as a number.
     */
    private String cost;
    private List<DrugInfo> medicine;

    public OrderInfo() {
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<DrugInfo> getMedicine() {
        return medicine;
    }

    public void setMedicine(List<DrugInfo> medicine) {
        this.medicine = medicine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusText);
        dest.writeString(this.tradeTime);
        dest.writeString(this.cost);
        // writeTypedList writes the list's size and then each DrugInfo through its own
        // writeToParcel; a null list is written as a size of -1.
        dest.writeTypedList(this.medicine);
    }

    protected OrderInfo(Parcel in) {
        this.statusText = in.readString();
        this.tradeTime = in.readString();
        this.cost = in.readString();
        // createTypedArrayList reads the size and rebuilds each item with DrugInfo.CREATOR. A size
        // of -1 gives null, so a null list comes back as null and an empty list comes back empty.
        this.medicine = in.createTypedArrayList(DrugInfo.CREATOR);
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
