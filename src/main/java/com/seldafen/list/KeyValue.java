/*
 * Mutable pair of strings that can travel in a Bundle or Intent as a Parcelable.
 */
package com.seldafen.list;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValue implements Parcelable {

    private String key;
    private String value;

    public KeyValue() {
    }

    /**
     * Reads key then value, the order writeToParcel writes them; changing the order on one side
     * only would swap the fields.
     */
    protected KeyValue(Parcel in) {
        key = in.readString();
        value = in.readString();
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
        // Holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset key or value round-trips as null.
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel in) {
            return new KeyValue(in);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };
}
