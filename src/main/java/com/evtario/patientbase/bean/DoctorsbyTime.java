/*
 * Holds one group of doctors selected by time: a group name, an int time type, a registration date
 * string and the doctors in that group.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按时间选医生信息
 */
public class DoctorsbyTime implements Serializable{

	private static final long serialVersionUID = -8447093571707309682L;
	private String group_name;
	private int regTimeType;
	private String regDate;
	/**
	 * The elements are com.evtario.appbase.doctorschedule.DoctorInfo, not this package's
	 * DoctorInfo, so lists of the two types cannot be exchanged.
	 */
	private List<com.evtario.appbase.doctorschedule.DoctorInfo> doctor_array;
	
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String groupName) {
		group_name = groupName;
	}
	public int getRegTimeType() {
		return regTimeType;
	}
	public void setRegTimeType(int regTimeType) {
		this.regTimeType = regTimeType;
	}
	public String getRegDate() {
		return regDate;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public List<com.evtario.appbase.doctorschedule.DoctorInfo> getDoctor_array() {
		return doctor_array;
	}
	public void setDoctor_array(List<com.evtario.appbase.doctorschedule.DoctorInfo> doctor_array) {
		this.doctor_array = doctor_array;
	}

}
