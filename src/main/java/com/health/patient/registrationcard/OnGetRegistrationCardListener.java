package com.health.patient.registrationcard;

/**
 * Result of the visit card list request: the raw response, or the error text.
 */
public interface OnGetRegistrationCardListener {
    void onGetRegistrationCardSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onGetRegistrationCardFailure(String errorCode);
}
