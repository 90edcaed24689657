/*
 * Wraps one page of reminders returned by the list request, with its page number and page size
 * kept as strings. Like MedicationReminderBean it is both Serializable and Parcelable. The parcel
 * reads page_no, page_size and then the typed reminder list, in the same order that writeToParcel
 * writes them. The list activity uses only getArray from it.
 */
package com.health.patient.medicationreminder.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 用药提醒列表数据
 */

public class MedicationReminderListBean implements Serializable, Parcelable {
    private static final long serialVersionUID = 6202399198680307109L;
    private String page_no;
    private String page_size;
    private List<MedicationReminderBean> array;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public List<MedicationReminderBean> getArray() {
        return array;
    }

    public void setArray(List<MedicationReminderBean> array) {
        this.array = array;
    }

    public MedicationReminderListBean() {
    }

    protected MedicationReminderListBean(Parcel in) {
        page_no = in.readString();
        page_size = in.readString();
        // Each reminder is rebuilt through MedicationReminderBean.CREATOR, which pairs with
        // writeTypedList below.
        array = in.createTypedArrayList(MedicationReminderBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(page_no);
        dest.writeString(page_size);
        // Writes each reminder through its own writeToParcel.
        dest.writeTypedList(array);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedicationReminderListBean> CREATOR = new Creator<MedicationReminderListBean>() {
        @Override
        public MedicationReminderListBean createFromParcel(Parcel in) {
            return new MedicationReminderListBean(in);
        }

        @Override
        public MedicationReminderListBean[] newArray(int size) {
            return new MedicationReminderListBean[size];
        }
    };
}
