/*
 * Contract for loading a patient's condition. The presenter fetches the data through DataSource
 * and passes it to View one section at a time through the refresh methods, ending with
 * onDataLoaded.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

import java.util.List;

public interface GetConditionContract {
  interface View extends NetworkRequestAbleView {
    void clear();
    void refreshDiseaseDescriptionUI(String diseaseDescription);
    void refreshImagesUI(List<ImageInfo> imageInfoList);
    void refreshDiseaseCategoryUI(List<PatientDiseaseInfoItem> diseaseInfoList);
    void refreshServiceAgreementUI(String serviceAgreementName, String serviceAgreementUrl);
    void refreshOrderDescription(String orderDescription);
    /**
     * Signals that all refresh calls are done, so the view can show the sections it has collected.
     */
    void onDataLoaded();
  }

  interface Presenter extends BasePresenter<View> {
    void getCondition(boolean showProgressDialog, String personId);
  }

  interface DataSource<T> {
    Single<T> getCondition(String personId);
  }
}
