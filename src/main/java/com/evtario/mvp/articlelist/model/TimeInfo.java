package com.evtario.mvp.articlelist.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A time as sent by the server, with the text to display for it.
 */
public class TimeInfo implements Serializable, Parcelable {
    private String displayTime;

    public TimeInfo() {
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    protected TimeInfo(Parcel in) {
        displayTime = in.readString();
    }

    public static final Creator<TimeInfo> CREATOR = new Creator<TimeInfo>() {
        @Override
        public TimeInfo createFromParcel(Parcel in) {
            return new TimeInfo(in);
        }

        @Override
        public TimeInfo[] newArray(int size) {
            return new TimeInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
