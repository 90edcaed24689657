/*
 * Sends a family doctor search for a name to the server with the current user's token. The reply
 * reaches the given listener through an HttpRequestListenerImpl wrapper.
 */
package com.health.patient.familydoctor.search;

import android.content.Context;

import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class SearchFamilyDoctorInteractorImpl implements SearchFamilyDoctorContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public SearchFamilyDoctorInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void searchDoctor(String doctorName, NetworkRequestListener listener) {
        // The token is read when each search is sent, not stored, so a search after a new login
        // uses the new token.
        mRequest.searchDoctorForFamilyDoctor(doctorName, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListenerImpl(listener));
    }
}
