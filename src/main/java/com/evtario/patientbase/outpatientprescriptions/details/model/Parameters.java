/*
 * Holds the url of a prescription action, which travels inside Action either serialized or as a
 * Parcel.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parameters of a prescription action: the page to open.
 */
public class Parameters implements Serializable, Parcelable {
    private String url;

    public Parameters() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected Parameters(Parcel in) {
        // Reads the single url string written by writeToParcel; a null url stays null.
        url = in.readString();
    }

    /**
     * Action reads this type through readParcelable, which finds this CREATOR with the Parameters
     * class loader.
     */
    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        @Override
        public Parameters createFromParcel(Parcel in) {
            return new Parameters(in);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
