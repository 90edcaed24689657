/*
 * Defines three ways to fetch a doctor's schedule: by info id with or without a useFiveStar flag,
 * or by department id and service class; each reports to a finished listener.
 */
package com.evtario.appbase.doctorschedule;

public interface DoctorScheduleInteractor {
    void getDoctorSchedule(String doctorGuId, int timeType, String infoId, OnGetDoctorScheduleFinishedListener listener);
    void getDoctorSchedule(String doctorGuId, int timeType, String infoId, OnGetDoctorScheduleFinishedListener listener, boolean useFiveStar);
    void getDoctorSchedule(String doctorGuId, int timeType, String deptId, String regServiceClass, OnGetDoctorScheduleFinishedListener listener);
}
