/*
 * Fetches an image-text order's details as an RxJava Single. Nothing is sent when getOrderDetail
 * is called; the API request starts only when something subscribes. The emitter is handed, with
 * TCOrderDetailModel as the target class, to a NetworkRequestCallbackUseSingle, and that callback
 * is where the Single gets its result.
 */
package com.health.patient.consultation.imagetext.detail;

import com.health.patient.consultation.telephone.detail.TCOrderDetailContract;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class ImageTextOrderDetailDataSource implements TCOrderDetailContract.DataSource<TCOrderDetailModel> {
    /**
     * The only dependency; every request goes through this API.
     */
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public ImageTextOrderDetailDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCOrderDetailModel> getOrderDetail(final String orderId) {
        // Single.create runs the body once per subscription, so subscribing twice sends two
        // requests. orderId is final so the anonymous class can capture it.
        return Single.create(new SingleOnSubscribe<TCOrderDetailModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCOrderDetailModel> e) throws Exception {
                binHaiMembershipApi
                        .patientGetImageTextOrderDetails(
                                orderId, new NetworkRequestCallbackUseSingle<>(e, TCOrderDetailModel.class));
            }
        });
    }
}
