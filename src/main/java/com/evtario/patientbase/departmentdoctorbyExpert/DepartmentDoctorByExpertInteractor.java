/*
 * Declares the by-expert doctor lookup, whose outcome comes back through the supplied listener
 * rather than a return value.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

public interface DepartmentDoctorByExpertInteractor {

    void hospitalDepartmentDoctorArraySortBySchedule(int type, String departmentId, String subType,
                                                     OnDoctorByTitleEndListener onDoctorByTitleEndListener);

}
