package com.evtario.patientbase.doctorschedulemsg;

/**
 * Result of the confirm code request.
 */
public interface OnCardConfirmCodeSendFinishedListener {
    void onSendConfirmMsgSuccess(String msg);

    /**
     * Gets only the error message; the HTTP failure code is not passed through.
     */
    void onSendConfirmMsgFailure(String msg);
}
