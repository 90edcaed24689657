/*
 * Turns a JSON string describing a video-diagnosis appointment into the arguments of
 * VideoDiagnosisApi.submitVDAppointment, and exposes that call as a Single. Parsing and conversion
 * run eagerly when submitAppointment is called; only the API request waits until subscription. The
 * request receives a callback adapter built from the Single's emitter and the
 * SubmitVDAppointmentResultModel class.
 */
package com.health.patient.videodiagnosis.appointment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;
import com.seldafen.util.Logger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class SubmitAppointmentDataSource implements SubmitVDAppointmentContract.DataSource<SubmitVDAppointmentResultModel> {
    private final String TAG = getClass().getSimpleName();
    private final VideoDiagnosisApi videoDiagnosisApi;

    @Inject
    public SubmitAppointmentDataSource(VideoDiagnosisApi videoDiagnosisApi) {
        this.videoDiagnosisApi = videoDiagnosisApi;
    }

    @Override
    public Single<SubmitVDAppointmentResultModel> submitAppointment(String vdAppointmentJsonStr) {
        // This runs at call time, not on subscribe. A malformed string, or a missing doctor, time,
        // price or patient object, throws straight to the caller instead of arriving as a Single
        // error.
        final VDAppointmentData vdAppointmentData = JSONObject.parseObject(vdAppointmentJsonStr, VDAppointmentData.class);

        final String doctorGuid = vdAppointmentData.getDoctorInfo().getDoctor_guid();
        final String appointTime = vdAppointmentData.getAppointmentTime().getRealTime();
        // Amount and unit are joined with no separator; for example, amount "50" with unit "x"
        // gives "50x". A null amount or unit throws here.
        final String price = vdAppointmentData.getPriceAmount().concat(vdAppointmentData.getPriceUnit());
        final String personId = vdAppointmentData.getTreatPeopleInfo().getPerson_id();
        final String diseaseDes = vdAppointmentData.getDiseaseDes();
        final JSONArray diseaseJSONArray = convertDiseaseData(vdAppointmentData.getDiseaseInfoList());
        final JSONArray imageJSONArray = convertImageData(vdAppointmentData.getImageList());

        return Single.create(new SingleOnSubscribe<SubmitVDAppointmentResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<SubmitVDAppointmentResultModel> e) throws Exception {
                // The user token is read inside subscribe, so the token used is the one current
                // when the request starts, not when the Single was created.
                videoDiagnosisApi.submitVDAppointment(doctorGuid, appointTime, price, personId, diseaseDes,
                        diseaseJSONArray, imageJSONArray, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, SubmitVDAppointmentResultModel.class));
            }
        });
    }

    /**
     * A null list becomes an empty array; otherwise the image objects are added unchanged, leaving
     * their serialization to fastjson.
     */
    private JSONArray convertImageData(List<BaseImageInfo> imageInfoLit) {
        JSONArray jsonArray = new JSONArray();
        List<? extends Object> imgList = imageInfoLit  == null ? new ArrayList<>() : imageInfoLit;
        jsonArray.addAll(imgList);
        return jsonArray;
    }

    private JSONArray convertDiseaseData(List<PatientDiseaseInfoItem> diseaseInfoItems){
        JSONArray jsonArray = new JSONArray();

        // Null or empty input only logs a debug message and yields an empty array, never null.
        if(diseaseInfoItems == null || diseaseInfoItems.isEmpty()){
            Logger.d(TAG,"diseaseInfoItems is empty!");
        }else{
            for(PatientDiseaseInfoItem item : diseaseInfoItems){
                JSONObject jsonObject = new JSONObject();

                // A null set is replaced with an empty one, and a null or empty extendInfo with
                // "". Every object therefore carries all three keys: an item with null ids, null
                // extendInfo and type t becomes
                // {"selectedDiseaseIds":[],"extendInfo":"","type":t}.
                HashSet<String> selectedDiseaseSet = item.getSelectedDiseaseIds();
                if(selectedDiseaseSet == null){
                    selectedDiseaseSet = new HashSet<>();
                }

                jsonObject.put("selectedDiseaseIds",selectedDiseaseSet);
                String extendInfo = item.getExtendInfo();
                if(TextUtils.isEmpty(extendInfo)){
                    extendInfo = "";
                }

                jsonObject.put("extendInfo",extendInfo);
                jsonObject.put("type",item.getType());

                jsonArray.add(jsonObject);
            }
        }

        return jsonArray;
    }
}
