/*
 * Declares the view-facing by-expert doctor request, with optional progress display.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

public interface DepartmentDoctorByExpertPresenter {
    void hospitalDepartmentDoctorArraySortBySchedule(int type, String branchType, String specialId, boolean isShowProgress);
}
