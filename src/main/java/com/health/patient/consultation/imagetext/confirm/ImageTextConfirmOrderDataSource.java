/*
 * Fetches the confirmation details for an image-text consultation with a given doctor as an RxJava
 * Single, bridging the callback-style membership API call into the stream.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class ImageTextConfirmOrderDataSource implements ImageTextConfirmOrderContract.DataSource<TCConfirmOrderModel> {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public ImageTextConfirmOrderDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCConfirmOrderModel> getConfirmImageTextOrderInfo(String doctorGuid) {
        // Single.create defers the request, so nothing is sent until subscription and each
        // subscription sends a new request.
        return Single.create(new SingleOnSubscribe<TCConfirmOrderModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCConfirmOrderModel> e) throws Exception {
                // The callback is given the emitter and the model class, so the Single completes
                // only through that callback.
                binHaiMembershipApi.confirmImageTextConsultOrder(doctorGuid, new NetworkRequestCallbackUseSingle<>(e, TCConfirmOrderModel.class));
            }
        });
    }
}
