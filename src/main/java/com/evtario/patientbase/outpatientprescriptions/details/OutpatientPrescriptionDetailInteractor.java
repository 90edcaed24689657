/*
 * Requests one outpatient prescription detail by id over HTTP, attaching the current user's token,
 * which is read anew on each call rather than held in the interactor.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

public class OutpatientPrescriptionDetailInteractor  implements OutpatientPrescriptionDetailContract.Interactor{
    private final  EvtarioHttpRequestUtil mRequest;

    public OutpatientPrescriptionDetailInteractor(Context context){
        // One request helper is created per interactor and reused for every call.
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getOutpatientPrescriptionDetail(String id, NetworkRequestListener listener) {
        mRequest.getOutpatientPrescriptionDetail(id, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(listener));
    }

}
