/*
 * Holds the single icon string from the verification-code response, which the presenter fills from
 * JSON and decodes as a Base64 image. It can also be passed in Bundles, either as Serializable or
 * as Parcelable.
 */
package com.melrolio;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VerificationCode implements Serializable, Parcelable {

    private static final long serialVersionUID = 7381054912886629509L;

    private String icon;

    public VerificationCode() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. With one field this is
     * trivial, but any added field must be written and read at matching positions.
     */
    protected VerificationCode(Parcel in) {
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerificationCode> CREATOR = new Creator<VerificationCode>() {
        @Override
        public VerificationCode createFromParcel(Parcel in) {
            return new VerificationCode(in);
        }

        @Override
        public VerificationCode[] newArray(int size) {
            return new VerificationCode[size];
        }
    };
}
