/*
 * Performs the channel-list network request for the presenter and adapts the HTTP library's
 * callbacks to the contract's listener. getPaymentChannel forwards the three identifiers together
 * with the current user token from AppSharedPreferencesHelper. The nested wrapper passes on the
 * raw response body on success and only the message on failure.
 */
package com.health.patient.newpaymentchannels.p;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.newpaymentchannels.PaymentChannelContract;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class PaymentChannelInteractorImpl implements PaymentChannelContract.PaymentChannelInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public PaymentChannelInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getPaymentChannel(final String dealSrc, final String cartId, String vipCardId, PaymentChannelContract.HttpRequestListener listener) {
        mRequest.getChannelInfoList(dealSrc, cartId, vipCardId,AppSharedPreferencesHelper.getCurrentUserToken(),
                new PaymentChanneltHttpRequestListener(listener)
        );
    }

    /**
     * Static nested, so it holds no reference to the interactor; it keeps only the listener it was
     * given.
     */
    private static final class PaymentChanneltHttpRequestListener extends HttpRequestListener{

        private final PaymentChannelContract.HttpRequestListener listener;

        PaymentChanneltHttpRequestListener(PaymentChannelContract.HttpRequestListener l){
            listener = l;
        }

        @Override
        public void onSuccess(String data) {
            listener.onRequestPaymentChannelSuccess(data);
        }

        @Override
        public boolean onFailure(int statusCode, String msg) {
            // The status code is dropped here, and true is returned to the base listener whatever
            // the message.
            listener.onRequestPaymentChannelFailure(msg);
            return true;
        }
    }
}
