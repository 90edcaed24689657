/*
 * Holds three text fields of one prescription drug line, passable serialized or as a Parcel. The
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One drug line of a prescription.
 */
public class Drug implements Serializable, Parcelable {
    private String drugs;
    private String specifications;
    private String consumption;

    public Drug() {
    }

    public String getDrugs() {
        return drugs;
    }

    public void setDrugs(String drugs) {
        this.drugs = drugs;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    /**
     * The read order must stay drugs, specifications, consumption to match writeToParcel; null
     * strings come back as null.
     */
    protected Drug(Parcel in) {
        drugs = in.readString();
        specifications = in.readString();
        consumption = in.readString();
    }

    /**
     * The details Prescription uses this CREATOR in createTypedArrayList to rebuild its drug list.
     */
    public static final Creator<Drug> CREATOR = new Creator<Drug>() {
        @Override
        public Drug createFromParcel(Parcel in) {
            return new Drug(in);
        }

        @Override
        public Drug[] newArray(int size) {
            return new Drug[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drugs);
        dest.writeString(specifications);
        dest.writeString(consumption);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }
}
