/*
 * Holds one medication reminder as received for the list screen and carries it between components
 * through Java serialization or an Android Parcel. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so a field added to one must be added at the same position
 * in the other. CREATOR is what Android uses to rebuild instances, including inside the typed list
 * of MedicationReminderListBean.
 */
package com.health.patient.medicationreminder.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 用药提醒列表实体类
 */

public class MedicationReminderBean implements Serializable ,Parcelable{
    /**
     * Fixed so serialized instances keep matching this class across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -4806951313304254875L;
    private String remindId;
    private String name;
    private String date;
    /**
     * Reminder times, shown one per cell in the tips grid of a list row.
     */
    private List<String> time;
    private String current;
    private String cycle;
    private List<String> cycleArray;
    /**
     * 1 means the reminder is on: the list row shows the open icon only for 1, and the activity
     * flips it with 1 - open, so it is expected to stay 0 or 1.
     */
    private int open;
    private String endTime;

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public List<String> getCycleArray() {
        return cycleArray;
    }

    public void setCycleArray(List<String> cycleArray) {
        this.cycleArray = cycleArray;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public MedicationReminderBean() {
    }

    /**
     * Reads remindId, name, date, time, cycle, cycleArray and open in that order, which must stay
     * the order writeToParcel uses.
     */
    protected MedicationReminderBean(Parcel in) {
        remindId = in.readString();
        name = in.readString();
        date = in.readString();
        time = in.createStringArrayList();
        cycle = in.readString();
        cycleArray = in.createStringArrayList();
        open = in.readInt();
    }

    /**
     * The write order here is the read order that the parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remindId);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeStringList(time);
        dest.writeString(cycle);
        dest.writeStringList(cycleArray);
        dest.writeInt(open);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Lets Parcel and typed-list readers rebuild instances; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<MedicationReminderBean> CREATOR = new Creator<MedicationReminderBean>() {
        @Override
        public MedicationReminderBean createFromParcel(Parcel in) {
            return new MedicationReminderBean(in);
        }

        @Override
        public MedicationReminderBean[] newArray(int size) {
            return new MedicationReminderBean[size];
        }
    };
}
