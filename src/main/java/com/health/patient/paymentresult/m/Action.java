/*
 * Describes one button of the result screen as three strings and carries it by Parcel or by Java
 * serialization. The type string is compared with fixed codes using TextUtils.equals, so a null
 * type matches none of them. setTypePayAgain and setTypeVideoDiagnosisMyAppointment overwrite the
 * type with their code.
 */
package com.health.patient.paymentresult.m;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A button of the payment result: its label, what it does (type) and the order type it is for.
 * Types "0" (appointment detail) and "1" (chat with the doctor) act by deal_src.
 */
public class Action implements Parcelable, Serializable {
    /**
     * Codes matched against type. "0" and "1" have no constant or check in this class.
     */
    private static final String TYPE_GOTO_MY_MEMBERSHIP_CARD = "2";
    private static final String TYPE_VIDEO_DIAGNOSIS_MY_APPOINTMENT = "3";
    private static final String TYPE_PAY_AGAIN = "4";

    private String text;
    private String type;
    private String deal_src;

    public Action() {
    }

    /**
     * Reads text, type and deal_src in the order writeToParcel writes them. Both sides must change
     * together, or the fields swap.
     */
    protected Action(Parcel in) {
        text = in.readString();
        type = in.readString();
        deal_src = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(deal_src);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeal_src() {
        return deal_src;
    }

    public void setDeal_src(String deal_src) {
        this.deal_src = deal_src;
    }

    public boolean isGotoMyMembershipCard() {
        // Exact string equality: type "2" gives true, while " 2", "02" or null give false.
        return TextUtils.equals(TYPE_GOTO_MY_MEMBERSHIP_CARD, type);
    }

    /**
     * Example: after setTypeVideoDiagnosisMyAppointment this returns true, and after
     * setTypePayAgain it returns false.
     */
    public boolean isVideoDiagnosisMyAppointment() {
        return TextUtils.equals(TYPE_VIDEO_DIAGNOSIS_MY_APPOINTMENT, type);
    }

    public void setTypePayAgain() {
        type = TYPE_PAY_AGAIN;
    }

    public void setTypeVideoDiagnosisMyAppointment() {
        type = TYPE_VIDEO_DIAGNOSIS_MY_APPOINTMENT;
    }
}
