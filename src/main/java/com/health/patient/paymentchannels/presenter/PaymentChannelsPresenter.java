/*
 * Entry points a view calls to start a payment-voucher request, with or without pictures; they
 * mirror PaymentChannelsInteractor without the listener argument, which the implementation
 * supplies itself.
 */
package com.health.patient.paymentchannels.presenter;

import java.util.ArrayList;

/**
 * Get payment voucher
 */

public interface PaymentChannelsPresenter {
    void getPaymentVoucher(String toUserId, String consult_type, String description, String phone,
                           String channelId, String orderId);

    void getPaymentVoucher(String toUserId, String consult_type, String description,
                           String phone, String channelId, String orderId,
                           ArrayList<String> listPictures);
}
