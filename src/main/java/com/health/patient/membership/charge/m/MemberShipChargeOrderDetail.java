/*
 * Carries the details of a membership charge order (source code, order id, cost and card id) as
 * plain string and int fields with getters and setters. It can be passed through an Intent as
 * Parcelable or Serializable. For the Parcel route, writeToParcel and the protected constructor
 * form a pair that must agree on field order.
 */
package com.health.patient.membership.charge.m;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MemberShipChargeOrderDetail implements Parcelable, Serializable {
    public static final Creator<MemberShipChargeOrderDetail> CREATOR = new Creator<MemberShipChargeOrderDetail>() {
        public MemberShipChargeOrderDetail createFromParcel(Parcel in) {
            return new MemberShipChargeOrderDetail(in);
        }

        public MemberShipChargeOrderDetail[] newArray(int size) {
            return new MemberShipChargeOrderDetail[size];
        }
    };
    private static final long serialVersionUID = -3000223515465827588L;
    private String card_id;
    private String cost;
    private int deal_src;
    private String order_id;

    public MemberShipChargeOrderDetail() {
    }

    public int getDeal_src() {
        return this.deal_src;
    }

    public void setDeal_src(int deal_src) {
        this.deal_src = deal_src;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCost() {
        return this.cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCard_id() {
        return this.card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is deal_src, order_id, cost, card_id, and the Parcel constructor reads the
     * same sequence. Three of these are Strings, so a mismatch would silently swap values rather
     * than fail.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deal_src);
        dest.writeString(this.order_id);
        dest.writeString(this.cost);
        dest.writeString(this.card_id);
    }

    protected MemberShipChargeOrderDetail(Parcel in) {
        this.deal_src = in.readInt();
        this.order_id = in.readString();
        this.cost = in.readString();
        this.card_id = in.readString();
    }
}
