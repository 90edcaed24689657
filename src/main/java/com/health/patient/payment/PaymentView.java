package com.health.patient.payment;

/**
 * The payment list screen as its presenter sees it.
 */
public interface PaymentView {
    void showProgress();

    void hideProgress();

    /**
     * Activity subclasses already provide this through Activity.isFinishing().
     */
    boolean isFinishing();

    void updatePaymentSuccess(String data);

    void updatePaymentFail(int code, String error);
}
