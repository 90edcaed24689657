/*
 * Builds and sends the request that saves a patient's condition. savePatientInfo packs the person
 * id, description, existing image URLs and disease items into one JSON params string and parses
 * the JSON list of local files. It returns a Single that, on each subscription, logs the call and
 * passes both to the rest client's upload method, with a response handler bound to the emitter and
 * to SaveConditionResultModel. The helpers turn empty input into empty strings or empty arrays, so
 * the params always carry all four keys.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.mvp.base.AsyncHttpResponseHandlerUseSingle;
import com.seldafen.util.Logger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class SaveConditionDataSource implements SaveConditionContract.DataSource<SaveConditionResultModel> {

    private final String TAG = getClass().getSimpleName();

    private final String UPLOAD_FILES_FUNCTION_ID = "submitVideoDiagnosisPatientInfo";
    private final EvtarioRestClientUtil restClient;

    @Inject
    public SaveConditionDataSource(EvtarioRestClientUtil restClient) {
        this.restClient = restClient;
    }

    @Override
    public Single<SaveConditionResultModel> savePatientInfo(String personId, String diseaseDescription, String keysStr, String urlsStr, String disDetailsStr) {
        final String appId = String.valueOf(41);
        // Params and files are built when savePatientInfo runs, not on subscribe, so a parse error
        // surfaces to the caller here and every subscription resends the same values.
        final String params = generateParams(personId, diseaseDescription, urlsStr, disDetailsStr);
        // SaveConditionPresenter always passes at least "[]" here, so files is a list, possibly
        // empty.
        final List<String> files = JSONArray.parseArray(keysStr, String.class);
        return Single.create(new SingleOnSubscribe<SaveConditionResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<SaveConditionResultModel> e) throws Exception {
                Logger.d(TAG, "appId=" + appId + ",functionId=" + UPLOAD_FILES_FUNCTION_ID + ", files=" + files.toString() + ",params=" + params);
                // The handler is given the emitter and the result class, so the outcome reaches
                // subscribers through it rather than from this method.
                restClient.uploadPictureWithParam(appId, UPLOAD_FILES_FUNCTION_ID, files, params, new AsyncHttpResponseHandlerUseSingle(e, SaveConditionResultModel.class));
            }
        });

    }

    /**
     * 生成提交病情信息时向服务端提交的参数
     *
     * @param personId           patient id
     * @param diseaseDescription 疾病描述
     * @param networkPicsJsonStr   相关图片的网络Url
     * @param diseaseInfoJsonStr       疾病信息
     */
    private String generateParams(String personId, String diseaseDescription, String networkPicsJsonStr, String diseaseInfoJsonStr) {
        // For example a null personId, the description "cough", URLs ["a"] and empty disease text
        // give person_id "", diseaseDes "cough", an imageList with one entry whose url is "a", and
        // an empty diseaseList.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("person_id", TextUtils.isEmpty(personId) ? "" : personId);
        jsonObject.put("diseaseDes", TextUtils.isEmpty(diseaseDescription) ? "" : diseaseDescription);
        jsonObject.put("imageList", convertImageData(networkPicsJsonStr));
        jsonObject.put("diseaseList", convertDiseaseData(diseaseInfoJsonStr));
        return jsonObject.toJSONString();
    }

    private List<BaseImageInfo> convertImageData(String networkPicsJsonStr) {
        List<BaseImageInfo> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(networkPicsJsonStr)) {
            Logger.d(TAG, "networkPicsJsonStr is empty!");
        } else {
            // Each URL string becomes a BaseImageInfo with only its url set, so the server
            // receives objects rather than bare strings.
            List<String> networkPics = JSONArray.parseArray(networkPicsJsonStr, String.class);
            for (String item : networkPics) {
                BaseImageInfo baseImageInfo = new BaseImageInfo();
                baseImageInfo.setUrl(item);
                tempList.add(baseImageInfo);
            }
        }
        return tempList;
    }

    private JSONArray convertDiseaseData(String diseaseInfoJsonStr) {
        JSONArray jsonArray = new JSONArray();
        if (TextUtils.isEmpty(diseaseInfoJsonStr)) {
            Logger.d(TAG, "networkPicsJsonStr is empty!");
        } else {
            // Copying into new objects keeps only selectedDiseaseIds, extendInfo and type;
            // diseaseCategory and diseasesStr are not sent.
            List<PatientDiseaseInfoItem> diseaseInfoItems = JSONArray.parseArray(diseaseInfoJsonStr, PatientDiseaseInfoItem.class);
            for (PatientDiseaseInfoItem item : diseaseInfoItems) {
                JSONObject jsonObject = new JSONObject();
                HashSet<String> selectedIdSet = item.getSelectedDiseaseIds();
                // A missing id set goes out as an empty array and missing extra text as an empty
                // string, so each entry always has all three keys.
                HashSet<String> selectedDiseaseSet = selectedIdSet == null ? new HashSet<String>() : selectedIdSet;
                jsonObject.put("selectedDiseaseIds", selectedDiseaseSet);
                String extentInfo = item.getExtendInfo();
                jsonObject.put("extendInfo", TextUtils.isEmpty(extentInfo) ? "" : extentInfo);
                jsonObject.put("type", item.getType());
                jsonArray.add(jsonObject);
            }
        }

        return jsonArray;

    }
}
