/*
 * Wrapper around a single HosInfo that can be passed as Serializable or as Parcelable.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HospitalConfigInfo implements Serializable,Parcelable {


    /**
     * info : {"first_url":"string","second_url":"string","third_url":"string","fourth_url":"string","fifth_url":"string","sixth_url":"string","eighth_url":"string","ninth_url":"string"}
     */

    private HosInfo info;

    public HospitalConfigInfo() {
    }

    public HosInfo getInfo() {
        return info;
    }

    public void setInfo(HosInfo info) {
        this.info = info;
    }

    protected HospitalConfigInfo(Parcel in) {
        // HosInfo's own class loader is passed so the nested Parcelable's class can be resolved
        // when reading; a null info written by writeParcelable comes back as null.
        info = in.readParcelable(HosInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes HosInfo's class name followed by its fields with the same flags, which
        // readParcelable above relies on.
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HospitalConfigInfo> CREATOR = new Creator<HospitalConfigInfo>() {
        @Override
        public HospitalConfigInfo createFromParcel(Parcel in) {
            return new HospitalConfigInfo(in);
        }

        @Override
        public HospitalConfigInfo[] newArray(int size) {
            return new HospitalConfigInfo[size];
        }
    };
}
