package com.health.patient.doctordetail;

/**
 * The doctor page as seen by the fragments it hosts: they show their loading on it.
 */
public interface DoctorDetailView {
    /**
     * Hosted fragments call these around their requests; here they drive the activity's loading
     * view.
     */
    void showProgress();

    void hideProgress();
}
