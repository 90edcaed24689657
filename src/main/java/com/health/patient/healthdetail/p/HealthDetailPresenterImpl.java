/*
 * Loads one health record's detail for an id and type, using the current token, and reports it to
 * the view. Progress is shown before the request and hidden first in each callback. On success the
 * reply's data object is parsed into HealthDetail. On failure the server message goes to the view.
 */
package com.health.patient.healthdetail.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.healthdetail.HealthDetailContract;
import com.health.patient.healthdetail.m.HealthDetail;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

public class HealthDetailPresenterImpl implements HealthDetailContract.HealthDetailPresenter {
    private static final String TAG = HealthDetailPresenterImpl.class.getSimpleName();

    private final HealthDetailContract.HealthDetailView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public HealthDetailPresenterImpl(Context context, HealthDetailContract.HealthDetailView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getHealthDetail(String id, String type) {
        mView.showProgress();
        mRequest.getPatientHealthRecordDetail(id, type, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                // A null data object is handled on the next line by skipping the parse and leaving
                // detail null.
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                HealthDetail detail = data == null ? null
                        : JSonUtils.parseObjectWithoutException(data.toJSONString(), HealthDetail.class);
                // A missing data object or a failed parse leaves detail null. The raw reply is
                // logged, and null is still passed to getHealthDetailSuccess, so the view must
                // accept it.
                if (detail == null) {
                    Logger.e(TAG, "invalid health detail reply: " + result);
                }
                mView.getHealthDetailSuccess(detail);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                // Only the server message reaches the view; the code is dropped.
                mView.getHealthDetailFailure(msg);
                return true;
            }
        });
    }
}
