/*
 * Loads the visit counts for one person and drives the view through them. It shows progress, then
 * sends the record request with the current user token. When the reply arrives, it hides progress
 * and reports either a parsed MedicalFootprint or the failure message. The view and the request
 * helper are fixed at construction and shared by every call.
 */
package com.health.patient.medicalfootprint.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.medicalfootprint.MedicalFootprintContract;
import com.health.patient.medicalfootprint.m.MedicalFootprint;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

public class MedicalFootprintPresenterImpl implements MedicalFootprintContract.MedicalFootprintPresenter {
    private static final String TAG = MedicalFootprintPresenterImpl.class.getSimpleName();

    private final MedicalFootprintContract.MedicalFootprintView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public MedicalFootprintPresenterImpl(Context context, MedicalFootprintContract.MedicalFootprintView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getMedicalFootprint(String personId) {
        // Progress is shown before the request, so each callback path below has to hide it again;
        // both do.
        mView.showProgress();
        mRequest.getPatientMedicalRecord(personId, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                // A reply without a data object, or one that fails to parse, gives null here
                // rather than an exception.
                MedicalFootprint footprint = data == null ? null
                        : JSonUtils.parseObjectWithoutException(data.toJSONString(), MedicalFootprint.class);
                if (footprint == null) {
                    Logger.e(TAG, "invalid footprint reply: " + result);
                }
                // The success callback runs even when footprint is null, so the view must accept a
                // null value.
                mView.getMedicalFootprintSuccess(footprint);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.getMedicalFootprintFailure(msg);
                return true;
            }
        });
    }
}
