/*
 * Wrapper around a list of Discount entries that can be passed as Serializable or as a Parcelable.
 * The parcel form holds just the typed list.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DiscountList implements Serializable, Parcelable {
    private List<Discount> discountArray;

    public DiscountList() {
    }

    public List<Discount> getDiscountArray() {
        return discountArray;
    }

    public void setDiscountArray(List<Discount> discountArray) {
        this.discountArray = discountArray;
    }

    public static final Creator<DiscountList> CREATOR = new Creator<DiscountList>() {
        @Override
        public DiscountList createFromParcel(Parcel in) {
            return new DiscountList(in);
        }

        @Override
        public DiscountList[] newArray(int size) {
            return new DiscountList[size];
        }
    };

    protected DiscountList(Parcel in) {
        // The list is rebuilt with Discount.CREATOR. A null list written by writeTypedList comes
        // back as null, so callers of getDiscountArray may still get null.
        discountArray = in.createTypedArrayList(Discount.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(discountArray);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
