/*
 * A Parcelable holder of two strings that can be sent in an Intent or Bundle and rebuilt on the
 * other side.
 */
package com.evtario.appbase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the server wants an empty page to show: a description and a picture.
 */
public class EmptyDataPageInfo implements Parcelable {
    private String description;
    private String imageUrl;

    /**
     * A no-argument constructor for code that fills the fields through the setters.
     */
    public EmptyDataPageInfo() {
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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; a new field must be
        // added at the same place in both.
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
    }

    protected EmptyDataPageInfo(Parcel in) {
        this.description = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Parcel and Bundle rebuild instances through this public static field, which must keep the
     * name CREATOR.
     */
    public static final Creator<EmptyDataPageInfo> CREATOR = new Creator<EmptyDataPageInfo>() {
        @Override
        public EmptyDataPageInfo createFromParcel(Parcel source) {
            return new EmptyDataPageInfo(source);
        }

        @Override
        public EmptyDataPageInfo[] newArray(int size) {
            return new EmptyDataPageInfo[size];
        }
    };
}
