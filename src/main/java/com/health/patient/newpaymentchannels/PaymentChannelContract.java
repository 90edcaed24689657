/*
 * Groups the interfaces of the payment-channel screen. The view asks the presenter, and the
 * presenter asks the interactor. The interactor hands the raw reply text back through
 * HttpRequestListener, and the presenter then reports a parsed ChannelList or a message to the
 * view.
 */
package com.health.patient.newpaymentchannels;

import com.health.patient.newpaymentchannels.m.ChannelList;

public class PaymentChannelContract {

    public interface PaymentChannelPresenter {
        void getPaymentChannel(String dealSrc, String cartId, String vipCardId);
    }

    public interface PaymentChannelView {
        void showProgress();

        void hideProgress();

        void getPaymentChannelSuccess(ChannelList list);

        void getPaymentChannelFailure(String msg);
    }

    public interface PaymentChannelInteractor {
        void getPaymentChannel(String dealSrc, String cartId, String vipCardId, HttpRequestListener listener);
    }

    public interface HttpRequestListener {
        void onRequestPaymentChannelSuccess(String msg);

        void onRequestPaymentChannelFailure(String msg);
    }

}
