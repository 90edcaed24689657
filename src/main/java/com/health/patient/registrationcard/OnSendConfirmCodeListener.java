package com.health.patient.registrationcard;

/**
 * Result of asking for a confirmation code: the raw response, or the error text.
 */
public interface OnSendConfirmCodeListener {
    void onSendConfirmCodeSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onSendConfirmCodeFailure(String errorCode);
}
