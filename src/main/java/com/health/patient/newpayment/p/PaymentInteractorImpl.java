/*
 * Sends the payment request through the HTTP helper, adding the current user's token. It adapts
 * the helper's callback type to the contract listener, so the presenter sees only the reply text
 * on success, or a status code and an error on failure.
 */
package com.health.patient.newpayment.p;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.newpayment.PaymentContract;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class PaymentInteractorImpl implements PaymentContract.PaymentInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public PaymentInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getPayment(String orderId, String channelId, String channelType, String dealSrc, String cost, String confirmCode,
                           PaymentContract.HttpRequestListener listener) {
        // The token is read on every request, so a user or token change between payments is picked
        // up.
        String token = AppSharedPreferencesHelper.getCurrentUserToken();
        mRequest.dealPayment(orderId, channelId, channelType, dealSrc, cost, confirmCode, token, new PaymentHttpRequestListener(listener));
    }

    /**
     * Static, so it holds no reference to the interactor; it forwards each callback unchanged to
     * the contract listener.
     */
    private static final class PaymentHttpRequestListener extends HttpRequestListener {
        private final PaymentContract.HttpRequestListener listener;

        PaymentHttpRequestListener(PaymentContract.HttpRequestListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String jsonValue) {
            listener.onRequestPaymentSuccess(jsonValue);
        }

        @Override
        public boolean onFailure(int statusCode, String error) {
            listener.onRequestPaymentFailure(statusCode, error);
            return true;
        }
    }

}
