/*
 * Presenter that submits a video-diagnosis appointment. submitAppointment serializes the data to
 * JSON and passes it to the base class's sendNetworkRequest. startRequest takes that JSON as its
 * first value, runs the data source's Single on the io scheduler, and observes it on the main
 * thread with this presenter as the observer. onNetworkRequestSuccess forwards a non-null model to
 * the view.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class SubmitAppointmentPresenter extends AbsSimpleSingleObserverPresenter<SubmitVDAppointmentContract.View, SubmitVDAppointmentResultModel>
    implements SubmitVDAppointmentContract.Presenter {
    private final SubmitAppointmentDataSource dataSource;

    @Inject
    public SubmitAppointmentPresenter(@Named("activityContext") Context context, VideoDiagnosisApi videoDiagnosisApi){
        super(context);
        // The data source is built here from the injected API, so its lifetime matches this
        // presenter.
        this.dataSource = new SubmitAppointmentDataSource(videoDiagnosisApi);
    }

    @Override
    public void submitAppointment(boolean showProgress, VDAppointmentData vdAppointmentData) {
        // The data makes a round trip through a JSON string that the data source parses back into
        // VDAppointmentData.
        sendNetworkRequest(showProgress, JSONObject.toJSONString(vdAppointmentData));
    }

    @Override
    protected void startRequest(String... values) {
        final String vdAppointmentJsonStr = values[0];

        // An empty string only logs an error and returns, so no request starts and this method
        // gives the view no callback.
        if(TextUtils.isEmpty(vdAppointmentJsonStr)){
            Logger.e(TAG,"vdAppointmentJsonStr is empty!");
            return;
        }

        dataSource.submitAppointment(vdAppointmentJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(SubmitVDAppointmentResultModel model) {
        // A null model is shown to the user as a server-data error and never reaches
        // handleSubmitAppointmentResult.
        if(model == null){
            Logger.e(TAG,"Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
            return;
        }

        view.handleSubmitAppointmentResult(model);
    }
}
