/*
 * Holds a notice's icon and title in public fields, so callers read and write them directly.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One notice of the home page notice banner.
 */
public class NoticeItem implements Serializable, Parcelable {
    public String icon;
    public String title;

    public NoticeItem() {
    }

    /**
     * Reads icon and then title, matching writeToParcel. Both methods must keep the same order.
     */
    protected NoticeItem(Parcel in) {
        icon = in.readString();
        title = in.readString();
    }

    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        @Override
        public NoticeItem createFromParcel(Parcel in) {
            return new NoticeItem(in);
        }

        @Override
        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
