/*
 * Wraps the callback-based video diagnosis API call for one order's appointment details in an
 * RxJava Single.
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

public class VDAppointmentDetailDataSource implements VDAppointmentDetailContract.DataSource{

    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public VDAppointmentDetailDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<VDAppointmentDetailModel> getAppointmentDetail(
          final String orderId) {
        // Single.create defers the work: the API request is sent only when something subscribes,
        // once per subscription. The current user token is read at that moment, not when this
        // method is called.
        return Single.create(new SingleOnSubscribe<VDAppointmentDetailModel>() {
            @Override
            public void subscribe(
                  @NonNull SingleEmitter<VDAppointmentDetailModel> e)
                  throws Exception {
                videoDiagnosisApi.getVDAppointmentDetail(
                      orderId,
                      AppSharedPreferencesHelper.getCurrentUserToken(),
                      new NetworkRequestCallbackUseSingle<VDAppointmentDetailModel>(
                            e,
                            VDAppointmentDetailModel.class
                      )
                );
            }
        });
    }
}
