package com.evtario.patientbase.doctorschedulemsg;

/**
 * Sends a card confirm code.
 */
public interface CardConfirmCodeSendPresenter {
    /**
     * hospitalCode is sent as the request's "operation" value, not as a hospital field.
     */
    void registrationCardConfirmCodeSend(String hospitalCode, String cardId);
}
