/*
 * Contract for submitting an appointment: the presenter takes the appointment data, the data
 * source returns the submission result as a Single built from a JSON string, and the view handles
 * the resulting model.
 */
package com.health.patient.videodiagnosis.appointment;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface SubmitVDAppointmentContract {
    interface Presenter extends BasePresenter<View>{
        void submitAppointment(boolean showProgress,VDAppointmentData vdAppointmentData);
    }

    interface View extends SimpleNetworkRequestView{
        void handleSubmitAppointmentResult(SubmitVDAppointmentResultModel resultModel);
    }

    interface DataSource<T> {
        Single<T> submitAppointment(final String vdAppointmentJsonStr);
    }
}
