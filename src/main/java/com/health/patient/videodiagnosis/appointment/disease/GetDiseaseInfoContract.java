package com.health.patient.videodiagnosis.appointment.disease;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

import java.util.List;

/**
 * 病情描述
 * 获取疾病信息的契约类
 */
public interface GetDiseaseInfoContract {

  /**
   * Presenter calls clear, refreshDiseaseInfoUI, refreshExtendInfoUI and then onDataLoaded, in
   * that order, on each successful load.
   */
  interface View extends NetworkRequestAbleView {
    /**
     * 疾病数据加载完毕
     */
    void onDataLoaded();

    /**
     * 更新清除疾病信息UI
     */
    void clear();

    /**
     * 更新疾病信息UI
     * @param diseaseList 疾病列表
     */
    void refreshDiseaseInfoUI(List<DiseaseCategoryItem> diseaseList);

    /**
     * 更新扩展信息UI
     */
    void refreshExtendInfoUI();
  }

  /**
   * Implementations drop requests whose type or ID is empty, so no request is sent for them.
   */
  interface Presenter extends BasePresenter<View> {
    /**
     * 获取疾病信息
     * @param showProgress 是否显示提示信息
     * @param type 查询类型
     * @param patientIdOrUserId 就诊人ID或用户ID
     */
    void getDiseaseInfo(boolean showProgress, String type, String patientIdOrUserId);
  }

  /**
   * T is the parsed response type; the Single emits once per subscription.
   */
  interface DataSource<T> {
    /**
     * 获取疾病信息
     * @param type 查询类型
     * @param patientIdOrUserId 就诊人ID或用户ID
     */
    Single<T> getDiseaseInfo(String type, String patientIdOrUserId);
  }
}
