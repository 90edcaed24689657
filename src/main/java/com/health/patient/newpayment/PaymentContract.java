/*
 * Declares the contract for requesting a payment. A presenter passes the order, channel, cost and
 * confirmation code to an interactor along with a listener. The listener's success or failure
 * callback then drives the view's progress state and its result or error display.
 */
package com.health.patient.newpayment;

import com.health.patient.newpayment.m.Payment;

public class PaymentContract {

    public interface PaymentPresenter {
        void getPayment(String orderId, String channelId, String channelType, String dealSrc, String cost, String confirmCode);
    }

    public interface PaymentView {

        void showProgress();

        void hideProgress();

        void getPaymentSuccess(Payment payment);

        void getPaymentFailure(int type, String error);
    }

    public interface PaymentInteractor {

        void getPayment(String orderId, String channelId, String channelType, String dealSrc, String cost, String confirmCode, HttpRequestListener listener);
    }

    public interface HttpRequestListener {

        void onRequestPaymentSuccess(String result);

        void onRequestPaymentFailure(int type, String error);
    }
}
