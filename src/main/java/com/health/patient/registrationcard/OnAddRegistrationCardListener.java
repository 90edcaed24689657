package com.health.patient.registrationcard;

/**
 * Result of adding a visit card: the raw response, or the error text.
 */
public interface OnAddRegistrationCardListener {
    void onAddRegistrationCardSuccess(String patientCardID);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onAddRegistrationCardFailure(String errorCode);
}
