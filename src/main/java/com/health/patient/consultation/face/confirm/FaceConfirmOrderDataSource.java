/*
 * Supplies the confirmation details for a doctor as an RxJava Single backed by a membership API
 * call.
 */
package com.health.patient.consultation.face.confirm;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderContract;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class FaceConfirmOrderDataSource implements TCConfirmOrderContract.DataSource<TCConfirmOrderModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public FaceConfirmOrderDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCConfirmOrderModel> getConfirmTCOrderInfo(final String doctorGuid) {
        // Single.create postpones the API call until subscription, and each subscription sends a
        // new request. The callback gets the emitter and the model class, so the parsed response,
        // or the failure, reaches the subscriber as a TCConfirmOrderModel.
        return Single.create(new SingleOnSubscribe<TCConfirmOrderModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCConfirmOrderModel> emitter) throws Exception {
                binHaiMembershipApi.confirmFaceConsultOrder(doctorGuid, new NetworkRequestCallbackUseSingle<>(emitter, TCConfirmOrderModel.class));
            }
        });
    }
}
