/*
 * Holds one bookable video-consultation slot: a label to show, the real time value, a schedule id,
 * a text about remaining places, and an availability flag. The string getters turn a null or empty
 * field into "" and store it back. Equality and hashing look only at scheduleId and realTime. The
 * parcel writer and the parcel constructor handle the five fields in one fixed order. fastjson
 * leaves the last two fields out when it serializes.
 */
package com.health.patient.videodiagnosis;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 预约号源数据
 */
public class AppointmentTime implements Parcelable {
    private String displayTime;
    private String realTime;
    private String scheduleId;
    /**
     * remainingSourceDes and available are left out of JSON output, but they still travel through
     * the Parcel.
     */
    @JSONField(serialize = false)
    private String remainingSourceDes;
    @JSONField(serialize = false)
    private int available;

    /**
     * Writes "" back into the field, so after the first call the field is never null. For
     * scheduleId and realTime this changes what equals and hashCode see: a null field becomes "".
     */
    public String getDisplayTime() {
        if (TextUtils.isEmpty(displayTime)) {
            displayTime = "";
        }
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getRealTime() {
        if (TextUtils.isEmpty(realTime)) {
            realTime = "";
        }
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getScheduleId() {
        if (TextUtils.isEmpty(scheduleId)) {
            scheduleId = "";
        }
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getRemainingSourceDes() {
        if (TextUtils.isEmpty(remainingSourceDes)) {
            remainingSourceDes = "";
        }
        return remainingSourceDes;
    }

    public void setRemainingSourceDes(String remainingSourceDes) {
        this.remainingSourceDes = remainingSourceDes;
    }

    /**
     * available counts as available only when it equals 1.
     */
    @JSONField(serialize = false)
    private static final int ITEM_AVAILABLE = 1;

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    /**
     * Only the value 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isAvailable() {
        return ITEM_AVAILABLE == available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentTime that = (AppointmentTime) o;

        // Two slots are equal when both scheduleId and realTime match, with null matching only
        // null. displayTime, remainingSourceDes and available are ignored.
        if (scheduleId != null ? !scheduleId.equals(that.scheduleId) : that.scheduleId != null) return false;
        return realTime != null ? realTime.equals(that.realTime) : that.realTime == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null counted as 0: the result is 31 *
        // hash(scheduleId) + hash(realTime).
        int result = scheduleId != null ? scheduleId.hashCode() : 0;
        result = 31 * result + (realTime != null ? realTime.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; otherwise the
        // strings come back in the wrong fields.
        dest.writeString(this.realTime);
        dest.writeString(this.scheduleId);
        dest.writeString(this.displayTime);
        dest.writeString(this.remainingSourceDes);
        dest.writeInt(this.available);
    }

    public AppointmentTime() {
    }

    protected AppointmentTime(Parcel in) {
        // Reads the fields in the same order writeToParcel wrote them, and reads available last as
        // an int.
        this.realTime = in.readString();
        this.scheduleId = in.readString();
        this.displayTime = in.readString();
        this.remainingSourceDes = in.readString();
        this.available = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild single slots and arrays of slots from a Parcel.
     */
    public static final Parcelable.Creator<AppointmentTime> CREATOR = new Parcelable.Creator<AppointmentTime>() {
        @Override
        public AppointmentTime createFromParcel(Parcel source) {
            return new AppointmentTime(source);
        }

        @Override
        public AppointmentTime[] newArray(int size) {
            return new AppointmentTime[size];
        }
    };
}
