package com.evtario.patientbase.departmentdoctorforappointment;

/**
 * Result of the department doctor request.
 */
public interface OnDoctorByAppointmentEndListener {
    /**
     * On success msg is the reply text; on failure it is the error text.
     */
    void onDoctorByScheduleSuccess(String msg);

    void onDoctorByScheduleFailure(String msg);
}
