/*
 * Sends the paged drug order search by phone number through the HTTP request utility. It adds the
 * current user's token, read at call time so a changed login is picked up, and wraps the listener
 * so results reach the caller.
 */
package com.health.patient.mydrugorder.v2.search;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * Interactor实现类
 */
public class SearchDrugOrdersInteractorImpl implements SearchDrugOrdersContract.Interactor {
    /**
     * One request utility per interactor, built from the context given to the constructor.
     */
    private final EvtarioHttpRequestUtil mRequest;

    public SearchDrugOrdersInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void searchDrugOrders(String patientContactNumber, int pageNo, int pageSize, NetworkRequestListener listener) {
        mRequest.searchDrugOrderList(patientContactNumber, pageNo, pageSize, AppSharedPreferencesHelper
                .getCurrentUserToken(), new HttpRequestListenerImpl(listener));
    }
}
