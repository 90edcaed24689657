/*
 * Wraps the callback-based membership API in an RxJava Single that yields one FaceBasicInfoModel
 * for a doctorGuid.
 */
package com.health.patient.consultation.face;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class FaceConsultationDataSource implements FaceConsultationContract.DataSource<FaceBasicInfoModel> {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public FaceConsultationDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<FaceBasicInfoModel> getFaceConsultationInfo(final String doctorGuid) {
        return Single.create(new SingleOnSubscribe<FaceBasicInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<FaceBasicInfoModel> e) throws Exception {
                // Runs on every subscription, not when the Single is built; the callback gets the
                // emitter and the model class, so the API's result or failure reaches the
                // subscriber through it.
                binHaiMembershipApi.getFaceConsultInfo(doctorGuid, new NetworkRequestCallbackUseSingle<>(e, FaceBasicInfoModel.class));
            }
        });
    }


}
