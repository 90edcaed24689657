/*
 * Turns the callback-based doctors request into an RxJava Single. Nothing is sent when the Single
 * is created. Each subscription issues a new request, and NetworkRequestCallbackUseSingle is given
 * the emitter and VDDoctorsModel.class so the response reaches the subscriber as that type.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class VDDoctorsDataSource implements VideoDiagnosisDoctorsContract.DataSource {

    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public VDDoctorsDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }


    @Override
    public Single<VDDoctorsModel> getVideoDiagnosisDoctors(final String date,
                                                           final String pageNo, final String pageSize) {
        return Single.create(new SingleOnSubscribe<VDDoctorsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<VDDoctorsModel> e) throws Exception {
                // The user token is read at subscription time, so a re-subscribed Single uses
                // whatever token is current at that moment.
                videoDiagnosisApi.getVideoDiagnosisDoctorsInfo(date, pageNo, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<VDDoctorsModel>(e, VDDoctorsModel.class));
            }
        });
    }
}
