package com.health.patient.registrationcard;

/**
 * Screen side of asking for a confirmation code; the result is the raw response text.
 */
public interface RegistrationCardConfirmCodeSendView {
    /**
     * AddRegistrationCardActivity meets this with Activity's own isFinishing().
     */
    boolean isFinishing();

    void hideProgress();

    void dealWithConfirmCodeResult(String result);

    void setHttpException(String error);
}
