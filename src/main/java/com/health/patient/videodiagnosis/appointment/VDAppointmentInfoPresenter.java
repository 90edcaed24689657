/*
 * Presenter for the video booking screen. getAppointmentInfo hands the doctor guid and the
 * selected time to the base class's request method. startRequest checks the guid and subscribes
 * this presenter to the data source's Single, and onNetworkRequestSuccess splits the returned
 * model into the view's refresh calls.
 */
package com.health.patient.videodiagnosis.appointment;

import android.text.TextUtils;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * <视频预约>界面的Presenter
 */

public class VDAppointmentInfoPresenter extends AbstractSingleObserverPresenter<VDAppointmentInfoContract.View,VDAppointmentModel> implements VDAppointmentInfoContract.Presenter {
    private final VDAppointmentInfoDataSource dataSource;

    @Inject
    public VDAppointmentInfoPresenter(VideoDiagnosisApi videoDiagnosisApi) {
        // Builds its data source directly from the injected API, so the presenter holds its own
        // instance.
        dataSource = new VDAppointmentInfoDataSource(videoDiagnosisApi);
    }
    @Override
    public void getAppointmentInfo(boolean showProgress,String doctorGuid,String selectedTime) {
        sendNetworkRequest(showProgress,doctorGuid,selectedTime);
    }

    @Override
    protected void startRequest(String... values) {
        // values[0] is the doctor guid and values[1] the selected time, in the order they were
        // given to sendNetworkRequest.
        String doctorGuid = values[0];
        // A null or empty guid stops here: the progress indicator is hidden, an error prompt is
        // shown and no request is sent.
        if(TextUtils.isEmpty(doctorGuid)){
            Logger.e(TAG,"doctorGuid is empty!");
            view.hideProgress();
            view.showErrorResponsePrompt("Doctor guid is empty");
        }else {
            // The network call runs on the io scheduler and the result is delivered on the Android
            // main thread, so the view calls that follow touch the UI from the right thread.
            dataSource.getAppointmentInfo(values[0],values[1])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    @Override
    protected void onNetworkRequestSuccess(VDAppointmentModel model) {
        // A null model shows the error view. Otherwise each part of the model goes to the view in
        // a fixed order, and onDataLoaded comes after all of them.
        if(model == null){
            view.showErrorResponseView();
            Logger.e(TAG,"Invalid data,model is null!");
        }else {
            view.refreshDoctorInfo(model.getDoctor_info());
            view.refreshAppointmentTime(model.getDefaultAppointTimeIndex(),model.getAppointTimeList());
            view.refreshPrice(model.getPriceAmount(),model.getPriceUnit());
            view.refreshTips(model.getTips());
            view.refreshTreatPeople(model.getPatientInfo());
            view.onDataLoaded();
        }
    }
}
