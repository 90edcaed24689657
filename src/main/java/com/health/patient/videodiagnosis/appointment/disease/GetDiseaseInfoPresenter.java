/*
 * Presenter that checks the query arguments, runs the disease info request off the main thread and
 * pushes the result into the view. It creates its own data source from the injected API and
 * subscribes itself as the observer of the returned Single.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import android.text.TextUtils;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 病情描述
 * 获取疾病信息的展示类
 */

public class GetDiseaseInfoPresenter extends AbstractSingleObserverPresenter<GetDiseaseInfoContract.View, DiseaseInfoModel>
    implements GetDiseaseInfoContract.Presenter {
  private final GetDiseaseInfoDataSource dataSource;

  @Inject public GetDiseaseInfoPresenter(VideoDiagnosisApi videoDiagnosisApi) {
    this.dataSource = new GetDiseaseInfoDataSource(videoDiagnosisApi);
  }

  @Override public void getDiseaseInfo(boolean showProgress, String type, String patientIdOrUserId) {
    // Both arguments are required; if either is null or empty the call is only logged, and no
    // request or view update happens.
    if (TextUtils.isEmpty(patientIdOrUserId) || TextUtils.isEmpty(type)) {
      Logger.e(TAG, "PersonId or type is empty!");
      return;
    }
    sendNetworkRequest(showProgress, type, patientIdOrUserId);
  }

  /**
   * params[0] is the type and params[1] the patient or user id, matching the order getDiseaseInfo
   * passes to sendNetworkRequest.
   */
  @Override protected void startRequest(String... params) {
    dataSource.getDiseaseInfo(params[0], params[1])
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this);
  }

  @Override protected void onNetworkRequestSuccess(DiseaseInfoModel model) {
    if (model == null) {
      view.showErrorResponseView();
      Logger.e(TAG,"Invalid data,model is null!");
      return;
    }
    // Clearing first keeps old entries out of the refreshed list, and onDataLoaded comes last,
    // after both UI parts are filled.
    view.clear();
    view.refreshDiseaseInfoUI(model.getList());
    view.refreshExtendInfoUI();
    view.onDataLoaded();
  }
}
