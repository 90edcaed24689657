/*
 * Loads one bill's detail for the view. Each request shows progress and calls the server with the
 * bill id and the current user's token. Progress is hidden on both outcomes before the view gets
 * either the raw reply string or the failure message.
 */
package com.health.patient.hospitalizationdetail;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * 住院账单明细：按账单 id 取金额和明细项。
 */
public class HospitaliztionBillDetailPresenterImpl implements HospitalizationBillDetailPresenter {

    private final HospitaliztionBillDetailView mView;

    private final EvtarioHttpRequestUtil mRequestUtil;

    /**
     * Builds its own request helper from the given context and keeps the view for the presenter's
     * lifetime.
     */
    public HospitaliztionBillDetailPresenterImpl(HospitaliztionBillDetailView view, Context context) {
        mView = view;
        mRequestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getBillDetail(String billId) {
        mView.showProgress();
        // Each call sends a new request and leaves earlier ones running.
        mRequestUtil.getInPatientBillDetailById(billId, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideProgress();
                        mView.updateBillDetailSuccess(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        mView.hideProgress();
                        mView.updateBillDetailFail(msg);
                        return true;
                    }
                });
    }
}
