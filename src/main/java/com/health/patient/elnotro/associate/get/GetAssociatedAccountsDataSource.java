/*
 * Wraps the callback-style getAssociateInfo API call in an RxJava Single of
 * AssociatedAccountsModel.
 */
package com.health.patient.elnotro.associate.get;

import com.health.patient.elnotro.ElnoTroApi;
import com.health.patient.elnotro.associate.AssociatedAccountsModel;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class GetAssociatedAccountsDataSource implements GetAssociatedAccountsContract.DataSource<AssociatedAccountsModel>{
    private final ElnoTroApi elnoTroApi;
    @Inject
    public GetAssociatedAccountsDataSource(ElnoTroApi elnoTroApi) {
        this.elnoTroApi = elnoTroApi;
    }

    @Override
    public Single<AssociatedAccountsModel> getAssociatedAccounts() {
        // Nothing is sent when this method returns; each subscription to the returned Single
        // issues a fresh request.
        return Single.create(new SingleOnSubscribe<AssociatedAccountsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<AssociatedAccountsModel> e) throws Exception {
                // The callback is given the emitter and the target class, so it can parse the
                // response and complete the Single with the model or an error.
                elnoTroApi.getAssociateInfo(new NetworkRequestCallbackUseSingle<>(e,AssociatedAccountsModel.class));
            }
        });
    }
}
