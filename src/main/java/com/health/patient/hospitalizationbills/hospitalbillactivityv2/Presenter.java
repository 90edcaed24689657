/*
 * Connects the bill screen's View to an Interactor. Request methods may show loading and then
 * delegate, and the Interactor later calls the View back with parsed results. The static
 * converters turn response JSON into either a list of strings or a PatientBillListModelV2, and
 * both interactors use them.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

class Presenter {
    private View mView;
    private Interactor mInteractor;

    @Inject
    public Presenter(View view, Context context) {
        mView = view;
        // The network-backed interactor is chosen here; it gets the same View, so responses go
        // straight back to it.
        mInteractor = new TrueInteractor(context, view);
    }

    public void getPatientInfo(String patientId) {
        mView.showLoading();
        mInteractor.getPatientInfo(patientId);
    }

    public void getInHosInfo(String inPatientId, String date) {
        // Defaults to showing no loading indicator.
        getInHosInfo(inPatientId, date, false);
    }

    public void getInHosInfo(String inPatientId, String date, boolean showLoading) {
        if (showLoading) {
            mView.showLoading();
        }
        mInteractor.getInHosInfo(inPatientId, date);
    }

    /**
     * Requires data.array to be present; each element is added in order through getString, giving
     * one entry per array element.
     */
    static List<String> convertPatientBasicInfo(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("array");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    public interface View {
        void showLoading();

        void hideLoading();

        void onLoadPatientInfoSuccess(List<String> basicInfo);

        void onLoadPatientInfoFailure(String message);

        void onLoadInPatientInfoSuccess(PatientBillListModelV2 model);

        void onLoadInPatientInfoFailure(String message);
    }

    interface Interactor {
        void getPatientInfo(String patientId);

        void getInHosInfo(String inPatientId, String date);
    }

    static PatientBillListModelV2 convertHospitalBillModel(String json) {
        JSONObject jsonObject = JSONObject.parseObject(json);
        if (jsonObject != null) {
            JSONObject data = jsonObject.getJSONObject("data");
            if (data != null) {
                PatientBillListModelV2 modelV2 = JSonUtils.parseObjectWithoutException(data.toJSONString(), PatientBillListModelV2.class);
                return modelV2;
            }
        }
        // Returns null when the text does not parse to an object or has no data field.
        return null;
    }
}
