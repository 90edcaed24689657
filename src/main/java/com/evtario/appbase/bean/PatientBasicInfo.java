/*
 * Patient fields that subclasses extend, which can be both parcelled and serialized. This class
 * has no CREATOR, so instances come back from a Parcel only through a subclass that chains to the
 * protected Parcel constructor.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The basic facts of a patient that subclasses extend: name, gender (1 male, 2 female), mobile,
 * card number, address and chronic disease.
 */
public class PatientBasicInfo implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization working while the fields stay compatible,
     * even if other code in the class changes.
     */
    private static final long serialVersionUID = 1L;

    protected String name;
    /**
     * gender is an int that is 0 when never set, which is neither documented value.
     */
    protected int gender;
    protected String mobile;
    protected String card_no;
    protected String address;
    /**
     * This flag is a string, not a boolean, and its values are not checked here.
     */
    protected String has_chronic_disease;
    protected String chronic_disease;

    public PatientBasicInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHas_chronic_disease() {
        return has_chronic_disease;
    }

    public void setHas_chronic_disease(String has_chronic_disease) {
        this.has_chronic_disease = has_chronic_disease;
    }

    public String getChronic_disease() {
        return chronic_disease;
    }

    public void setChronic_disease(String chronic_disease) {
        this.chronic_disease = chronic_disease;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // gender is the only int among the strings, so it must be written and read with the int
        // methods at the same position.
        dest.writeInt(this.gender);
        dest.writeString(this.mobile);
        dest.writeString(this.card_no);
        dest.writeString(this.address);
        dest.writeString(this.has_chronic_disease);
        dest.writeString(this.chronic_disease);
    }

    /**
     * Reads the seven fields in the order writeToParcel wrote them. A subclass must read its own
     * fields after calling this constructor, just as it writes them after super.writeToParcel.
     */
    protected PatientBasicInfo(Parcel in) {
        this.name = in.readString();
        this.gender = in.readInt();
        this.mobile = in.readString();
        this.card_no = in.readString();
        this.address = in.readString();
        this.has_chronic_disease = in.readString();
        this.chronic_disease = in.readString();
    }
}
