/*
 * Declares the booking doctor lookup by hospital and department, answered through an
 * OnDoctorByAppointmentEndListener.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

public interface DepartmentDoctorForAppointmentInteractor {

    void hospitalDepartmentDoctorArrayFilterBySchedule(int updateUI, String hospitalId, String deptId, String specialId, OnDoctorByAppointmentEndListener onDoctorByAppointmentEndListener);
}
