/*
 * Turns a JSON array of step records into the upload body and sends it through HealthToolsApi with
 * the current user's token. The reply is delivered as a Single<String>.
 */
package com.belrofen.steps.records;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.HealthToolsApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class SaveStepRecordsDataSource implements SaveStepRecordsContract.DataSource<String> {

    private final HealthToolsApi healthToolsApi;

    @Inject
    public SaveStepRecordsDataSource(HealthToolsApi healthToolsApi) {
        this.healthToolsApi = healthToolsApi;
    }

    @Override
    public Single<String> saveStepRecords(String stepRecordsJsonStr) {
        // The string is parsed when this method is called, not when the Single is subscribed. A
        // bad string therefore fails here, before any Single is returned.
        List<StepHistoryData> uploadStepRecords = JSONArray.parseArray(stepRecordsJsonStr, StepHistoryData.class);
        JSONObject jsonObject = new JSONObject();
        // The list goes under the "stepData" key of the request object.
        jsonObject.put("stepData", uploadStepRecords);

        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<String> e) throws Exception {
                // Runs on each subscription. Null strings and null lists are written as empty
                // values instead of null. The callback is built around the emitter with
                // String.class, and it carries the response back into the Single.
                healthToolsApi.saveStepRecords(JSONObject.toJSONString(
                        jsonObject,
                        SerializerFeature.WriteNullStringAsEmpty,
                        SerializerFeature.WriteNullListAsEmpty
                        ),
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, String.class));
            }
        });
    }
}
