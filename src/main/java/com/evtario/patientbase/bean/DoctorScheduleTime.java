/*
 * Holds one schedule slot: startTime, endTime, timeSlotSeq and remain as strings, plus count as an
 * int. It can travel as Serializable or as a Parcelable. The parcel constructor and writeToParcel
 * are the two halves of one format, and that format is kept purely by order.
 */
package com.evtario.patientbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One time slot of a doctor's schedule; count is the number of free places.
 */
public class DoctorScheduleTime implements Serializable, Parcelable {
    private String startTime;
    private String endTime;
    private String timeSlotSeq;
    private String remain;
    private int count;

    public DoctorScheduleTime() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeSlotSeq() {
        return timeSlotSeq;
    }

    public void setTimeSlotSeq(String timeSlotSeq) {
        this.timeSlotSeq = timeSlotSeq;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads the four strings and then the int, in the order writeToParcel uses. A new field has to
     * go in at the same place in both methods, or every later field reads shifted data.
     */
    protected DoctorScheduleTime(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        timeSlotSeq = in.readString();
        remain = in.readString();
        count = in.readInt();
    }

    /**
     * Required by Android to rebuild slots, or arrays of them, from a parcel.
     */
    public static final Creator<DoctorScheduleTime> CREATOR = new Creator<DoctorScheduleTime>() {
        @Override
        public DoctorScheduleTime createFromParcel(Parcel in) {
            return new DoctorScheduleTime(in);
        }

        @Override
        public DoctorScheduleTime[] newArray(int size) {
            return new DoctorScheduleTime[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(timeSlotSeq);
        dest.writeString(remain);
        // count goes last, as an int. Moving it in only one of the two methods would make the
        // reader take string data as the number.
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
