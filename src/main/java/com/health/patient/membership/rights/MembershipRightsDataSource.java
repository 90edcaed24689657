/*
 * Wraps the callback-based MembershipApi call for a card's membership rights in a Single, so
 * callers can choose threads and then subscribe.
 */
package com.health.patient.membership.rights;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.MembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * <b>功能描述：</b>会员权益的仓库实现类的实现<br>
 */
public class MembershipRightsDataSource implements MembershipRightsContract.DataSource<MembershipRightsModel> {
    private final MembershipApi membershipApi;

    @Inject
    public MembershipRightsDataSource(MembershipApi membershipApi) {
        this.membershipApi = membershipApi;
    }

    @Override
    public Single<MembershipRightsModel> getMembershipRights(final String cardId) {
        // The request starts only when the Single is subscribed, and it runs again for each
        // subscriber. The current user token is read at that moment, not when getMembershipRights
        // is called.
        return Single.create(new SingleOnSubscribe<MembershipRightsModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<MembershipRightsModel> e) throws Exception {
                membershipApi.getMembershipRights(cardId, AppSharedPreferencesHelper.getCurrentUserToken(), new NetworkRequestCallbackUseSingle<MembershipRightsModel>(e, MembershipRightsModel.class));
            }
        });
    }
}
