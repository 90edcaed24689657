/*
 * Wraps the callback-style cancel call on VideoDiagnosisApi in an RxJava Single, so callers choose
 * the threads and get exactly one success or error.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class CancelVDAppointmentDataSource implements CancelVDAppointmentContract.DataSource {
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public CancelVDAppointmentDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<CancelVDAppointmentResultModel> cancelVDAppointment(final String orderId) {
        // Single.create defers the work: nothing is sent until subscription, and each new
        // subscriber triggers its own network call.
        return Single.create(new SingleOnSubscribe<CancelVDAppointmentResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<CancelVDAppointmentResultModel> e) throws Exception {
                // The user token is read at subscribe time, not when the Single is built. The
                // callback holds the emitter, so it is the only code that can complete or fail
                // this Single.
                videoDiagnosisApi.cancelVDAppointment(orderId, AppSharedPreferencesHelper.getCurrentUserToken(), new NetworkRequestCallbackUseSingle<CancelVDAppointmentResultModel>(e, CancelVDAppointmentResultModel.class));
            }
        });
    }
}
