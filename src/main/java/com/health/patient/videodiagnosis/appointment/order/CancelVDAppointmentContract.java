/*
 * Declares the three roles for one request: a presenter started with an order id and a progress
 * flag, a data source that yields a single result, and a view that receives it.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.evtario.appbase.common.SimpleNetworkRequestView;

import io.reactivex.Single;

public interface CancelVDAppointmentContract {
    interface View extends SimpleNetworkRequestView {
        void handleCancelVDAppointmentResult(CancelVDAppointmentResultModel model);
    }

    interface Presenter {
        void cancelVDAppointment(boolean showProgress, String orderId);
    }

    interface DataSource {
        Single<CancelVDAppointmentResultModel> cancelVDAppointment(String orderId);
    }
}
