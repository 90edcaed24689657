package com.health.patient.registrationcard;

/**
 * Result of deleting a visit card: the raw response, or the error text.
 */
public interface OnDeleteRegistrationCardListener {
    void onDeleteRegistrationCardSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onDeleteRegistrationCardFailure(String errorCode);
}
