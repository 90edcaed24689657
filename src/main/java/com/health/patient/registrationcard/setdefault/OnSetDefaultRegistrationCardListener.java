package com.health.patient.registrationcard.setdefault;

/**
 * Result of making a visit card the default: the raw response, or the error text.
 */
public interface OnSetDefaultRegistrationCardListener {
    void onSetDefaultRegistrationCardSuccess(String result);

    /**
     * errorCode holds the text to show, not a numeric code.
     */
    void onSetDefaultRegistrationCardFailure(String errorCode);
}
