/*
 * Declares the normal-schedule doctor lookup, answered asynchronously through an
 * OnDoctorByNormalEndListener.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

public interface DepartmentDoctorByNormalInteractor {

    void hospitalDepartmentDoctorArrayFilterBySchedule(int updateUI, String parentId, String specialId, OnDoctorByNormalEndListener onDoctorByNormalEndListener);
}
