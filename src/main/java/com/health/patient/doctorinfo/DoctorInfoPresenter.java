/*
 * Fetches one doctor's info over HTTP for a DoctorInfoContact.View. getDoctorServiceInfo shows
 * progress, then sends the id with the current user token. A static listener handles the reply: on
 * success it parses the response's data object into a DoctorInfo and calls the success callback,
 * then hideProgress; on failure it passes the message to the error callback, then hideProgress.
 */
package com.health.patient.doctorinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctorservice.DoctorServiceContact;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DoctorInfoPresenter implements DoctorServiceContact.Presenter{
    DoctorInfoContact.View mView;
    private final EvtarioHttpRequestUtil mRequest;

    public DoctorInfoPresenter(DoctorInfoContact.View view, Context context){
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getDoctorServiceInfo(final String strDoctorId) {
        if (null != mView){
            mView.showProgress();
        }
        mRequest.getDoctorInfo(strDoctorId, AppSharedPreferencesHelper.getCurrentUserToken(), new GetDoctorArrayHttpRequestListener(mView));
    }

    /**
     * Static, so it holds only the view and not the presenter.
     */
    private static final class GetDoctorArrayHttpRequestListener extends HttpRequestListener {
        private final DoctorInfoContact.View view;

        GetDoctorArrayHttpRequestListener(DoctorInfoContact.View view){
            this.view = view;
        }
        @Override
        public void onSuccess(String result) {
            // Expects a top-level JSON object whose data field holds the doctor. That object is
            // serialized again and bound to DoctorInfo by fastjson.
            JSONObject  dataObject = JSONObject.parseObject(result).getJSONObject("data");
            DoctorInfo doctorInfo = JSON.parseObject(dataObject.toJSONString(), DoctorInfo.class);
            view.onGetDoctorInfoSuccess(doctorInfo);
            view.hideProgress();
        }

        @Override
        public boolean onFailure(int errorNo, String strMessage) {

            view.onGetDoctorInfoError(strMessage);
            view.hideProgress();
            return true;
        }
    }
}
