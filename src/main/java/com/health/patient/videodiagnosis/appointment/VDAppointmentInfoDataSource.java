/*
 * Fetches booking info for a doctor and a selected time through the video diagnosis API. It wraps
 * that callback-style call in an RxJava Single, so the presenter can choose the threads and
 * subscribe.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * <视频预约>界面的数据源
 */

public class VDAppointmentInfoDataSource implements VDAppointmentInfoContract.DataSource<VDAppointmentModel> {
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public VDAppointmentInfoDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<VDAppointmentModel> getAppointmentInfo(final String doctorGuid,final String selectedTime) {

        // Single.create defers the call: nothing is sent until something subscribes, and each
        // subscription sends its own request.
        return Single.create(new SingleOnSubscribe<VDAppointmentModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<VDAppointmentModel> e) throws Exception {
                // The current user's token is read when the subscription starts. The callback is
                // handed the emitter and the model class, so this Single finishes only through
                // that callback.
                videoDiagnosisApi.getVideoDiagnosisAppointInfo(
                        doctorGuid,
                        selectedTime,
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e,VDAppointmentModel.class)
                );
            }
        });
    }
}
