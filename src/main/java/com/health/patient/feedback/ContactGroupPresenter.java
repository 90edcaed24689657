package com.health.patient.feedback;

/**
 * ContactGroupPresenterImp hands the raw reply to the view and only logs failures.
 */
public interface ContactGroupPresenter {
    /**
     * Asks for the notice that tells how to contact the hospital.
     */
    void getContactGroup();
}
