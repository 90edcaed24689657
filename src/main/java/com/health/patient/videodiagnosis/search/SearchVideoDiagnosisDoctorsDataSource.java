/*
 * Turns the callback-style doctor search API into a Single. On subscription it sends the keyword,
 * page number, page size and current user token, and the callback object completes the emitter
 * with the parsed model or an error.
 */
package com.health.patient.videodiagnosis.search;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.videodiagnosis.schedule.VDDoctorsModel;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class SearchVideoDiagnosisDoctorsDataSource
        implements SearchVideoDiagnosisDoctorsContract.DataSource {

    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public SearchVideoDiagnosisDoctorsDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<VDDoctorsModel> searchVideoDiagnosisDoctors(final String keyWord, final String pageNo, final String pageSize) {
        // Single.create defers the call until subscription, so each subscribe sends a new request
        // and reads the token at that moment.
        return Single.create(new SingleOnSubscribe<VDDoctorsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<VDDoctorsModel> emitter) throws Exception {
                videoDiagnosisApi.searchVideoDiagnosisDoctors(keyWord, pageNo, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<VDDoctorsModel>(emitter, VDDoctorsModel.class));
            }
        });
    }
}
