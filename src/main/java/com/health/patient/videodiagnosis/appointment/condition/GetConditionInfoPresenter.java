/*
 * Loads a patient's condition data and pushes it into the view, one section at a time.
 * getCondition rejects an empty person id and otherwise hands it to the base class's
 * sendNetworkRequest. startRequest calls the data source, subscribes on the io scheduler and
 * delivers on the main thread to this presenter as observer. onNetworkRequestSuccess shows an
 * error view for a null model. Otherwise it clears the view, refreshes each section from the
 * model's getters and finally calls onDataLoaded.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.text.TextUtils;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class GetConditionInfoPresenter extends AbstractSingleObserverPresenter<GetConditionContract.View, PatientConditionModel>
        implements GetConditionContract.Presenter {

    private final GetConditionDataSource dataSource;

    @Inject
    public GetConditionInfoPresenter(VideoDiagnosisApi videoDiagnosisApi) {
        // Each presenter owns its own data source, built from the injected API.
        this.dataSource = new GetConditionDataSource(videoDiagnosisApi);
    }

    /**
     * 向服务器请求患者病情信息数据，该数据会以回调的形式回传到本类的对应方法
     *
     * @param showProgressBar 标识请求数据时是否需要显示Loading进度条
     * @param personId        patient id
     */
    @Override
    public void getCondition(boolean showProgressBar, String personId) {
        // A null or empty id returns after only a log line, so no request is sent and the view
        // gets no callback at all.
        if (TextUtils.isEmpty(personId)) {
            Logger.e(TAG, "PersonId is empty!");
            return;
        }
        sendNetworkRequest(showProgressBar, personId);
    }

    @Override
    protected void startRequest(String... args) {
        // Reads args[0] as the person id, the single value getCondition passes on to
        // sendNetworkRequest.
        dataSource.getCondition(args[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(PatientConditionModel model) {
        if (null == model) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        // The view is cleared before any section is refreshed, so old content does not mix with
        // the new model.
        view.clear();
        // 刷新病情描述数据
        view.refreshDiseaseDescriptionUI(model.getDiseaseDes());
        // 刷新病情图片数据
        List<ImageInfo> imageInfoList=model.getImageList();
        // Every server image is marked as a network path before the view sees it; a null image
        // list is passed on as it is.
        if (imageInfoList != null) {
            for (ImageInfo imageInfo:imageInfoList)
                ImageInfo.generateNetworkPathData(imageInfo);
        }
        view.refreshImagesUI(model.getImageList());
        // 刷新病情选择数据
        view.refreshDiseaseCategoryUI(model.getDiseaseInfoList());
        // 刷新协议数据
        view.refreshServiceAgreementUI(model.getServiceAgreementName(), model.getServiceAgreementUrl());
        // 刷新提示信息
        view.refreshOrderDescription(model.getTips());
        // Called only after every section above has been refreshed.
        view.onDataLoaded();
    }
}
