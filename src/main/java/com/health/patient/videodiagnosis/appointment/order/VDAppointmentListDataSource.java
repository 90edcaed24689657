/*
 * Wraps the callback-style appointment list API call in an RxJava Single. The call sends the page
 * number, the page size and the current user token.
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

public class VDAppointmentListDataSource implements VDAppointmentListContract.DataSource {
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public VDAppointmentListDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<VDAppointmentListModel> getVDAppointmentList(final String pageNo, final String pageSize) {
        // Single.create defers the call, so nothing is sent until subscription. Each subscription
        // sends a new request and reads the token at that moment. The callback receives the
        // emitter and the model class.
        return Single.create(new SingleOnSubscribe<VDAppointmentListModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<VDAppointmentListModel> e) throws Exception {
                videoDiagnosisApi.getVDAppointmentList(pageNo, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(), new NetworkRequestCallbackUseSingle<>(e, VDAppointmentListModel.class));
            }
        });
    }
}
