/*
 * Requests the patient's default card for a doctor, sending the stored login token. It passes the
 * raw reply or the failure message to the view and calls no progress methods.
 */
package com.evtario.patientbase.getdefaultcard;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

/**
 * Asks the server for the card the patient used last with a doctor and hands the reply to the
 * view.
 */
public class GetAppointmentDefaultCardPresenterImpl implements GetAppointmentDefaultCardPresenter {

    private final GetAppointmentDefaultCardView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public GetAppointmentDefaultCardPresenterImpl(GetAppointmentDefaultCardView view, Context context) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void registerAppointmentDefaultCardGet(String doctorGuid) {
        // The token is read at call time, so the request carries whoever is logged in at that
        // moment.
        mRequest.registerAppointmentDefaultCardGet(doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.getDefaultAppointmentFinish(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // Only msg is passed on; the numeric failure code is not.
                        mView.setHttpException(msg);
                        return true;
                    }
                });
    }
}
