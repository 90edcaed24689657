/*
 * Declares the view-facing booking doctor request, optionally showing progress while it runs.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface DepartmentDoctorForAppointmentPresenter {

    void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String hospitalId, String branchType, String specialId, boolean isShowProgress);
}
