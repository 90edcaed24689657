package com.health.patient.registrationcard;

/**
 * Result of looking up hospital cards: the raw response, or the error text.
 */
public interface OnQueryRegistrationCardListListener {
    void onQueryRegistrationCardSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onQueryRegistrationCardFailure(String errorCode);
}
