package com.health.patient.registrationcard.newversion;

/**
 * Result of refreshing a visit card: the raw response, or the error text.
 */
public interface OnRefreshRegistrationCardListener {
    void onRefreshRegistrationCardSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onRefreshRegistrationCardFailure(String errorCode);
}
