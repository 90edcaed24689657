/*
 * Holds one bookable schedule slot for a doctor, with date, time period, fees, department ids,
 * remaining-slot counts and display text, and carries it between Android components through
 * Parcelable or Java serialization. The item view decides how a row looks from deptIdFromHIS,
 * regInfo, regCostString, supportRegist, hasRegistration and isCurrent. writeToParcel and the
 * CREATOR's createFromParcel must list the fields in the same order, because a Parcel is read back
 * by position and has no field names.
 */
package com.evtario.appbase.doctorschedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

public class DoctorSchedule implements Serializable,Parcelable{
    /**
     * Fixed so that serialized copies stay readable while the class keeps a compatible shape.
     */
    private static final long serialVersionUID = 855825045916347186L;

    private String regDate;
    private String regServiceType;  // 服务类型
    private String regCost;         // 挂号费
    private String regTime;         // 预约时间
    private String deptIdFromHIS;   // 科室在HIS上的id
    /**
     * Read by the item view only through the parcel and getters; its int codes are not interpreted
     * in this class.
     */
    private int regTimeType;        // 预约时段
    private String regWeekDay;
    /**
     * The item view treats exactly 1 as the current slot, which shows the register label, and any
     * other value as a later slot, which shows the schedule label.
     */
    private int isCurrent;
    private String infoId;
    private String regClass;        // 号源等级
    private String regNum;          // 剩余号源
    private String regNumText;      // 剩余号源UI显示文字
    private String regDepartment;   // 科室id
    private String deptName;        // 预约科室名称
    private String regInfo;         // 号源信息
    private String regCostString;   // 挂号费显示文字
    private List<KeyValue> regDetailInfos;  // 预约详细信息
    /**
     * The item view enables the booking button for any non-zero value, so 1 and 5 behave the same
     * and only 0 disables it.
     */
    private int hasRegistration;    // 是否有号源。非零表示有号源
    /**
     * When false, the item view hides the booking button entirely, whatever hasRegistration says.
     */
    private boolean supportRegist;  //是否支持号源


    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * A null value makes the item view show only a divider instead of the slot row, and it also
     * stops the button's click from posting a booking event.
     */
    public String getDeptIdFromHIS() {
        return deptIdFromHIS;
    }

    public void setDeptIdFromHIS(String deptIdFromHIS) {
        this.deptIdFromHIS = deptIdFromHIS;
    }
    public int getRegTimeType() {
        return regTimeType;
    }

    public void setRegTimeType(int regTimeType) {
        this.regTimeType = regTimeType;
    }
    public String getRegDepartment() {
        return regDepartment;
    }

    public void setRegDepartment(String regDepartment) {
        this.regDepartment = regDepartment;
    }
    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegServiceType() {
        return regServiceType;
    }

    public void setRegServiceType(String regServiceType) {
        this.regServiceType = regServiceType;
    }

    public String getRegClass() {
        return regClass;
    }

    public void setRegClass(String regClass) {
        this.regClass = regClass;
    }

    public String getRegCost() {
        return regCost;
    }

    public void setRegCost(String regCost) {
        this.regCost = regCost;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRegWeekDay() {
        return regWeekDay;
    }

    public void setRegWeekDay(String regWeekDay) {
        this.regWeekDay = regWeekDay;
    }

    /**
     * Declared among the accessors and, like regCostString, not written to or read from the
     * parcel.
     */
    private boolean available;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Returns the raw int code rather than a boolean, so callers compare it with 1.
     */
    public int isCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int current) {
        isCurrent = current;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getRegNumText() {
        return regNumText;
    }

    public void setRegNumText(String regNumText) {
        this.regNumText = regNumText;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
    public String getRegInfo() {
        return regInfo;
    }

    public void setRegInfo(String regInfo) {
        this.regInfo = regInfo;
    }
    public String getRegCostString() {
        return regCostString;
    }

    public void setRegCostString(String regCostString) {
        this.regCostString = regCostString;
    }
    public List<KeyValue> getRegDetailInfos() {
        return regDetailInfos;
    }

    public void setRegDetailInfos(List<KeyValue> regDetailInfos) {
        this.regDetailInfos = regDetailInfos;
    }
    public int getHasRegistration() {
        return hasRegistration;
    }

    public boolean isSupportRegist() {
        return supportRegist;
    }

    public void setSupportRegist(boolean supportRegist) {
        this.supportRegist = supportRegist;
    }

    public void setHasRegistration(int hasRegistration) {
        this.hasRegistration = hasRegistration;
    }
    /**
     * Returns 0 because none of the parceled fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each parceled field in a fixed order that createFromParcel repeats one for one;
     * adding, removing or reordering a line here without the same change there shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regDate);
        dest.writeString(regServiceType);
        dest.writeString(regCost);
        dest.writeString(regTime);
        dest.writeString(deptIdFromHIS);
        dest.writeInt(regTimeType);
        dest.writeString(regWeekDay);
        dest.writeInt(isCurrent);
        dest.writeString(infoId);
        dest.writeString(regClass);
        dest.writeString(regNum);
        dest.writeString(regNumText);
        dest.writeString(regDepartment);
        dest.writeString(deptName);
        dest.writeString(regInfo);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent list stays absent rather than becoming empty.
        dest.writeTypedList(regDetailInfos);
        dest.writeInt(hasRegistration);
        // True is stored as 1 and false as 0.
        dest.writeInt((byte) (supportRegist ? 1 : 0));
    }
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<DoctorSchedule> CREATOR = new Creator<DoctorSchedule>() {
        @Override
        public DoctorSchedule createFromParcel(Parcel source) {
            // Built with the no-argument constructor and filled by direct field writes, which the
            // anonymous class can do because it is nested in DoctorSchedule.
            DoctorSchedule schedule = new DoctorSchedule();

            schedule.regDate = source.readString();
            schedule.regServiceType = source.readString();
            schedule.regCost = source.readString();
            schedule.regTime = source.readString();
            schedule.deptIdFromHIS = source.readString();
            schedule.regTimeType = source.readInt();
            schedule.regWeekDay = source.readString();
            schedule.isCurrent = source.readInt();
            schedule.infoId = source.readString();
            schedule.regClass = source.readString();
            schedule.regNum = source.readString();
            schedule.regNumText = source.readString();
            schedule.regDepartment = source.readString();
            schedule.deptName = source.readString();
            schedule.regInfo = source.readString();
            // Each KeyValue is rebuilt through its own CREATOR, matching the writeTypedList call
            // on the write side.
            schedule.regDetailInfos = source.createTypedArrayList(KeyValue.CREATOR);
            schedule.hasRegistration = source.readInt();
            // Any non-zero value reads back as true.
            schedule.supportRegist = source.readByte() != 0;



            return schedule;
        }

        @Override
        public DoctorSchedule[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Creator contract asks.
            return new DoctorSchedule[size];
        }
    };
}
