/*
 * Creates an image-text consultation order by packing the doctor, patient phone, membership card,
 * right id, description and image list into one JSON body. That body is sent through the
 * membership API once the returned Single is subscribed. The body is built when generateOrder is
 * called, so later changes to the caller's values do not alter it.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class ImageTextGenerateOrderDataSource implements ImageTextGenerateOrderContract.DataSource<GenerateOrderResultModel> {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public ImageTextGenerateOrderDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<GenerateOrderResultModel> generateOrder(String doctorGuid, String patientPhone, String membershipCardId, String diseaseDes, String fileListJsonStr, String rightId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorGuid", doctorGuid);
        jsonObject.put("patientPhone", patientPhone);
        jsonObject.put("membershipCardId", membershipCardId);
        jsonObject.put("rightId", rightId);
        jsonObject.put("diseaseDes", diseaseDes);
        // The JSON array string becomes a JSON array of objects, so imageList is sent as an array rather
        // than as a nested string.
        jsonObject.put("imageList", JSONObject.parseArray(fileListJsonStr));

        // These two fastjson features render null string values as empty strings and null list
        // values as empty lists.
        final String paramsJsonStr = JSONObject.toJSONString(jsonObject, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty);

        // Each subscription sends the same prepared body, so subscribing again sends another
        // request.
        return Single.create(new SingleOnSubscribe<GenerateOrderResultModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<GenerateOrderResultModel> e) throws Exception {
                // The callback receives the emitter and the result class, and it is what settles
                // the Single.
                binHaiMembershipApi.generateImageTextConsultationOrder(paramsJsonStr, new NetworkRequestCallbackUseSingle<>(e, GenerateOrderResultModel.class));
            }
        });
    }
}
