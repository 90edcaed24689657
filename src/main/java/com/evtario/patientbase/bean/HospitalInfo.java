/*
 * Keeps a hospital's name, grade_name and icon url. It can be sent as Serializable or as a
 * Parcelable.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A hospital of the hospital list: name, grade and icon url.
 */
public class HospitalInfo implements Serializable, Parcelable {
    private String name;
    private String grade_name;
    private String icon;

    public HospitalInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Reads name, grade_name and icon in exactly the order writeToParcel writes them. Both methods
     * must change together, or the fields come back mixed up.
     */
    protected HospitalInfo(Parcel in) {
        name = in.readString();
        grade_name = in.readString();
        icon = in.readString();
    }

    /**
     * Required by Android to rebuild HospitalInfo objects and arrays from a parcel. Without it,
     * unparceling fails.
     */
    public static final Creator<HospitalInfo> CREATOR = new Creator<HospitalInfo>() {
        @Override
        public HospitalInfo createFromParcel(Parcel in) {
            return new HospitalInfo(in);
        }

        @Override
        public HospitalInfo[] newArray(int size) {
            return new HospitalInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(grade_name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
