/*
 * Runs the cancel request for a view. cancelVDAppointment passes the flag and order id to the base
 * class, and startRequest subscribes to the data source. The success handler then hands the result
 * to the view, or reports a server-data error when the result is null.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;

import com.health.im.R;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class CancelVDAppointmentPresenter extends AbsSimpleSingleObserverPresenter<CancelVDAppointmentContract.View,CancelVDAppointmentResultModel> implements CancelVDAppointmentContract.Presenter {
    private CancelVDAppointmentDataSource dataSource;
    @Inject
    public CancelVDAppointmentPresenter(@Named("activityContext")  Context context, VideoDiagnosisApi videoDiagnosisApi){
        super(context);
        // Builds its own data source from the injected API rather than receiving one by injection.
        this.dataSource = new CancelVDAppointmentDataSource(videoDiagnosisApi);
    }
    @Override
    protected void startRequest(String... args) {
        // args[0] must hold the order id, and an empty array throws
        // ArrayIndexOutOfBoundsException. The call runs on the io scheduler, and this presenter,
        // as the observer, is notified on the Android main thread, where touching the view is
        // allowed.
        this.dataSource.cancelVDAppointment(args[0]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    public void cancelVDAppointment(boolean showProgress,String orderId) {
        sendNetworkRequest(showProgress,orderId);
    }

    @Override
    protected void onNetworkRequestSuccess(CancelVDAppointmentResultModel model) {
        // A null body is treated as bad server data: the view shows the error prompt and
        // handleCancelVDAppointmentResult is never called.
        if(model == null){
            Logger.e(TAG,"Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
            return;
        }
        view.handleCancelVDAppointmentResult(model);
    }
}
