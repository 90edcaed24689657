/*
 * Loads the video diagnosis info and maps it onto the view. A request runs on an IO thread, and
 * its result is delivered on the Android main thread to this presenter, which is passed to
 * subscribe as the observer. A null model shows the error view; a non-empty date list fills the
 * search, schedule and agreement views, and an empty or null list shows only the empty schedule
 * state.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 视频问诊
 */
public class VideoDiagnosisInfoPresenter
        extends AbstractSingleObserverPresenter<VideoDiagnosisInfoContract.View,VideoDiagnosisInfoModel>
        implements VideoDiagnosisInfoContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private final VideoDiagnosisInfoDataSource dataSource;

    @Inject
    public VideoDiagnosisInfoPresenter(VideoDiagnosisApi videoDiagnosisApi) {
        this.dataSource = new VideoDiagnosisInfoDataSource(videoDiagnosisApi);
    }

    @Override
    public void getVideoDiagnosisInfo(boolean showProgress) {
        sendNetworkRequest(showProgress);
    }

    @Override
    protected void startRequest(String... params) {
        // The params argument is not used; the request needs nothing beyond the token the data
        // source reads itself.
        dataSource.getVideoDiagnosisInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(VideoDiagnosisInfoModel model) {
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        List<AppointmentTime> appointmentTimeList = model.getDate();
        // Example: a model with date = [] goes to the else branch, so the view only gets
        // refreshDoctorSchedulingEmptyView(true).
        if(appointmentTimeList != null && !appointmentTimeList.isEmpty()){
            view.refreshDoctorSchedulingEmptyView(false);
            view.refreshSearchUI(model.getSearchHint());
            view.refreshVideoDiagnosisUI(model.getDate());
            view.refreshServiceAgreementUI(model.getServiceAgreementUrl());
        }else{
            view.refreshDoctorSchedulingEmptyView(true);
        }
    }
}
