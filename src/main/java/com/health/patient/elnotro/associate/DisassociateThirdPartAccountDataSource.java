/*
 * Adapts the callback-based unAssociateThirdPart call to an RxJava Single. The request is made
 * inside the subscribe body, so each subscription sends a new unbind request for the given type.
 */
package com.health.patient.elnotro.associate;

import com.health.patient.elnotro.ElnoTroApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class DisassociateThirdPartAccountDataSource implements DisassociateThirdPartAccountContract.DataSource<UpdateThirdPartAssociateResult> {

    private final ElnoTroApi elnoTroApi;

    @Inject
    public DisassociateThirdPartAccountDataSource(ElnoTroApi elnoTroApi) {
        this.elnoTroApi = elnoTroApi;
    }

    @Override
    public Single<UpdateThirdPartAssociateResult> disassociateThirdPartAccount(final String type) {
        return Single.create(new SingleOnSubscribe<UpdateThirdPartAssociateResult>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<UpdateThirdPartAssociateResult> e) throws Exception {
                // This body emits nothing itself; the Single completes only through the emitter
                // passed to UpdateAssociateAccountStatusListener.
                elnoTroApi.unAssociateThirdPart(type,
                    new UpdateAssociateAccountStatusListener(type, e, UpdateThirdPartAssociateResult.class));
            }
        });
    }
}
