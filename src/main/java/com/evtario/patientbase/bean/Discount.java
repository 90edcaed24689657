/*
 * Holds a key and a value string. It can travel as Serializable or as a Parcelable.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One discount line: a label and its value text.
 */
public class Discount implements Serializable, Parcelable {
    private String key;
    private String value;

    public Discount() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads key and then value, the order in which writeToParcel writes them. If the two orders
     * ever differ, the fields come back swapped.
     */
    protected Discount(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    /**
     * Lets Android rebuild a Discount, or an array of them, from a parcel. Without it, unparceling
     * fails.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
