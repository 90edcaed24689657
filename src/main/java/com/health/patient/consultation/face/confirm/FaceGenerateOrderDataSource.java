/*
 * Builds the request body for a consultation order and sends it through the API's face
 * consultation order call as an RxJava Single. The order fields go into one JSON object, with the
 * image list parsed from its JSON text, and the API callback finishes the Single with a parsed
 * GenerateOrderResultModel.
 */
package com.health.patient.consultation.face.confirm;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderContract;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class FaceGenerateOrderDataSource implements TCGenerateOrderContract.DataSource<GenerateOrderResultModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public FaceGenerateOrderDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<GenerateOrderResultModel> generateOrder(String doctorGuid, String scheduleId, String patientPhone, String membershipCardId, String diseaseDes, String fileListJsonStr, String rightId) {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorGuid", doctorGuid);
        jsonObject.put("scheduleId", scheduleId);
        jsonObject.put("patientPhone", patientPhone);
        jsonObject.put("membershipCardId", membershipCardId);
        jsonObject.put("rightId", rightId);
        jsonObject.put("diseaseDes", diseaseDes);
        // fileListJsonStr must be a JSON array of image objects; a malformed string makes parseArray
        // throw here, before any request is sent.
        jsonObject.put("imageList", JSONObject.parseArray(fileListJsonStr));
        // The body is serialized once, before any subscription, so every subscription sends the
        // same text. The two features ask fastjson to write null strings as "" and null lists as
        // [] instead of null.
        final String paramsJsonStr = JSONObject.toJSONString(jsonObject, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty);
        // Nothing is sent until the Single is subscribed, and each subscription issues a new
        // request. The callback receives the emitter and the result class to parse the response
        // into.
        return Single.create(new SingleOnSubscribe<GenerateOrderResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<GenerateOrderResultModel> e) throws Exception {
                binHaiMembershipApi.generateFaceConsultationOrder(paramsJsonStr,
                        new NetworkRequestCallbackUseSingle<>(e, GenerateOrderResultModel.class));
            }
        });
    }
}
