package com.health.patient.registrationcard;

/**
 * Result of binding a visit card: the raw response, or the error text.
 */
public interface OnBindRegistrationCardListener {
    void onBindRegistrationCardSuccess(String result);

    /**
     * The add screen still finishes as added; this text is only shown as a toast.
     */
    void onBindRegistrationCardFailure(String errorCode);
}
