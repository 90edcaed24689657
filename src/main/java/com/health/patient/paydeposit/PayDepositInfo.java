/*
 * Holds a title and a list of text lines, and can be passed in a Parcel or serialized. The Parcel
 * constructor reads the title and then the string list, the same order writeToParcel writes them,
 * so changing one side without the other breaks every read.
 */
package com.health.patient.paydeposit;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of deposit lines, each a text such as {"押金":"100.00"}.
 */
public class PayDepositInfo implements Parcelable, Serializable {
    private String title;
    private List<String> content;

    /**
     * Lets JSON.parseArray in PayDepositRecordActivity create records and fill them through the
     * setters.
     */
    public PayDepositInfo() {
    }

    protected PayDepositInfo(Parcel in) {
        title = in.readString();
        // Matches writeStringList; a null list written is read back as null.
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

    public static final Creator<PayDepositInfo> CREATOR = new Creator<PayDepositInfo>() {
        @Override
        public PayDepositInfo createFromParcel(Parcel in) {
            return new PayDepositInfo(in);
        }

        @Override
        public PayDepositInfo[] newArray(int size) {
            return new PayDepositInfo[size];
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
