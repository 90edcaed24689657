/*
 * Sends patient and bill requests through InPatientDataSource and attaches a Listener that records
 * which request it serves. On success or failure the Listener hides loading and then routes to the
 * matching View callback, parsing success bodies with the Presenter converters.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import com.health.patient.hospitalizationbills.InPatientDataSource;
import com.seldafen.http.HttpRequestListener;

class TrueInteractor implements Presenter.Interactor {
    private InPatientDataSource mDataSource;
    private Presenter.View mView;

    TrueInteractor(Context context, Presenter.View view) {
        mDataSource = new InPatientDataSource(context);
        mView = view;
    }

    @Override
    public void getPatientInfo(String patientId) {
        // Both requests report to the same View given at construction.
        mDataSource.getPatientInfo(patientId, new Listener(Listener.TYPE_PATIENT_INFO, mView));
    }

    @Override
    public void getInHosInfo(String inPatientId, String date) {
        mDataSource.getInHosInfo(inPatientId, date, new Listener(Listener.TYPE_INPATIENT_INFO, mView));
    }

    /**
     * Static, so it holds no reference to the interactor; the request type decides which callback
     * runs.
     */
    private static class Listener extends HttpRequestListener {
        static final int TYPE_PATIENT_INFO = 1;
        static final int TYPE_INPATIENT_INFO = 2;
        private int mType;
        private Presenter.View mView;

        public Listener(int type, Presenter.View view) {
            mType = type;
            mView = view;
        }

        @Override
        public void onSuccess(String result) {
            // Loading is hidden on every response, even for requests that never showed it.
            mView.hideLoading();
            // An unknown type would only hide loading and call nothing else.
            switch (mType) {
                case TYPE_PATIENT_INFO:
                    mView.onLoadPatientInfoSuccess(Presenter.convertPatientBasicInfo(result));
                    break;
                case TYPE_INPATIENT_INFO:
                    mView.onLoadInPatientInfoSuccess(Presenter.convertHospitalBillModel(result));
                    break;
            }
        }

        @Override
        public boolean onFailure(int funId, String message) {
            mView.hideLoading();
            switch (mType) {
                case TYPE_PATIENT_INFO:
                    mView.onLoadPatientInfoFailure(message);
                    break;
                case TYPE_INPATIENT_INFO:
                    mView.onLoadInPatientInfoFailure(message);
                    break;
            }
            return true;
        }
    }
}
