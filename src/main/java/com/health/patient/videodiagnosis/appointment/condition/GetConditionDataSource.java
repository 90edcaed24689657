/*
 * Fetches a patient's condition from the video-diagnosis API as an RxJava Single. The request is
 * made only when the Single is subscribed to, and each subscription makes a new call.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class GetConditionDataSource implements GetConditionContract.DataSource<PatientConditionModel> {
  private final VideoDiagnosisApi videoDiagnosisApi;

  @Inject
  public GetConditionDataSource(final VideoDiagnosisApi videoDiagnosisApi) {
    this.videoDiagnosisApi = videoDiagnosisApi;
  }

  @Override
  public Single<PatientConditionModel> getCondition(final String personId) {
    // The user token is read inside subscribe, so each request uses the token that is current at
    // that moment. The callback gets the emitter, so the parsed PatientConditionModel or the error
    // reaches the subscriber through it.
    return Single.create(new SingleOnSubscribe<PatientConditionModel>() {
      @Override
      public void subscribe(@NonNull SingleEmitter<PatientConditionModel> e) throws Exception {
        videoDiagnosisApi.getPatientCondition(
            personId,
            AppSharedPreferencesHelper.getCurrentUserToken(),
            new NetworkRequestCallbackUseSingle<>(e, PatientConditionModel.class));
      }
    });
  }
}
