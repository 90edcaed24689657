/*
 * Sends a request for one page of prescriptions for the given operation, using the current user
 * token. Each request wraps the caller's listener in a new HttpRequestListenerImpl.
 */
package com.evtario.mvp.myprescription;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

public class QueryPrescriptionInteractorImpl implements QueryPrescriptionContact.QueryPrescriptionInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    public QueryPrescriptionInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void queryPrescription(String operation, int currentPage, int pageSize, NetworkRequestListener networkRequestListener) {
        // The five null filters and the -1 are the same on every call; only the operation, page
        // number and page size change.
        mRequest.prescribeInfo(operation, null, null, null, null, null, currentPage, pageSize, -1,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(networkRequestListener));
    }
}
