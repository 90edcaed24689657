/*
 * A Parcelable pair of an icon url and a content string that can be sent in a Bundle and rebuilt
 * with the same values.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A line of text with an optional icon.
 */
public class IconContent implements Parcelable {
    private String iconUrl;
    private String content;

    public IconContent() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // iconUrl is written first and content second, and the Parcel constructor reads them in
        // the same order.
        dest.writeString(this.iconUrl);
        dest.writeString(this.content);
    }

    protected IconContent(Parcel in) {
        this.iconUrl = in.readString();
        this.content = in.readString();
    }

    /**
     * Rebuilds instances and arrays from a Parcel; Parcel looks it up by the exact name CREATOR.
     */
    public static final Creator<IconContent> CREATOR = new Creator<IconContent>() {
        @Override
        public IconContent createFromParcel(Parcel source) {
            return new IconContent(source);
        }

        @Override
        public IconContent[] newArray(int size) {
            return new IconContent[size];
        }
    };
}
