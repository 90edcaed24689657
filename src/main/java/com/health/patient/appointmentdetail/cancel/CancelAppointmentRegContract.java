/*
 * Declares the three roles for cancelling an appointment registration: a view told the outcome
 * message, a presenter that starts the cancel, and a data source that returns a Single.
 */
package com.health.patient.appointmentdetail.cancel;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface CancelAppointmentRegContract {

    interface View extends SimpleNetworkRequestView {

        void onCancelAppointmentRegFinish(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void cancelAppointmentReg(boolean isShowDialog, String registrationId);

    }

    interface DataSource<T> {

        Single<T> cancelAppointmentReg(String registrationId);
    }
}
