/*
 * Ties the appointment detail screen together: the Presenter takes an order id, the DataSource
 * fetches a VDAppointmentDetailModel as a single result, and the View receives it.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface VDAppointmentDetailContract {

    interface View extends NetworkRequestAbleView{

        void onGetAppointmentDetailSuccess(VDAppointmentDetailModel model);

        void clear();
    }

    interface Presenter {
        void getAppointmentDetail(boolean showProgressBar, String orderId);
    }

    interface DataSource {
        Single<VDAppointmentDetailModel>getAppointmentDetail(String orderId);
    }
}
