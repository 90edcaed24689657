/*
 * Presenter that loads a prescription detail and routes the outcome to the view. It asks the
 * interactor for the record with itself as the listener, so the result comes back to onSuccess or
 * onFailure here. On success it parses the response's "data" object into a PrescriptionDetail and
 * shows either that detail or the empty-data view.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.NetworkRequestListener;
import com.evtario.patientbase.outpatientprescriptions.details.model.PrescriptionDetail;
import com.seldafen.util.Logger;

public class OutpatientPrescriptionDetailPresenter implements OutpatientPrescriptionDetailContract.Presenter,
        NetworkRequestListener{
    private static final String TAG = OutpatientPrescriptionDetailPresenter.class.getSimpleName();

    private OutpatientPrescriptionDetailContract.View mView;
    private OutpatientPrescriptionDetailContract.Interactor mInteractor;

    public OutpatientPrescriptionDetailPresenter(OutpatientPrescriptionDetailContract.View view, Context context){
        mView = view;
        mInteractor = new OutpatientPrescriptionDetailInteractor(context);
    }

    @Override
    public void getOutpatientPrescriptionDetail(boolean isShowProgress, String id) {
        if (isShowProgress) {
            mView.showProgress();
        }

        // Passing this ties the request's result to onSuccess and onFailure below.
        mInteractor.getOutpatientPrescriptionDetail(id,this);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Progress is hidden before parsing, so it is dismissed even when parsing throws.
            mView.hideProgress();
            // When the response has no "data" object, data is null and toJSONString throws the
            // NullPointerException caught below, which is only logged.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            PrescriptionDetail prescriptionDetail = JSonUtils.parseObjectWithoutException(data.toJSONString(),PrescriptionDetail.class);

            if (prescriptionDetail == null) {
                mView.showEmptyDataView(null);
            } else {
                mView.onOutpatientPrescriptionDetailSuccess(prescriptionDetail);
            }

        } catch (NullPointerException ex) {
            Logger.e(TAG, "exception:" + ex.getMessage());
        }
    }

    @Override
    public void onFailure(String error) {
        mView.hideProgress();
        mView.onOutpatientPrescriptionDetailFailure(error);
    }
}
