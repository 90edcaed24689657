/*
 * Holds the description and image url shown on an empty list page, passable serialized or as a
 * Parcel.
 */
package com.evtario.patientbase.outpatientprescriptions.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What an empty page shows: a text and an image url.
 */
public class NullPageInfo implements Serializable, Parcelable {
    private String description;
    private String imageUrl;

    public NullPageInfo() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    protected NullPageInfo(Parcel in) {
        // Reads description then imageUrl, the order writeToParcel writes them; null values come
        // back null.
        description = in.readString();
        imageUrl = in.readString();
    }

    /**
     * CREATOR rebuilds instances from a Parcel, for example when this object is put in an Intent
     * or Bundle extra.
     */
    public static final Creator<NullPageInfo> CREATOR = new Creator<NullPageInfo>() {
        @Override
        public NullPageInfo createFromParcel(Parcel in) {
            return new NullPageInfo(in);
        }

        @Override
        public NullPageInfo[] newArray(int size) {
            return new NullPageInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }
}
