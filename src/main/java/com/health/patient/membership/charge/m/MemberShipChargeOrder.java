/*
 * Holds the result of a membership charge payment request: an integer status, a status message and
 * the nested Order to pay. It is both Serializable and Parcelable, so it can travel in an Intent
 * either way. For the Parcel route, writeToParcel and the protected Parcel constructor must read
 * fields in the same order they are written.
 */
package com.health.patient.membership.charge.m;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.patientbase.bean.Order;

import java.io.Serializable;

public class MemberShipChargeOrder implements Parcelable, Serializable {
    public static final Creator<MemberShipChargeOrder> CREATOR = new Creator<MemberShipChargeOrder>() {
        public MemberShipChargeOrder createFromParcel(Parcel in) {
            return new MemberShipChargeOrder(in);
        }

        public MemberShipChargeOrder[] newArray(int size) {
            return new MemberShipChargeOrder[size];
        }
    };
    private static final long serialVersionUID = -7929404073473809913L;
    private Order orderInfo;
    private int orderStatus;
    private String statusMsg;

    public MemberShipChargeOrder() {
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public Order getOrderInfo() {
        return this.orderInfo;
    }

    public void setOrderInfo(Order orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, then message, then the order. The Parcel constructor reads them back in
     * exactly this order, so reordering one side alone would shift every field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderStatus);
        dest.writeString(this.statusMsg);
        dest.writeParcelable(this.orderInfo, flags);
    }

    protected MemberShipChargeOrder(Parcel in) {
        this.orderStatus = in.readInt();
        this.statusMsg = in.readString();
        this.orderInfo = (Order) in.readParcelable(MemberShipChargeOrderDetail.class.getClassLoader());
    }
}
