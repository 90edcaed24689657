/*
 * Carries the summary text of one drug in an order of the list, as a Parcelable so it can be put
 * in an Intent or Bundle.
 */
package com.health.patient.mydrugorder.v2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单列表中的药品概要
 */
public class DrugSummary implements Parcelable {

    private String drugInfo;

    public DrugSummary() {
    }

    public String getDrugInfo() {
        return drugInfo;
    }

    public void setDrugInfo(String drugInfo) {
        this.drugInfo = drugInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single field; the Parcel constructor below must read the fields back in this
        // same order.
        dest.writeString(this.drugInfo);
    }

    protected DrugSummary(Parcel in) {
        this.drugInfo = in.readString();
    }

    /**
     * Android uses this to rebuild one instance or an array of them from a Parcel.
     */
    public static final Creator<DrugSummary> CREATOR = new Creator<DrugSummary>() {
        @Override
        public DrugSummary createFromParcel(Parcel source) {
            return new DrugSummary(source);
        }

        @Override
        public DrugSummary[] newArray(int size) {
            return new DrugSummary[size];
        }
    };
}
