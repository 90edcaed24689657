/*
 * A Parcelable record of six strings describing one drug, so it can travel inside an OrderInfo or
 * a Bundle.
 */
package com.evtario.appbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One drug of a prescription or drug order.
 */
public class DrugInfo implements Parcelable {
    private String name;
    private String description;
    /**
     * dosage, the doctor's dosage and count, and the price are all kept as text exactly as
     * received; nothing here parses them as numbers.
     */
    private String dosage;
    private String dosageFromDoctor;
    private String countFromDoctor;
    /**
     * showPrice is kept as a ready-to-display string.
     */
    private String showPrice;

    public DrugInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosageFromDoctor() {
        return dosageFromDoctor;
    }

    public void setDosageFromDoctor(String dosageFromDoctor) {
        this.dosageFromDoctor = dosageFromDoctor;
    }

    public String getCountFromDoctor() {
        return countFromDoctor;
    }

    public void setCountFromDoctor(String countFromDoctor) {
        this.countFromDoctor = countFromDoctor;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six fields are written in a fixed order, and the Parcel constructor reads them back
        // in the same order. Reordering either side, or adding a field to only one, shifts every
        // later value into the wrong field.
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.dosage);
        dest.writeString(this.dosageFromDoctor);
        dest.writeString(this.countFromDoctor);
        dest.writeString(this.showPrice);
    }

    /**
     * This constructor reads a parcel written by writeToParcel; the protected access lets
     * subclasses chain to it.
     */
    protected DrugInfo(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.dosage = in.readString();
        this.dosageFromDoctor = in.readString();
        this.countFromDoctor = in.readString();
        this.showPrice = in.readString();
    }

    /**
     * OrderInfo's Parcel constructor passes this CREATOR to rebuild its drug list, so it must stay
     * public and static.
     */
    public static final Creator<DrugInfo> CREATOR = new Creator<DrugInfo>() {
        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };
}
