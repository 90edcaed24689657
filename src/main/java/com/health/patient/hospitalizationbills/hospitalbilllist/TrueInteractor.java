/*
 * Implements the Interactor over InPatientDataSource, turning each page request into an HTTP call.
 * Its Listener hides the loading view, then forwards either the converted list or the error text
 * to the View.
 */
package com.health.patient.hospitalizationbills.hospitalbilllist;

import android.content.Context;

import com.health.patient.hospitalizationbills.InPatientDataSource;
import com.seldafen.http.HttpRequestListener;

class TrueInteractor implements HospitalBillV2Presenter.Interactor {

    private InPatientDataSource mDataSource;
    private HospitalBillV2Presenter.View mView;


    TrueInteractor(Context context , HospitalBillV2Presenter.View view){
        mDataSource = new InPatientDataSource(context);
        mView = view;
    }

    @Override
    public void getList(String personId, String healthCardId, int pageIndex, int pageCount) {
            // String.valueOf on the String personId yields the text null when personId is null,
            // while healthCardId is passed unchanged. The page numbers become decimal strings, for
            // example "0" and "20".
            mDataSource.getInPatientBillList(String.valueOf(personId), healthCardId, String.valueOf(pageIndex), String.valueOf(pageCount), new Listener(mView));
    }

    private static class Listener extends HttpRequestListener {
        private HospitalBillV2Presenter.View mView;

        public Listener(HospitalBillV2Presenter.View view) {
            mView = view;
        }

        @Override
        public boolean onFailure(int code, String error) {
            mView.hideLoading();
            mView.onLoadListFailure(error);
            return true;
        }

        @Override
        public void onSuccess(String result) {
            mView.hideLoading();
          mView.onLoadListSuccess(HospitalBillV2Presenter.convert(result));
        }
    }
}
