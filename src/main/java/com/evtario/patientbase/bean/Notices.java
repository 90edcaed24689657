/*
 * Holds an icon string and a list of NoticeItem entries as public fields, and moves them between
 * components as either Serializable or Parcelable.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Notices implements Serializable, Parcelable {
	private static final long serialVersionUID = 3864770358794973832L;
	public String icon;
    public List<NoticeItem> data;

    /**
     * Reads icon and then the list, the same order writeToParcel writes them; a null list written
     * by writeTypedList comes back as null.
     */
    protected Notices(Parcel in) {
        icon = in.readString();
        data = in.createTypedArrayList(NoticeItem.CREATOR);
    }

    /**
     * Leaves both fields null for callers that fill the public fields directly.
     */
    public Notices() {}
    
    public static final Creator<Notices> CREATOR = new Creator<Notices>() {
        @Override
        public Notices createFromParcel(Parcel in) {
            return new Notices(in);
        }

        @Override
        public Notices[] newArray(int size) {
            return new Notices[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
