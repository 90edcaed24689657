/*
 * A Parcelable label and value pair that can be passed in a Bundle and rebuilt unchanged on the
 * other side.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One label/value row as the server sends it, e.g. {"key":"就诊人","value":"张三"}.
 */
public class KeyValue implements Parcelable {
    private String key;
    private String value;

    public KeyValue() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // key is written before value, and the Parcel constructor must keep this order or the two
        // fields swap.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected KeyValue(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcel and Bundle use this field to rebuild single items and arrays, so it must be public
     * static final and named CREATOR.
     */
    public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel source) {
            return new KeyValue(source);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };
}
