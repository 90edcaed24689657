/*
 * Fetches a consultation pay form over HTTP and relays the outcome to an
 * OnGetConfirmationBillListener. Both overloads read the current user token at call time and wrap
 * the listener in PayFormHttpRequestListener. They differ only in whether consult_type is sent to
 * go2ConsultPayForm. The wrapper forwards the raw result string on success, and only the error
 * message on failure.
 */
package com.health.patient.confirmationbill.presenter;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class ConfirmationBillInteractorImpl implements ConfirmationBillInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    public ConfirmationBillInteractorImpl(Context context) {
        // One request helper, created from the given context, serves every call made on this
        // instance.
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getConfirmationBill(String orderId, String doctorGuid, OnGetConfirmationBillListener listener) {
        HttpRequestListener httpRequestListener = new PayFormHttpRequestListener(listener) {};
        mRequest.go2ConsultPayForm(orderId, doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    @Override
    public void getConfirmationBill(String orderId, String doctorGuid, String consult_type, OnGetConfirmationBillListener listener) {
        HttpRequestListener httpRequestListener = new PayFormHttpRequestListener(listener) {};
        mRequest.go2ConsultPayForm(orderId, doctorGuid, consult_type, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    private static class PayFormHttpRequestListener extends HttpRequestListener {
        private final OnGetConfirmationBillListener mlistener;
        PayFormHttpRequestListener(OnGetConfirmationBillListener mListener) {
            mlistener = mListener;
        }
        @Override
        public void onSuccess(String result) {
            // The unparsed response body goes to the listener as is; parsing happens in the view.
            mlistener.onGetConfirmationBillSuccess(result);
        }
        @Override
        public boolean onFailure(int code, String errmsg) {
            mlistener.onGetConfirmationBillFailure(errmsg);
            // Returns true to the HTTP layer after forwarding. The numeric code is not passed on
            // to the listener.
            return true;
        }
    }
}
