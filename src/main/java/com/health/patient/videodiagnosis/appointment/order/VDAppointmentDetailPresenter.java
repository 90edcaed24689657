/*
 * Loads one order's appointment details and passes them to the view. getAppointmentDetail hands
 * the progress flag and order id to the base class's sendNetworkRequest. startRequest takes the
 * order id from params[0] and subscribes this presenter to the data source's Single, and
 * onNetworkRequestSuccess checks the result before updating the view.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VDAppointmentDetailPresenter
    extends
    AbstractSingleObserverPresenter<VDAppointmentDetailContract.View, VDAppointmentDetailModel>
    implements VDAppointmentDetailContract.Presenter {

    private VDAppointmentDetailDataSource dataSource;

    @Inject
    public VDAppointmentDetailPresenter(VideoDiagnosisApi videoDiagnosisApi) {
        // The data source is built here directly from the API rather than injected, so each
        // presenter holds its own instance.
        dataSource = new VDAppointmentDetailDataSource(videoDiagnosisApi);
    }

    @Override
    public void getAppointmentDetail(boolean showProgressBar, String orderId) {
        sendNetworkRequest(showProgressBar,orderId);
    }

    @Override
    protected void startRequest(String... params) {
        // Only params[0] is read as the order id; an empty params array would throw
        // ArrayIndexOutOfBoundsException. The request runs on the io scheduler and results arrive
        // on the Android main thread, so the callbacks can touch the view.
        dataSource.getAppointmentDetail(params[0])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(VDAppointmentDetailModel response) {
        // A null model is treated as an error: the error view is shown and clear() is skipped.
        // Otherwise clear() runs before the success callback, so earlier content can be reset
        // before the new model is shown.
        if (response == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.clear();
            view.onGetAppointmentDetailSuccess(response);
        }
    }
}
