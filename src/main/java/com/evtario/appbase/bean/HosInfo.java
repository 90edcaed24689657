/*
 * Holds nine configured URL strings, first_url through ninth_url, and can be passed as
 * Serializable or as Parcelable, including nested inside HospitalConfigInfo. Writing to and
 * reading from a Parcel are a matched pair keyed purely on position. CREATOR rebuilds instances
 * through the Parcel constructor. The class has no logic of its own and nothing here checks or
 * parses the URLs.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HosInfo implements Serializable,Parcelable {

    private static final long serialVersionUID = 983551458102972606L;
    /**
     * first_url : string  首页URL地址
     * second_url : string URL地址
     * third_url : string  URL地址
     * fourth_url : string URL地址
     * fifth_url : string  URL 地址
     * sixth_url : string  URL 地址
     * eighth_url : string URL 地址
     * ninth_url : string  URL 地址
     */

    private String first_url;
    private String second_url;
    private String third_url;
    private String fourth_url;
    private String fifth_url;
    private String sixth_url;
    private String seventh_url;
    private String eighth_url;
    private String ninth_url;

    /**
     * Empty constructor for instances filled through setters.
     */
    public HosInfo() {
    }

    public String getFirst_url() {
        return first_url;
    }

    public void setFirst_url(String first_url) {
        this.first_url = first_url;
    }

    public String getSecond_url() {
        return second_url;
    }

    public void setSecond_url(String second_url) {
        this.second_url = second_url;
    }

    public String getThird_url() {
        return third_url;
    }

    public void setThird_url(String third_url) {
        this.third_url = third_url;
    }

    public String getFourth_url() {
        return fourth_url;
    }

    public void setFourth_url(String fourth_url) {
        this.fourth_url = fourth_url;
    }

    public String getFifth_url() {
        return fifth_url;
    }

    public void setFifth_url(String fifth_url) {
        this.fifth_url = fifth_url;
    }

    public String getSixth_url() {
        return sixth_url;
    }

    public void setSixth_url(String sixth_url) {
        this.sixth_url = sixth_url;
    }

    public String getSeventh_url() {
        return seventh_url;
    }

    public void setSeventh_url(String seventh_url) {
        this.seventh_url = seventh_url;
    }

    public String getEighth_url() {
        return eighth_url;
    }

    public void setEighth_url(String eighth_url) {
        this.eighth_url = eighth_url;
    }

    public String getNinth_url() {
        return ninth_url;
    }

    public void setNinth_url(String ninth_url) {
        this.ninth_url = ninth_url;
    }

    protected HosInfo(Parcel in) {
        // Fields are read back strictly in the order writeToParcel wrote them, first through
        // ninth; a Parcel stores no names, so reordering or skipping one line here would put every
        // later URL into the wrong field.
        first_url = in.readString();
        second_url = in.readString();
        third_url = in.readString();
        fourth_url = in.readString();
        fifth_url = in.readString();
        sixth_url = in.readString();
        seventh_url = in.readString();
        eighth_url = in.readString();
        ninth_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor, so a new field must be added at
        // the same position in both methods.
        dest.writeString(first_url);
        dest.writeString(second_url);
        dest.writeString(third_url);
        dest.writeString(fourth_url);
        dest.writeString(fifth_url);
        dest.writeString(sixth_url);
        dest.writeString(seventh_url);
        dest.writeString(eighth_url);
        dest.writeString(ninth_url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<HosInfo> CREATOR = new Creator<HosInfo>() {
        // Required by Parcelable: the system finds this static CREATOR to build HosInfo from a
        // Parcel and to allocate typed arrays.
        @Override
        public HosInfo createFromParcel(Parcel in) {
            return new HosInfo(in);
        }

        @Override
        public HosInfo[] newArray(int size) {
            return new HosInfo[size];
        }
    };
}
