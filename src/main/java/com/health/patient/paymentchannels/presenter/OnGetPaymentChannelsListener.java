package com.health.patient.paymentchannels.presenter;

/**
 * Raw reply of the payment voucher request, or its failure message.
 */
public interface OnGetPaymentChannelsListener {
    /**
     * Gets the unparsed reply; the receiver does the parsing.
     */
    void onGetPaymentVoucherSuccess(String response);

    void onGetPaymentVoucherFailure(String error);
}
