/*
 * Loads a doctor's services for a DoctorServiceContact.View. It shows progress, sends the request
 * with the current user token, and lets a static listener parse the reply. The listener reports
 * success or error first and hides progress after.
 */
package com.health.patient.doctorservice;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DoctorServiceInfoPresenter implements DoctorServiceContact.Presenter {
    private final EvtarioHttpRequestUtil mRequest;
    /**
     * Progress is shown only when this is non-null. The same reference is handed to each listener.
     */
    DoctorServiceContact.View mView;

    public DoctorServiceInfoPresenter(DoctorServiceContact.View mView, Context context) {
        this.mView = mView;
        this.mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getDoctorServiceInfo(String strDoctorId) {
        if (mView != null) {
            mView.showProgress();
        }

        mRequest.doGetDoctorServiceList(strDoctorId, AppSharedPreferencesHelper.getCurrentUserToken(), new GetDoctorArrayHttpRequestListener(mView));
    }

    /**
     * A static nested class, so it holds only the view it was given and not the presenter.
     */
    private static final class GetDoctorArrayHttpRequestListener extends HttpRequestListener {
        private final DoctorServiceContact.View view;

        GetDoctorArrayHttpRequestListener(DoctorServiceContact.View view) {
            this.view = view;
        }

        @Override
        public void onSuccess(String result) {
            // The whole reply is parsed as a JSON object first. Only its "data" object is mapped
            // to DoctorServiceInfo.
            JSONObject jsonObj = JSONObject.parseObject(result);
            // The payload sits under the response's "data" key; a missing key gives the view null,
            // which it shows as empty.
            JSONObject data = jsonObj.getJSONObject("data");
            DoctorServiceInfo doctorServiceInfo = data == null ? null : JSON.parseObject(data.toJSONString(), DoctorServiceInfo.class);
            // The result is delivered before progress is hidden, so the list is updated while
            // progress still shows.
            view.onGetDoctorServiceInfoSuccess(doctorServiceInfo);
            view.hideProgress();
        }

        @Override
        public boolean onFailure(int errorCode, String errorMessage) {
            // The server's error message is passed on, then progress is hidden, in the same order
            // as on success.
            view.onGetDoctorServiceInfoError(errorMessage);
            view.hideProgress();

            return true;
        }
    }

}
