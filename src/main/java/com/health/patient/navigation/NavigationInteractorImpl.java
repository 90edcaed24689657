/*
 * Sends the three navigation requests through one EvtarioHttpRequestUtil built from the given
 * Context. Each method adds the current user token, plus the uid for the position call, read from
 * AppSharedPreferencesHelper. It then wraps the caller's listener in a small static adapter. Each
 * adapter passes the raw result string to the listener unchanged on success, and on failure passes
 * only the error text, dropping the status code.
 */
package com.health.patient.navigation;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class NavigationInteractorImpl implements NavigationInteractor {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private final EvtarioHttpRequestUtil mRequest;

    public NavigationInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getHospitalPosition(String hospitalGuid, OnGetHospitalPositionFinishedListener finishedListener) {
        // The position lookup is served by the patient first-page request; uid and token are read
        // at call time, not cached in this object.
        mRequest.doPatientFirstPage(hospitalGuid, AppSharedPreferencesHelper.getCurrentUid(), AppSharedPreferencesHelper.getCurrentUserToken(), new FirstPageHttpRequestListener(finishedListener));
    }

    @Override
    public void checkRegistrable(OnCheckRegistrableListener finishedListener) {
        mRequest.checkRegistrable(AppSharedPreferencesHelper.getCurrentUserToken(), new RegistrableHttpRequestListener(finishedListener));
    }

    @Override
    public void getHospitalConfigInfo(String mConfigId, String mHospitalGuid, OnGetHospitalConfigInfoListener finishedListener) {
        mRequest.getHospitalConfigInfo(mConfigId, mHospitalGuid, AppSharedPreferencesHelper.getCurrentUserToken(), new GetHospitalConfigHttpRequestListener(finishedListener));
    }

    /**
     * Static, so it holds only the caller's listener and no reference to the interactor.
     */
    private static class RegistrableHttpRequestListener extends HttpRequestListener{
        private final OnCheckRegistrableListener listener;

        RegistrableHttpRequestListener(OnCheckRegistrableListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            this.listener.onCheckRegistrableSuccess(result);
        }
        @Override
        public boolean onFailure(int statusCode, String errorString) {
            listener.onCheckRegistrableFailure(errorString);
            // Each adapter returns true here; the status code is never passed on, so listeners see
            // only the error string.
            return true;
        }
    }

    /**
     * The response string goes to the listener unparsed, so any reading of the position is the
     * listener's job.
     */
    private static class FirstPageHttpRequestListener extends HttpRequestListener{
        private final OnGetHospitalPositionFinishedListener listener;

        FirstPageHttpRequestListener(OnGetHospitalPositionFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetHospitalPositionSuccess(result);
        }

        @Override
        public boolean onFailure(int statusCode, String errorString) {
            listener.onGetHospitalPositionFailure(errorString);
            return true;
        }
    }
    /**
     * Same forwarding pattern for the config request: result or error text only.
     */
    private static class GetHospitalConfigHttpRequestListener extends HttpRequestListener{
        private final OnGetHospitalConfigInfoListener listener;

        GetHospitalConfigHttpRequestListener(OnGetHospitalConfigInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetHospitalConfigInfoSuccess(result);
        }

        @Override
        public boolean onFailure(int statusCode, String errorString) {
            listener.onGetHospitalConfigInfoFailure(errorString);
            return true;
        }
    }
}
