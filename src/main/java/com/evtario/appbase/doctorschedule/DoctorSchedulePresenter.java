/*
 * Lets a screen request a doctor's schedule in three ways that match the interactor's calls.
 */
package com.evtario.appbase.doctorschedule;

public interface DoctorSchedulePresenter {
    void getDoctorSchedule(String doctorGuId, int timeType, String infoId);

    void getDoctorSchedule(String doctorGuId, int timeType, String infoId, boolean useFiveStar);
    void getDoctorSchedule(String doctorGuId, int timeType, String deptId, String regServiceClass);
}
