/*
 * Pairs a DoctorInfo with a DoctorSchedule so the two travel together as one item, by Java
 * serialization or as a Parcelable.
 */
package com.health.patient.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.bean.DoctorInfo;

import java.io.Serializable;

public class DoctorAndScheduleInfo implements Serializable, Parcelable {

	private static final long serialVersionUID = 1416427221443174068L;
	private DoctorInfo doctorInfo;
	private DoctorSchedule scheduleInfo;

	public DoctorAndScheduleInfo() {
	}

	public DoctorInfo getDoctorInfo() {
		return doctorInfo;
	}

	public DoctorSchedule getScheduleInfo() {
		return scheduleInfo;
	}

	public void setDoctorInfo(DoctorInfo doctorInfo) {
		this.doctorInfo = doctorInfo;
	}

	public void setScheduleInfo(DoctorSchedule scheduleInfo) {
		this.scheduleInfo = scheduleInfo;
	}

	protected DoctorAndScheduleInfo(Parcel in) {
		// Fields are read in the same order writeToParcel writes them; changing one order without
		// the other mixes up the two values.
		doctorInfo = in.readParcelable(DoctorInfo.class.getClassLoader());
		scheduleInfo = in.readParcelable(DoctorSchedule.class.getClassLoader());
	}

	/**
	 * Android uses CREATOR to rebuild instances and arrays of this type from a Parcel.
	 */
	public static final Creator<DoctorAndScheduleInfo> CREATOR = new Creator<DoctorAndScheduleInfo>() {
		@Override
		public DoctorAndScheduleInfo createFromParcel(Parcel in) {
			return new DoctorAndScheduleInfo(in);
		}

		@Override
		public DoctorAndScheduleInfo[] newArray(int size) {
			return new DoctorAndScheduleInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(doctorInfo, flags);
		dest.writeParcelable(scheduleInfo, flags);
	}

	@Override
	public int describeContents() {
		// Zero reports no special contents such as file descriptors.
		return 0;
	}
}
