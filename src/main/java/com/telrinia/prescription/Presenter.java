/*
 * Connects the prescription screen's views to an interactor: the injected constructor always
 * builds a TrueInteractor from the context and both views, and the presenter itself only exposes
 * getDrugConfigList, which shows the loading indicator before delegating. It also defines the
 * interactor and view contracts and the helper that turns a response string into a
 * PrescriptionInfo.
 */
package com.telrinia.prescription;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telrinia.prescription.detail.PrescriptionInfo;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import javax.inject.Inject;

public class Presenter {
    private Interactor mInteractor;


    @Inject
    public Presenter(ProgressView progressView, GetPrescriptionDetailInfoView getPrescriptionDetailInfoView, Context context) {
        this.progressView = progressView;
        mInteractor = new TrueInteractor(context, progressView, getPrescriptionDetailInfoView);
    }

    /**
     * Returns null when parseDataObject finds no data object; both callers pass the result to the
     * view unchecked.
     */
    static PrescriptionInfo convert2PrescriptionInfo(String result) {
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        if (data != null) {
            return JSonUtils.parseObjectWithoutException(data.toJSONString(), PrescriptionInfo.class);
        }
        return null;
    }

    private ProgressView progressView;

    public void getDrugConfigList(String orderId) {
        progressView.showLoading();
        mInteractor.getDrugConfigList(orderId);
    }

    interface Interactor {
        void getPrescriptionDetailInfo(String orderId);

        void getDrugConfigList(String orderId);
    }

    public interface ProgressView {
        public void showLoading();

        public void hideLoading();
    }

    public interface GetPrescriptionDetailInfoView {
        public void onGetPrescriptionDetailSuccess(PrescriptionInfo prescription);
        public void onGetPrescriptionDetailFailure(String errorMessage);
    }
}
