package com.health.patient.hospitals;

public interface HospitalListView {
    void showProgress();

    void hideProgress();

    /**
     * The reply holding one page of hospitals.
     */
    void refreshHospitals(String result);

    /**
     * Receives the failure message of the request unchanged.
     */
    void setHttpException(String error);
}
