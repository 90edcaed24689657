/*
 * Turns the membership API's image-text consult info call into an RxJava Single of the
 * consultation model.
 */
package com.health.patient.consultation.imagetext;

import com.health.patient.consultation.face.FaceBasicInfoModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class ImageTextConsultationDataSource implements ImageTextConsultationContract.DataSource<FaceBasicInfoModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public ImageTextConsultationDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<FaceBasicInfoModel> getImageTextConsultationInfo(String doctorGuid) {
        // Single.create defers the call, so nothing is sent until subscription and each subscriber
        // triggers its own request. The callback is given the emitter and the model class, and the
        // API result reaches the subscriber through that emitter.
        return Single.create(new SingleOnSubscribe<FaceBasicInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<FaceBasicInfoModel> emitter) throws Exception {
                binHaiMembershipApi.getImageTextConsultInfo(doctorGuid,
                        new NetworkRequestCallbackUseSingle<>(emitter, FaceBasicInfoModel.class));
            }
        });
    }
}
