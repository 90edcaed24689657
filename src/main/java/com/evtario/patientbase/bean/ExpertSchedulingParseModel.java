/*
 * Holds one day of expert scheduling: a week-day string, a date string, and the doctors for that
 * day split into morning and afternoon lists.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertSchedulingParseModel implements Serializable{
	private static final long serialVersionUID = -7140471192039532684L;
	private String week_day;
	private String date;
	/**
	 * Like morning, this list holds com.evtario.appbase.doctorschedule.DoctorInfo rather than this
	 * package's DoctorInfo; both lists stay null until set.
	 */
	private List<com.evtario.appbase.doctorschedule.DoctorInfo> afternoon;
	private List<com.evtario.appbase.doctorschedule.DoctorInfo> morning;

	public String getWeek_day() {
		return week_day;
	}

	public void setWeek_day(String weekDay) {
		week_day = weekDay;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<com.evtario.appbase.doctorschedule.DoctorInfo> getAfternoon() {
		return afternoon;
	}

	public void setAfternoon(List<com.evtario.appbase.doctorschedule.DoctorInfo> afternoon) {
		this.afternoon = afternoon;
	}

	public List<com.evtario.appbase.doctorschedule.DoctorInfo> getMorning() {
		return morning;
	}

	public void setMorning(List<com.evtario.appbase.doctorschedule.DoctorInfo> morning) {
		this.morning = morning;
	}
}
