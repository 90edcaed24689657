package com.health.patient.confirmationbill.presenter;

/**
 * Raw reply of the confirmation bill request, or its failure message.
 */
public interface OnGetConfirmationBillListener {
    /**
     * result is the unparsed reply text.
     */
    void onGetConfirmationBillSuccess(String result);

    void onGetConfirmationBillFailure(String error);
}
