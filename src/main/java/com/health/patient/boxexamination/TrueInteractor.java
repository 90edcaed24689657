/*
 * Network interactor. It builds a BoxExaminationDataSource from the context, and for each
 * getExaminationList call it passes a new Listener holding the view. The listener hides loading
 * first, then forwards either the parsed list or the raw failure response.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import com.seldafen.http.HttpRequestListener;

class TrueInteractor implements Presenter.Interactor {

    private BoxExaminationDataSource mDataSource;

    private Presenter.View mView;

    TrueInteractor(Context context, Presenter.View view) {
        mDataSource = new BoxExaminationDataSource(context);

        mView = view;
    }

    @Override
    public void getExaminationList() {
        mDataSource.getBoxExaminationList(new Listener(mView));
    }


    /**
     * Static nested class, so it keeps only the view reference and not the interactor.
     */
    private static class Listener extends HttpRequestListener {


        private Presenter.View mView;

        public Listener(Presenter.View view) {
            mView = view;
        }

        @Override
        public void onSuccess(String response) {
            mView.hideLoading();
            mView.onLoadExaminationListSuccess(Presenter.convert(response));
        }

        @Override
        public boolean onFailure(int code, String response) {
            mView.hideLoading();
            mView.onLoadExaminationListFailure(response);
            return true;
        }
    }
}
