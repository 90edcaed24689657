/*
 * Wraps the callback-based video diagnosis API call for disease info in an RxJava Single of
 * DiseaseInfoModel, sending the current user's token with each request.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * 病情描述
 * 获取疾病信息的数据类
 */

public class GetDiseaseInfoDataSource implements GetDiseaseInfoContract.DataSource<DiseaseInfoModel> {
  private final VideoDiagnosisApi videoDiagnosisApi;

  @Inject public GetDiseaseInfoDataSource(VideoDiagnosisApi videoDiagnosisApi) {
    this.videoDiagnosisApi = videoDiagnosisApi;
  }


  @Override public Single<DiseaseInfoModel> getDiseaseInfo(final String type, final String patientIdOrUserId) {
    return Single.create(new SingleOnSubscribe<DiseaseInfoModel>() {
      // Runs once per subscription, so each subscriber sends its own request and reads the token
      // at that moment; nothing here calls the emitter, so the Single ends only through the
      // callback that holds it.
      @Override public void subscribe(@NonNull SingleEmitter<DiseaseInfoModel> e) throws Exception {
        videoDiagnosisApi.getDiseaseInfo(type, patientIdOrUserId, AppSharedPreferencesHelper.getCurrentUserToken(),
            new NetworkRequestCallbackUseSingle<>(e, DiseaseInfoModel.class));
      }
    });
  }
}
