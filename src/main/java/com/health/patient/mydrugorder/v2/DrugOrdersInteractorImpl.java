/*
 * Fetches one page of drug orders over HTTP for the current user, sending the order type and
 * paging values and passing the result on to the given listener.
 */
package com.health.patient.mydrugorder.v2;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

public class DrugOrdersInteractorImpl implements DrugOrdersContract.Interactor {

    private final EvtarioHttpRequestUtil mRequest;

    public DrugOrdersInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getDrugOrders(int type, int pageNo, int pageSize, final NetworkRequestListener listener) {
        // The token is read on every call, so each request uses whoever is signed in at that
        // moment; HttpRequestListenerImpl wraps the caller's listener to receive the HTTP
        // callbacks.
        mRequest.getDrugOrderList(type, pageNo, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListenerImpl(listener));
    }

}
