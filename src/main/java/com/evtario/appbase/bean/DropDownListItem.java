/*
 * A Parcelable pair of id and name that can be passed between screens in a Bundle and rebuilt
 * there.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a drop-down list: the id sent to the server and the name shown.
 */
public class DropDownListItem implements Parcelable {
    private String id;
    private String name;

    public DropDownListItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first and name second, and the Parcel constructor must read them in this
        // order.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected DropDownListItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Used by Parcel and Bundle to rebuild items and arrays of items; the field must stay public
     * static final and named CREATOR.
     */
    public static final Creator<DropDownListItem> CREATOR = new Creator<DropDownListItem>() {
        @Override
        public DropDownListItem createFromParcel(Parcel source) {
            return new DropDownListItem(source);
        }

        @Override
        public DropDownListItem[] newArray(int size) {
            return new DropDownListItem[size];
        }
    };
}
