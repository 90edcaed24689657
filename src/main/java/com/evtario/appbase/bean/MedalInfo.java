/*
 * A Parcelable name and icon pair that can travel in a Bundle or inside another Parcelable and be
 * rebuilt there.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A doctor's medal: its name and icon.
 */
public class MedalInfo implements Parcelable {
    private String name;
    private String icon;

    public MedalInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written before icon, and the Parcel constructor below mirrors this order.
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    protected MedalInfo(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
    }

    /**
     * Rebuilds medals from a Parcel, and newArray sizes arrays of them, as the Parcelable contract
     * requires.
     */
    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel source) {
            return new MedalInfo(source);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };
}
