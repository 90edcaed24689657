/*
 * Defines the view, presenter and data source for the video diagnosis info screen: the presenter
 * asks the data source for one model and pushes its parts to the view.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

import java.util.List;

/**
 * 视频问诊
 */
public interface VideoDiagnosisInfoContract {
    interface View extends NetworkRequestAbleView{
        /**
         * Receives true when the loaded schedule list is null or empty, false otherwise.
         */
        void refreshDoctorSchedulingEmptyView(boolean visibility);

        void refreshSearchUI(String hint);

        void refreshVideoDiagnosisUI(List<AppointmentTime> models);

        void refreshServiceAgreementUI(String url);
    }

    interface Presenter extends BasePresenter<View>{
        void getVideoDiagnosisInfo(boolean showProgress);
    }

    interface DataSource{
        Single<VideoDiagnosisInfoModel> getVideoDiagnosisInfo();
    }
}
