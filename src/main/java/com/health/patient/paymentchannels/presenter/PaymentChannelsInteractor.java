/*
 * Contract for requesting a payment voucher, either from plain order fields or with an extra list
 * of picture entries; both overloads report back through the given OnGetPaymentChannelsListener.
 */
package com.health.patient.paymentchannels.presenter;

import java.util.ArrayList;

/**
 * Get payment voucher
 */

public interface PaymentChannelsInteractor {
    void getPaymentVoucher(String toType, String consult_type, String describe, String telePhone,
                           String channelId, String orderId, OnGetPaymentChannelsListener listener);

    void getPaymentVoucher(String toType, String consult_type, String describe, String telePhone,
                           String channelId, String orderId, ArrayList<String> listPictures,
                           OnGetPaymentChannelsListener listener);
}
