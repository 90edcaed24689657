/*
 * Declares a type that can travel by Serializable or Parcelable but has no fields, so neither path
 * carries any data.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 网络医院按钮信息
 */
public class NetHosButton implements Serializable, Parcelable {

	private static final long serialVersionUID = 2731555324576984852L;

    public static final Creator<NetHosButton> CREATOR = new Creator<NetHosButton>() {
        @Override
        public NetHosButton createFromParcel(Parcel in) {
            return new NetHosButton(in);
        }

        @Override
        public NetHosButton[] newArray(int size) {
            return new NetHosButton[size];
        }
    };

    /**
     * Reads nothing, in step with writeToParcel, which writes nothing; any field put into one must
     * be written and read in the same order in the other.
     */
    protected NetHosButton(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
