/*
 * Sends the discount request over HTTP with the current user's stored token and forwards the
 * outcome to an OnGetDiscountListener. The nested listener adapts the HTTP callback shape to that
 * interface and passes the response body or error text through unchanged.
 */
package com.evtario.patientbase.getDiscount;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class GetDiscountInteractorImpl implements GetDiscountContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public GetDiscountInteractorImpl(final Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }


    @Override
    public void getDiscount(final int type, final String infoCard, final String patientGuid, final OnGetDiscountListener listener) {
        // The token is read anew on each call rather than kept in a field.
        mRequest.getDiscount(type, infoCard, patientGuid, AppSharedPreferencesHelper.getCurrentUserToken(), new DiscountRequestListener(listener));
    }

    /**
     * Static, so it holds no reference to the interactor, only the listener.
     */
    private static class DiscountRequestListener extends HttpRequestListener {

        private final OnGetDiscountListener listener;

        DiscountRequestListener(final OnGetDiscountListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(final String result) {
            listener.onDiscountListenerSuccess(result);
        }

        /**
         * The status code is not passed on; only the error text reaches the listener.
         */
        @Override
        public boolean onFailure(final int nStatuCode, final String error) {
            listener.onDiscountListenerFailure(error);
            return true;
        }
    }
}
