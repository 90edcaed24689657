/*
 * Wraps the membership API's order detail call in a Single that emits one TCOrderDetailModel.
 * Nothing is sent until subscription, and each subscription issues a new request. The emitter is
 * passed to a callback that receives the response, typed as TCOrderDetailModel.
 */
package com.health.patient.consultation.telephone.detail;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class TCOrderDetailDataSource implements TCOrderDetailContract.DataSource<TCOrderDetailModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public TCOrderDetailDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCOrderDetailModel> getOrderDetail(final String orderId) {
        return Single.create(new SingleOnSubscribe<TCOrderDetailModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCOrderDetailModel> e) throws Exception {
                // The id is passed on unchecked; the presenter filters out empty ids before this
                // point.
                binHaiMembershipApi.patientGetTCOrderDetails(orderId,new NetworkRequestCallbackUseSingle<>(e,TCOrderDetailModel.class));
            }
        });
    }
}
