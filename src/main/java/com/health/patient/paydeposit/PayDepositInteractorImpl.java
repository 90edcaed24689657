/*
 * Sends the deposit query over HTTP and adapts the HTTP library's callback to the contract
 * listener. The request carries the current user's token, which is read from shared preferences on
 * each call.
 */
package com.health.patient.paydeposit;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class PayDepositInteractorImpl implements PayDepositContract.PayDepositInteractor {

    private final EvtarioHttpRequestUtil mRequset;

    public PayDepositInteractorImpl(Context context) {
        mRequset = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getPayDeposit(String personId, String health_card_id, String inPatientNo, String serialNo, String cardNo, int type, PayDepositContract.HttpRequestListener listener) {

        // The token is read at call time, so each request uses whichever user is current at that
        // moment.
        mRequset.getSupplementDepositInfo(personId, health_card_id, inPatientNo,serialNo, cardNo, type, AppSharedPreferencesHelper.getCurrentUserToken(), new PayDepositHttpRequestListener(listener));
    }

    /**
     * Static, so it holds only the contract listener it wraps and no reference to an enclosing
     * instance.
     */
    private static final class PayDepositHttpRequestListener extends HttpRequestListener {
        private final PayDepositContract.HttpRequestListener listener;

        PayDepositHttpRequestListener(PayDepositContract.HttpRequestListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onPayDepositSuccess(result);
        }

        @Override
        public boolean onFailure(int type, String error) {
            listener.onPayDepositFailure(error);
            return true;
        }
    }


}
