package com.health.patient.registrationcard;

/**
 * Screen side of adding a visit card; the result is the raw response text.
 */
public interface AddRegistrationCardView {
    void hideProgress();

    /**
     * Called with the response text of a successful add, before any parsing.
     */
    void dealWithAddResult(String result);

    void setHttpException(String error);
}
