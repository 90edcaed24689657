/*
 * Builds the JSON body for a new order and wraps the API call in a Single. The body is serialized
 * once, when generateOrder is called. The request is sent only when the returned Single is
 * subscribed, and the response is routed through a callback that holds the Single's emitter and
 * GenerateOrderResultModel as its target type.
 */
package com.health.patient.consultation.telephone.confirm;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class TCGenerateOrderDataSource implements TCGenerateOrderContract.DataSource<GenerateOrderResultModel>{

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public TCGenerateOrderDataSource(BinHaiMembershipApi binHaiMembershipApi){
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<GenerateOrderResultModel> generateOrder(String doctorGuid,String scheduleId,String consultationPhone,String membershipCardId,String consultationContent,String consultationPicturePathListJson,String rightId) {
        // Keys are the wire names, and some parameters are renamed: consultationPhone is sent as
        // patientPhone and consultationContent as diseaseDes.
        JSONObject param = new JSONObject();
        param.put("doctorGuid", doctorGuid);
        param.put("scheduleId", scheduleId);
        param.put("patientPhone", consultationPhone);
        param.put("membershipCardId", membershipCardId);
        param.put("rightId", rightId);
        param.put("diseaseDes", consultationContent);
        // The picture JSON is parsed back into a list of image objects, so it must be a valid JSON
        // array.
        param.put("imageList", JSONObject.parseArray(consultationPicturePathListJson));
        // Serialized here, before any subscription, with fastjson's empty-for-null features for
        // strings and lists; every subscription to the returned Single sends this same string.
        final String paramsJsonStr = JSONObject.toJSONString(param, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty);

        return Single.create(new SingleOnSubscribe<GenerateOrderResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<GenerateOrderResultModel> emitter) throws Exception {
                // Each subscription issues a new API call, passing the callback the emitter and
                // the class to parse the response into.
                binHaiMembershipApi.generatePhoneConsultationOrder(paramsJsonStr, new NetworkRequestCallbackUseSingle<>(emitter, GenerateOrderResultModel.class));
            }
        });
    }
}
