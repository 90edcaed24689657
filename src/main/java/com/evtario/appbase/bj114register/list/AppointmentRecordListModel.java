/*
 * Carries one page of appointment records along with its page number and size; the presenter
 * builds it from a reply's data object and the activity reads it. It can travel as a Parcelable or
 * be serialized, and the parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.evtario.appbase.bj114register.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂号列表.
 */
public class AppointmentRecordListModel implements Serializable, Parcelable {
    private static final long serialVersionUID = 8719153896654175761L;
    /**
     * Starts as an empty list because the activity calls size() on it directly; the setter can
     * still replace it.
     */
    private List<AppointmentRecordModel> registerList = new ArrayList<>();
    private int pageNo;
    /**
     * The activity reads this after each non-empty page to size the next request.
     */
    private int pageSize;

    protected AppointmentRecordListModel(Parcel in) {
        registerList = in.createTypedArrayList(AppointmentRecordModel.CREATOR);
        pageNo = in.readInt();
        pageSize = in.readInt();
    }

    public AppointmentRecordListModel() {
    }


    public List<AppointmentRecordModel> getRegisterList() {
        return registerList;
    }

    public void setRegisterList(List<AppointmentRecordModel> registerList) {
        this.registerList = registerList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the parcel constructor: list, then page number, then page
        // size.
        dest.writeTypedList(registerList);
        dest.writeInt(pageNo);
        dest.writeInt(pageSize);
    }

    public static final Creator<AppointmentRecordListModel> CREATOR = new Creator<AppointmentRecordListModel>() {
        @Override
        public AppointmentRecordListModel createFromParcel(Parcel in) {
            return new AppointmentRecordListModel(in);
        }

        @Override
        public AppointmentRecordListModel[] newArray(int size) {
            return new AppointmentRecordListModel[size];
        }
    };
}
