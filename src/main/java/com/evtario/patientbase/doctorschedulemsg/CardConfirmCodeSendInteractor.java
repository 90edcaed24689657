/*
 * Declares the confirm code request for a card; its outcome comes back through the listener.
 */
package com.evtario.patientbase.doctorschedulemsg;

/**
 * Sends the confirm code request.
 */
public interface CardConfirmCodeSendInteractor {
    void registrationCardConfirmCodeSend(String hospitalCode, String cardId,
                                         OnCardConfirmCodeSendFinishedListener listener);
}
