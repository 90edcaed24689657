package com.evtario.patientbase.departmentdoctorbyExpert;

/**
 * Screen that shows the doctors of a department.
 */
public interface DepartmentDoctorByExpertView {
    void showProgress();

    void hideProgress();

    /**
     * result is the reply text; failures go to setHttpException.
     */
    void getDoctorEnd(String result);

    void setHttpException(String error);
}
