package com.health.patient.paymentchannels.view;

/**
 * A screen that asks for a payment voucher of a consultation order.
 */
public interface PaymentChannelsView {
    void showProgress();

    void hideProgress();

    /**
     * Gets the raw reply; the implementer parses the voucher from it.
     */
    void refreshPaymentChannelsSuccess(String result);

    void refreshPaymentChannelsFailure(String error);
}
