/*
 * Carries a list of DiseaseOrderItem through a Parcel, writing and reading the list as a typed
 * list with DiseaseOrderItem.CREATOR.
 */
package com.health.patient.networkhospital.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefreshOrderList implements Parcelable {

    private List<DiseaseOrderItem> array;

    public List<DiseaseOrderItem> getArray() {
        return array;
    }

    public void setArray(List<DiseaseOrderItem> array) {
        this.array = array;
    }

    public RefreshOrderList() {
    }

    /**
     * This read must mirror writeToParcel, which writes only this one typed list.
     */
    protected RefreshOrderList(Parcel in) {
        array = in.createTypedArrayList(DiseaseOrderItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(array);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<RefreshOrderList> CREATOR = new Creator<RefreshOrderList>() {
        @Override
        public RefreshOrderList createFromParcel(Parcel in) {
            return new RefreshOrderList(in);
        }

        @Override
        public RefreshOrderList[] newArray(int size) {
            return new RefreshOrderList[size];
        }
    };
}
