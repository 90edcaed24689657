/*
 * Fetches a face-consultation order's details as an RxJava Single. The Single wraps a
 * callback-style call on the membership API: on subscription it asks the API for the order and
 * lets a callback resolve the emitter with a TCOrderDetailModel.
 */
package com.health.patient.consultation.face.detail;

import com.health.patient.consultation.telephone.detail.TCOrderDetailContract;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class FaceOrderDetailDataSource implements TCOrderDetailContract.DataSource<TCOrderDetailModel> {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public FaceOrderDetailDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCOrderDetailModel> getOrderDetail(String orderId) {
        // Single.create defers the work, so no request is sent until something subscribes, and
        // each new subscription sends its own request.
        return Single.create(new SingleOnSubscribe<TCOrderDetailModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCOrderDetailModel> emitter) throws Exception {
                // The emitter and the target model class are handed to the callback, which
                // completes the Single once the response arrives.
                binHaiMembershipApi.patientGetFaceOrderDetails(orderId, new NetworkRequestCallbackUseSingle<TCOrderDetailModel>(emitter, TCOrderDetailModel.class));
            }
        });
    }
}
