/*
 * Each subscription to the returned Single sends a new associateThirdPart request, because the
 * request is made inside the subscribe body and not when the method is called.
 */
package com.health.patient.elnotro.associate;

import com.health.patient.elnotro.ElnoTroApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * Adapts the callback-based ElnoTroApi to an RxJava Single.
 */
public class AssociateThirdPartAccountDataSource implements AssociateThirdPartAccountContract.DataSource<UpdateThirdPartAssociateResult> {

    private final ElnoTroApi elnoTroApi;

    @Inject
    public AssociateThirdPartAccountDataSource(ElnoTroApi elnoTroApi) {
        this.elnoTroApi = elnoTroApi;
    }

    @Override
    public Single<UpdateThirdPartAssociateResult> associateThirdPartAccount(final String type, final String openId) {
        return Single.create(new SingleOnSubscribe<UpdateThirdPartAssociateResult>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<UpdateThirdPartAssociateResult> e) throws Exception {
                // Nothing is emitted here. The Single succeeds or fails only through the emitter
                // handed to UpdateAssociateAccountStatusListener, together with the type and the
                // result class.
                elnoTroApi.associateThirdPart(type, openId, new UpdateAssociateAccountStatusListener(type, e, UpdateThirdPartAssociateResult.class));
            }
        });
    }
}
