/*
 * Carries one level rule as three strings and can travel in an Intent or Bundle as a Parcelable.
 * The parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.health.patient.membership.leveldetail.m;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One level rule of the level detail screen: level icon, title and its text.
 */
public class MemberShipLevelDetailItem implements Parcelable {
    /**
     * Android looks up CREATOR to rebuild items from a parcel; newArray makes typed arrays for
     * parcelled lists.
     */
    public static final Creator<MemberShipLevelDetailItem> CREATOR = new Creator<MemberShipLevelDetailItem>() {
        public MemberShipLevelDetailItem createFromParcel(Parcel in) {
            return new MemberShipLevelDetailItem(in);
        }

        public MemberShipLevelDetailItem[] newArray(int size) {
            return new MemberShipLevelDetailItem[size];
        }
    };
    private String levelUrl;
    private String title;
    private String content;

    public MemberShipLevelDetailItem() {
    }

    /**
     * The read order must match writeToParcel: levelUrl, title, content. Changing one side alone
     * would put values into the wrong fields.
     */
    protected MemberShipLevelDetailItem(Parcel in) {
        this.levelUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.levelUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }
}
