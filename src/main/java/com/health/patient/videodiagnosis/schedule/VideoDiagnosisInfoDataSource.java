/*
 * Wraps the callback-style API call for video diagnosis info in an RxJava Single. Nothing is
 * requested when the method is called; each subscription starts its own request.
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

/**
 * 视频问诊数据源
 */
public class VideoDiagnosisInfoDataSource implements VideoDiagnosisInfoContract.DataSource {
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public VideoDiagnosisInfoDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<VideoDiagnosisInfoModel> getVideoDiagnosisInfo() {
        return Single.create(new SingleOnSubscribe<VideoDiagnosisInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<VideoDiagnosisInfoModel> e) throws Exception {
                // The token is read at subscription time, so each request uses the token current
                // when it subscribes; the emitter goes to the callback, which is given the model
                // class to build the result from.
                videoDiagnosisApi.getVideoDiagnosisInfo(AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, VideoDiagnosisInfoModel.class));
            }
        });
    }
}
