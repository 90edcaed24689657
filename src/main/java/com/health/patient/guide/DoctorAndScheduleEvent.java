/*
 * Carries the chosen doctor-and-schedule entry on the event bus when a row's booking button is
 * tapped.
 */
package com.health.patient.guide;

public class DoctorAndScheduleEvent {

    private final DoctorAndScheduleInfo mDoctorAndScheduleInfo;

    public DoctorAndScheduleEvent(DoctorAndScheduleInfo schedule) {
	mDoctorAndScheduleInfo = schedule;
    }

    public DoctorAndScheduleInfo getDoctorAndScheduleInfo() {
	return mDoctorAndScheduleInfo;
    }
}
