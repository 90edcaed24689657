/*
 * Loads a patient's basic information and passes the outcome to a view. getPatientBasicInfo can
 * show progress, then hands the query params to an interactor and registers this presenter as its
 * NetworkRequestListener. The interactor answers through onSuccess or onFailure, which forward the
 * response or error string to the view and hide progress. Both callbacks do nothing except log
 * when the view reports it is finishing.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;

import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class PatientBasicInfoPresenterImpl implements
        PatientBasicInfoContract.Presenter,
        NetworkRequestListener {
    private final PatientBasicInfoContract.View patientBasicInfoView;
    private final PatientBasicInfoContract.Interactor patientBasicInfoInteractor;
    private final String TAG = getClass().getSimpleName();

    public PatientBasicInfoPresenterImpl(Context context, PatientBasicInfoContract.View patientBasicInfoView) {
        this.patientBasicInfoView = patientBasicInfoView;
        this.patientBasicInfoInteractor = new PatientBasicInfoInteractorImpl(context);
    }

    @Override
    public void onSuccess(String responseMSg) {
        // Returns before any view call, so a response that arrives late never updates or hides
        // progress on a view that is closing.
        if (patientBasicInfoView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        // Success refreshes the view before hiding progress, while onFailure below hides progress
        // first; both end with progress hidden.
        patientBasicInfoView.refreshPatientBasicInfoSuccess(responseMSg);
        patientBasicInfoView.hideProgress();
    }

    @Override
    public void onFailure(String errMsg) {
        if (patientBasicInfoView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        patientBasicInfoView.hideProgress();
        patientBasicInfoView.refreshPatientBasicInfoFailure(errMsg);
    }

    @Override
    public void getPatientBasicInfo(boolean isShowProgress, QueryHospitalBillsParams mHospitalBillsParams) {
        if (isShowProgress) {
            patientBasicInfoView.showProgress();
        }

        // Passing this presenter as the listener routes the interactor's result into onSuccess or
        // onFailure above.
        patientBasicInfoInteractor.getPatientBasicInfo(mHospitalBillsParams, this);
    }
}
