/*
 * Sends the order detail request for the given order ID and hands the response to the listener,
 * wrapped in HttpRequestListenerImpl. The current user's token is read from shared preferences at
 * each call, not at construction, and the only state kept is the request helper built from the
 * context.
 */
package com.health.patient.mydrugorder.v2.detail;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * DrugOrderDetailsContract.Interactor的实现类
 */

public class DrugOrderDetailsInteractorImpl implements DrugOrderDetailsContract.Interactor {

    private final EvtarioHttpRequestUtil mRequest;

    public DrugOrderDetailsInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getDrugOrderDetails(String orderId, NetworkRequestListener listener) {
        mRequest.getDrugOrderDetails(orderId,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListenerImpl(listener));
    }
}
