package com.health.patient.confirmationbill.view;

/**
 * The confirmation bill screen as its presenter sees it.
 */
public interface ConfirmationBillView {
    void showProgress();

    void hideProgress();

    /**
     * Same signature as Activity.isFinishing(), so an activity implements it without extra code.
     */
    boolean isFinishing();

    void refreshConfirmationBillSuccess(String result);

    void refreshConfirmationBillFailure(String error);
}
