/*
 * Declares the view-facing normal-schedule doctor request with optional progress display.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

public interface DepartmentDoctorByNormalPresenter {

    void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String branchType, String specialId, boolean isShowProgress);
}
