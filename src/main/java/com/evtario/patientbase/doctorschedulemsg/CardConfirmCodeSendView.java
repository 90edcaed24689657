package com.evtario.patientbase.doctorschedulemsg;

/**
 * Screen that asks for a card confirm code.
 */
public interface CardConfirmCodeSendView {
    /**
     * Success and failure arrive separately; setHttpException gets only the error text.
     */
    void confirmCodeSendFinish(String textDesc);

    void setHttpException(String error);
}
