/*
 * Sends the discard request with the current user token. It keeps the listener that wraps the
 * caller's callback so that a later isDataExpired call can check the error type recorded by the
 * most recent request.
 */
package com.evtario.mvp.medicationsuggestiondetail.discard;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.http.ErrorCodeManager;

public class DiscardPrescriptionInteractorImpl implements DiscardPrescriptionContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;
    /**
     * Replaced on each discard call and read by isDataExpired, so isDataExpired must only be
     * called after discardPrescription has run.
     */
    private HttpRequestListenerImpl requestListener;

    public DiscardPrescriptionInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void discardPrescription(String prescriptionInfoId, NetworkRequestListener networkRequestListener) {
        requestListener = new HttpRequestListenerImpl(networkRequestListener);
        mRequest.discardPrescription(prescriptionInfoId, AppSharedPreferencesHelper.getCurrentUserToken(), requestListener);
    }

    @Override
    public boolean isDataExpired() {
        // Classifies the error type stored on the listener of the last discard request. The result
        // only reflects that request, not earlier ones.
        return ErrorCodeManager.isDataExpired(requestListener.getErrorType());
    }
}
