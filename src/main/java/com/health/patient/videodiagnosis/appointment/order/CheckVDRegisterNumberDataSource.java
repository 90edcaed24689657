/*
 * Wraps the callback-style register-number check on VideoDiagnosisApi in an RxJava Single, so
 * callers choose the threads and get exactly one success or error.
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

public class CheckVDRegisterNumberDataSource implements CheckVDRegisterNumberContract.DataSource {
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public CheckVDRegisterNumberDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<CheckVDRegisterNumberResultModel> checkVDRegisterNumber(final String doctorGuid) {
        // Nothing is sent until someone subscribes, and each subscriber triggers its own call, so
        // resubscribing repeats the request.
        return Single.create(new SingleOnSubscribe<CheckVDRegisterNumberResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<CheckVDRegisterNumberResultModel> e) throws Exception {
                // The current user token is read at subscribe time. The callback owns the emitter,
                // so it alone decides whether the Single succeeds or fails.
                videoDiagnosisApi.checkVDRegisterNumber(doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(), new NetworkRequestCallbackUseSingle<CheckVDRegisterNumberResultModel>(e, CheckVDRegisterNumberResultModel.class));
            }
        });
    }
}
