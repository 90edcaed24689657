/*
 * Wraps the callback-based membership API call for a doctor's telephone consultation info in an
 * RxJava Single.
 */
package com.health.patient.consultation.telephone;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class TelephoneConsultationDataSource implements TelephoneConsultationContract.DataSource<TcBasicInfoModel> {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public TelephoneConsultationDataSource(BinHaiMembershipApi api) {
        this.binHaiMembershipApi = api;
    }

    @Override
    public Single<TcBasicInfoModel> getTelephoneConsultationInfo(final String doctorGuid) {
        // Single.create is lazy, so the network call runs only on subscription, and again on every
        // new subscription.
        return Single.create(new SingleOnSubscribe<TcBasicInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<TcBasicInfoModel> e) throws Exception {
                // The emitter and the target class are handed to the callback, so the Single
                // succeeds or fails when that callback signals the emitter.
                binHaiMembershipApi.getTelephoneConsultInfo(doctorGuid, new NetworkRequestCallbackUseSingle<>(e, TcBasicInfoModel.class));
            }
        });
    }
}
