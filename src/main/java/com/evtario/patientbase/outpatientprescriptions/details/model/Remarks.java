/*
 * Holds the title, text, telephone tip and telephone number of a prescription's remarks, passable
 * serialized or as a Parcel. The fields are read back in the order they are written.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Remarks of a prescription with a service telephone.
 */
public class Remarks implements Serializable, Parcelable {
    private String title;
    /**
     * context is a plain text field here, unrelated to Android's Context.
     */
    private String context;
    private String telTip;
    private String telNumber;

    public Remarks() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTelTip() {
        return telTip;
    }

    public void setTelTip(String telTip) {
        this.telTip = telTip;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    /**
     * The read order title, context, telTip, telNumber must match writeToParcel, so a new field
     * must be added at the same place in both.
     */
    protected Remarks(Parcel in) {
        title = in.readString();
        context = in.readString();
        telTip = in.readString();
        telNumber = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Remarks from a Parcel.
     */
    public static final Creator<Remarks> CREATOR = new Creator<Remarks>() {
        @Override
        public Remarks createFromParcel(Parcel in) {
            return new Remarks(in);
        }

        @Override
        public Remarks[] newArray(int size) {
            return new Remarks[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(context);
        dest.writeString(telTip);
        dest.writeString(telNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }
}
