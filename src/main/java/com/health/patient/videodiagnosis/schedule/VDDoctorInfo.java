/*
 * Extends the shared DoctorInfo with a price, a registration-count text and an appointment time,
 * and makes the whole object Parcelable so it can pass between Android components. writeToParcel
 * and the Parcel constructor must stay in step. The superclass data goes first, then price,
 * regNumText and appointTime in that exact order, because Parcel reads values back by position.
 */
package com.health.patient.videodiagnosis.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evtario.patientbase.bean.DoctorInfo;

public class VDDoctorInfo extends DoctorInfo implements Parcelable {

    private String price;

    private String regNumText;

    private String appointTime;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegNumText() {
        return regNumText;
    }

    public void setRegNumText(String regNumText) {
        this.regNumText = regNumText;
    }

    /**
     * Null or empty values are turned into an empty string and stored back into the field, so this
     * getter never returns null.
     */
    public String getAppointTime() {
        if (TextUtils.isEmpty(appointTime)) {
            appointTime = "";
        }
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.price);
        dest.writeString(this.regNumText);
        dest.writeString(this.appointTime);
    }

    public VDDoctorInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes; swapping two of these lines would put the
     * price into regNumText.
     */
    protected VDDoctorInfo(Parcel in) {
        super(in);
        this.price = in.readString();
        this.regNumText = in.readString();
        this.appointTime = in.readString();
    }

    public static final Parcelable.Creator<VDDoctorInfo> CREATOR = new Parcelable.Creator<VDDoctorInfo>() {
        @Override
        public VDDoctorInfo createFromParcel(Parcel source) {
            return new VDDoctorInfo(source);
        }

        @Override
        public VDDoctorInfo[] newArray(int size) {
            return new VDDoctorInfo[size];
        }
    };
}
