/*
 * Carries a prescription status as display text plus an integer type, and can travel either as
 * Serializable or as a Parcelable; the Parcel constructor, CREATOR and writeToParcel together form
 * one round trip.
 */
package com.evtario.patientbase.outpatientprescriptions.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * State of a prescription: display text and type.
 */
public class Status implements Serializable, Parcelable {
    private String text;
    private int type;

    public Status() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads in the same order writeToParcel writes, text then type; changing one order without the
     * other would mix up the fields.
     */
    protected Status(Parcel in) {
        text = in.readString();
        type = in.readInt();
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
