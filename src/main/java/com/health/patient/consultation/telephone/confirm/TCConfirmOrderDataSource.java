/*
 * Wraps the callback-style membership API call in an RxJava Single, with the injected API as its
 * only state. Nothing is sent until something subscribes, and because Single.create runs its body
 * once per subscriber, each subscription sends a new request.
 */
package com.health.patient.consultation.telephone.confirm;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * Fetches confirm-order info for a telephone consultation through the membership API.
 */
public class TCConfirmOrderDataSource implements TCConfirmOrderContract.DataSource<TCConfirmOrderModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public TCConfirmOrderDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<TCConfirmOrderModel> getConfirmTCOrderInfo(final String doctorGuid) {
        return Single.create(new SingleOnSubscribe<TCConfirmOrderModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TCConfirmOrderModel> emitter) throws Exception {
                // The emitter and the model class go to the shared callback, which is left to end
                // this Single. The doctorGuid is passed on unchecked, so a null or empty id
                // reaches the API as it is.
                binHaiMembershipApi.confirmTelephoneConsultOrder(doctorGuid, new NetworkRequestCallbackUseSingle<>(emitter, TCConfirmOrderModel.class));
            }
        });
    }
}
