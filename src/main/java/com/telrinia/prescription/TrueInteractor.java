/*
 * Replaces the canned interactor with real requests through a PrescriptionDataSource. Loading the
 * drug config is chained: its listener fills the shared NewDrugInfo frequency and route lists,
 * then asks this interactor to load the prescription detail for the same order, whether the config
 * request succeeded or failed. The detail request's listener hides the loading indicator and
 * passes the parsed prescription or the error message to the detail view. One Listener class
 * serves both requests, and the constructor that built it decides which branch it takes.
 */
package com.telrinia.prescription;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.doctor.prescription.search2.NewDrugInfo;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

import java.util.List;

class TrueInteractor extends MockInteractor {
    private PrescriptionDataSource mDataSource;

    TrueInteractor(Context context,
                   Presenter.ProgressView progressView,
                   Presenter.GetPrescriptionDetailInfoView getPrescriptionDetailInfoView){
        super(progressView, getPrescriptionDetailInfoView);
        mDataSource = new PrescriptionDataSource(context);
    }

    @Override
    public void getPrescriptionDetailInfo(String orderId) {
        progressView.showLoading();
        mDataSource.diagnoseDetail(orderId, new Listener(progressView, getPrescriptionDetailInfoView));
    }

    @Override
    public void getDrugConfigList(String orderId) {
        // Loading stays shown across the chained detail request: the config success path does not
        // hide it, and getPrescriptionDetailInfo shows it again before the detail listener finally
        // hides it.
        progressView.showLoading();
        mDataSource.getDrugConfigList(new Listener(orderId,progressView, this));
    }


    /**
     * Static, so it holds no reference to the outer interactor; the config variant receives it
     * explicitly as presenter.
     */
    private static class Listener extends HttpRequestListener{

        private Presenter.ProgressView progressView;
        private Presenter.GetPrescriptionDetailInfoView getPrescriptionDetailInfoView;
        private Presenter.Interactor presenter;
        private String id;

        Listener(Presenter.ProgressView progressView,
                 Presenter.GetPrescriptionDetailInfoView getPrescriptionDetailInfoView){
            this.progressView = progressView;
            this.getPrescriptionDetailInfoView = getPrescriptionDetailInfoView;
            presenter = null;
        }

        Listener(String id, Presenter.ProgressView progressView, Presenter.Interactor presenter){
            this.id = id;
            this.progressView = progressView;
            this.getPrescriptionDetailInfoView = null;
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(String result) {
            // A null detail view marks the drug-config listener built by the three-argument
            // constructor.
            if(getPrescriptionDetailInfoView == null){
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                if (data != null) {
                    JSONObject info = data.getJSONObject("info");
                    if (info != null) {
                        List<NewDrugInfo.KV> drugFrequency = JSONObject.parseArray(info.getString("drugFrequency"), NewDrugInfo.KV.class);
                        List<NewDrugInfo.KV> drugRoute = JSONObject.parseArray(info.getString("drugRoute"), NewDrugInfo.KV.class);
                        // Each list is replaced only when the response has a non-empty one, so an
                        // empty or missing entry keeps the previous values.
                        if (drugFrequency != null && !drugFrequency.isEmpty()) {
                            NewDrugInfo.drugFrequencyMap.clear();
                            NewDrugInfo.drugFrequencyMap.addAll(drugFrequency);
                        }
                        if (drugRoute != null && !drugRoute.isEmpty()) {
                            NewDrugInfo.drugRouteMap.clear();
                            NewDrugInfo.drugRouteMap.addAll(drugRoute);
                        }
                    }
                }
                // The detail load runs even when data or info is missing, so a config response
                // without them still opens the prescription.
                if(presenter != null){
                    presenter.getPrescriptionDetailInfo(id);
                }
            } else{
                progressView.hideLoading();
                getPrescriptionDetailInfoView.onGetPrescriptionDetailSuccess(Presenter.convert2PrescriptionInfo(result));
            }
        }

        @Override
        public boolean onFailure(int type, String message) {
            progressView.hideLoading();
            // the drug config request has no detail view to report to
            if (getPrescriptionDetailInfoView != null) {
                getPrescriptionDetailInfoView.onGetPrescriptionDetailFailure(message);
            } else if (presenter != null) {
                // the detail request still runs, so the screen loads and reports its own errors
                presenter.getPrescriptionDetailInfo(id);
            }
            return true;
        }
    }
}
