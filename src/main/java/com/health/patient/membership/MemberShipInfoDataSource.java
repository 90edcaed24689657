/*
 * Turns the callback-based MembershipApi lookup into an RxJava Single for one card id and adds the
 * current user's token to the request.
 */
package com.health.patient.membership;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.MembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * Description Network request of membership info.
 */
public class MemberShipInfoDataSource implements MembershipInfoContract.DataSource {

    private final MembershipApi membershipApi;

    @Inject
    public MemberShipInfoDataSource(MembershipApi membershipApi) {
        super();
        this.membershipApi = membershipApi;
    }

    @Override
    public Single<MembershipInfoModel> getMembershipInfo(final String cardId) {
        // Single.create defers the request: nothing is sent until a subscriber arrives, and each
        // subscription sends its own request.
        return Single.create(new SingleOnSubscribe<MembershipInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<MembershipInfoModel> e) throws Exception {
                // The token is read at subscription time, so a change of user affects the next
                // subscription. The emitter and target class go to the callback, because subscribe
                // never completes the Single itself.
                membershipApi.getMembershipInfo(cardId, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, MembershipInfoModel.class));
            }
        });
    }
}
