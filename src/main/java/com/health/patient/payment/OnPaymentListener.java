package com.health.patient.payment;

/**
 * Result of one payment list request.
 */
public interface OnPaymentListener {
    /**
     * The success side of one request, with its reply text.
     */
    void onPaymentSuccess(String data);

    /**
     * The failing request's code and message.
     */
    void onPaymentFailure(int code, String error);
}
