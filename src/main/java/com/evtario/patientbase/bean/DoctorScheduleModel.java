/*
 * Carries one doctor's profile together with two schedule lists, one for the current day and one
 * general. It also holds flags for whether a discount request is needed and whether payment is
 * supported, plus an int registration type. It is a plain Serializable holder, so the nested
 * DoctorInfo and the DoctorSchedule elements are serialized along with it.
 */
package com.evtario.patientbase.bean;

import com.evtario.appbase.doctorschedule.DoctorSchedule;

import java.io.Serializable;
import java.util.List;

public class DoctorScheduleModel implements Serializable{

	private static final long serialVersionUID = -3274074393783499132L;
	private DoctorInfo doctor_info;
	private List<DoctorSchedule> currday_schedule_array;
	private List<DoctorSchedule> schedule_array;
	/**
	 * The boolean flags default to false and regType to 0 until a setter runs; regType is stored
	 * without any range check.
	 */
	private boolean needRequestDiscount;
	private boolean supportPayment;
	private int regType;
	
	public List<DoctorSchedule> getCurrday_schedule_array() {
		return currday_schedule_array;
	}
	public void setCurrday_schedule_array(List<DoctorSchedule> currdayScheduleArray) {
		currday_schedule_array = currdayScheduleArray;
	}
	public List<DoctorSchedule> getSchedule_array() {
		return schedule_array;
	}
	public void setSchedule_array(List<DoctorSchedule> scheduleArray) {
		this.schedule_array = scheduleArray;
	}
	public int getRegType() {
		return regType;
	}
	public void setRegType(int regType) {
		this.regType = regType;
	}
	public boolean isNeedRequestDiscount() {
		return needRequestDiscount;
	}
	public void setNeedRequestDiscount(boolean needRequestDiscount) {
		this.needRequestDiscount = needRequestDiscount;
	}
	public boolean isSupportPayment() {
		return supportPayment;
	}
	public void setSupportPayment(boolean supportPayment) {
		this.supportPayment = supportPayment;
	}
	public DoctorInfo getDoctor_info() {
		return doctor_info;
	}
	public void setDoctor_info(DoctorInfo doctor_info) {
		this.doctor_info = doctor_info;
	}
	
}
