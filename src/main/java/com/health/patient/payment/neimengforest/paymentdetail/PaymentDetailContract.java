/*
 * Pairs the payment detail screen with its loader: the presenter fetches by bill id, reports
 * progress, then makes one success or failure callback.
 */
package com.health.patient.payment.neimengforest.paymentdetail;

import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetail;

public interface PaymentDetailContract {
  interface View{
    void showProgress();

    void hideProgress();

    void onGetPaymentDetailSuccess(PaymentDetail paymentDetail);

    void onGetPaymentDetailFailure(String error);
  }

  interface Presenter{
    void getPaymentDetail(String billId);
  }
}
