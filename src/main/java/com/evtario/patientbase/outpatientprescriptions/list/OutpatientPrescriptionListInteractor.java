/*
 * Connects the presenter to the HTTP helper for the prescription list. Each call forwards the page
 * number and page size together with the current user's token, which is read from shared
 * preferences on every request. The presenter's listener is wrapped in an HttpRequestListenerImpl,
 * so results come back through onSuccess or onFailure.
 */
package com.evtario.patientbase.outpatientprescriptions.list;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * 门诊处方-list界面使用
 */
public class OutpatientPrescriptionListInteractor implements OutpatientPrescriptionListContract.Interactor {

    /**
     * http网络请求
     */
    private final EvtarioHttpRequestUtil mRequest;

    public OutpatientPrescriptionListInteractor(Context context){
        mRequest = new EvtarioHttpRequestUtil(context);
    }


    @Override
    public void getOutpatientPrescriptionList(int page, int pagesize, NetworkRequestListener listener) {
        mRequest.getOutpatientPrescriptionList(page, pagesize, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(listener));
    }
}
