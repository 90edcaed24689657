/*
 * Sends one request for both doctor lists, passing the patient guid and the current user token.
 * The reply goes to the caller's listener, wrapped in HttpRequestListenerImpl.
 */
package com.health.patient.tabsummary;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * Requests the patient's family doctors and the hospital's star doctors (doctorTop5).
 */
public class FamilyAndStarDoctorInteractorImpl implements FamilyAndStarDoctorContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public FamilyAndStarDoctorInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getStarAndFamilyDoctors(String patientGuid, NetworkRequestListener listener) {
        // The token is read on every call, so a new login applies from the next request on.
        mRequest.getFamilyAndStarDoctors(patientGuid, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListenerImpl(listener));
    }
}
