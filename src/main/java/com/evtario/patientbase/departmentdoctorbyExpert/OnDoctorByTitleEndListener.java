package com.evtario.patientbase.departmentdoctorbyExpert;

/**
 * Result of the department doctor request.
 */
public interface OnDoctorByTitleEndListener {
    /**
     * On success msg is the reply text; on failure it is the error text.
     */
    void onDoctorByTitleSuccess(String msg);

    void onDoctorByTitleFailure(String msg);
}
