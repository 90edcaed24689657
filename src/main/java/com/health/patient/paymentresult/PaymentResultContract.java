/*
 * Declares the layers of the payment result request. The view gets a parsed PaymentSuccess or an
 * error text. The presenter takes the order's five strings. The interactor takes the same five
 * strings plus a listener and can be cancelled. The nested HttpRequestListener carries the raw
 * reply or a failure message back from the interactor.
 */
package com.health.patient.paymentresult;

import com.health.patient.paymentresult.m.PaymentSuccess;

/**
 * Asks the server how an order's payment stands (getPaymentResultInfo); V2 asks for the newer
 * reply form.
 */
public class PaymentResultContract {

    public interface PaymentResultView {
        void showProgress();

        void hideProgress();

        void getPaymentResultSuccess(PaymentSuccess success);

        void getPaymentResultFailure(String error);
    }

    public interface PaymentResultPresenter {
        void getPaymentResult(String appointment_id, String deal_src, String trade_channel, String ept_id, String status);

        void getPaymentResultV2(String appointment_id, String deal_src, String trade_channel, String ept_id, String status);
    }

    public interface PaymentResultInteractor {
        void getPaymentResult(String appointment_id, String deal_src, String trade_channel, String ept_id,
                              String status, HttpRequestListener listener);

        void getPaymentResultV2(String appointment_id, String deal_src, String trade_channel, String ept_id,
                                String status, HttpRequestListener listener);

        void cancel();
    }

    /**
     * A nested type of this contract, separate from the network library's HttpRequestListener of
     * the same simple name. Its methods receive the raw reply string or the failure message.
     */
    public interface HttpRequestListener {
        void onRequestPaymentResultSuccess(String result);

        void onRequestPaymentResultFailure(String msg);
    }
}
