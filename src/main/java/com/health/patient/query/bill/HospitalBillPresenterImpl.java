/*
 * Connects the bill query view to HospitalBillInteractorImpl. It optionally shows progress, then
 * starts the request with itself as the listener, and forwards the text result or error to the
 * view.
 */
package com.health.patient.query.bill;

import android.content.Context;

import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class HospitalBillPresenterImpl implements QueryHospitalBillContract.Presenter, NetworkRequestListener {

    private final String TAG = this.getClass().getSimpleName();

    private final QueryHospitalBillContract.View mQueryHospitalBillView;

    private final QueryHospitalBillContract.Interactor mQueryHospitalBillInteractor;

    public HospitalBillPresenterImpl(QueryHospitalBillContract.View view, Context context) {
        mQueryHospitalBillView = view;
        mQueryHospitalBillInteractor = new HospitalBillInteractorImpl(context);
    }

    @Override
    public void getHospitalBill(boolean isShowProgress, QueryHospitalBillsParams params, int pageIndex, int pageSize) {
        // Even when no progress was shown here, both result callbacks still call hideProgress.
        if (isShowProgress)
            mQueryHospitalBillView.showProgress();

        mQueryHospitalBillInteractor.getHospitalBill(params, pageIndex, pageSize, this);
    }

    @Override
    public void onSuccess(String obj) {
        // A view that is finishing gets no further updates, so any progress it showed is left as
        // it is.
        if (mQueryHospitalBillView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        // On success the raw response goes to the view before progress is hidden; on failure
        // progress is hidden first and then the message is reported.
        mQueryHospitalBillView.refreshHospitalBillSuccess(obj);
        mQueryHospitalBillView.hideProgress();
    }

    @Override
    public void onFailure(String erroMsg) {
        if (mQueryHospitalBillView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        mQueryHospitalBillView.hideProgress();
        mQueryHospitalBillView.refreshHospitalBillFailure(erroMsg);
    }
}
