/*
 * Holds one prescription's id, title and drug list, passable serialized or as a Parcel. The drug
 * list travels as typed Drug parcels.
 */
package com.evtario.patientbase.outpatientprescriptions.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * The prescription part of the detail: id, title and drugs.
 */
public class Prescription implements Serializable, Parcelable {
    private String id;
    private String title;
    private List<Drug> list;

    public Prescription() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Drug> getList() {
        return list;
    }

    public void setList(List<Drug> list) {
        this.list = list;
    }

    /**
     * The read order id, title, list must match writeToParcel.
     */
    protected Prescription(Parcel in) {
        id = in.readString();
        title = in.readString();
        // This pairs with writeTypedList: a null list is written as -1 and read back as null, and
        // an empty list comes back empty.
        list = in.createTypedArrayList(Drug.CREATOR);
    }

    public static final Creator<Prescription> CREATOR = new Creator<Prescription>() {
        @Override
        public Prescription createFromParcel(Parcel in) {
            return new Prescription(in);
        }

        @Override
        public Prescription[] newArray(int size) {
            return new Prescription[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // Each Drug is written through its own writeToParcel, so Drug's field order also shapes
        // this parcel.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
