/*
 * Holds a dialog title and its text lines. It can travel between components as a Parcelable,
 * through CREATOR and the Parcel constructor, or by Java serialization.
 */
package com.health.patient.paydeposit;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The inpatient's details shown in a dialog: a title and "key:value" lines.
 */
public class PersonInfo implements Parcelable, Serializable {
    private String title;
    private List<String> content;

    public PersonInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, title and then content. Changing
     * one side without the other shifts every field that follows. A null content list comes back
     * as null.
     */
    protected PersonInfo(Parcel in) {
        title = in.readString();
        content = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonInfo> CREATOR = new Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel in) {
            return new PersonInfo(in);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
