/*
 * Turns the callback-based membership API into a Single. Each subscription sends one bill request
 * with the current user token. The emitter and the model class are passed to the request callback.
 */
package com.health.patient.membership.bill;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.MembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * 会员账单的数据仓库
 */
public class MembershipBillDataSource implements MembershipBillContract.DataSource {
    private final MembershipApi membershipApi;

    public MembershipBillDataSource(MembershipApi membershipApi) {
        this.membershipApi = membershipApi;
    }

    @Override
    public Single<MembershipBillModel> getMembershipBill(final String type, final String cardId,
                                                         final String pageNo, final String pageSize) {
        // Single.create defers the request, so nothing is sent until subscription, and each new
        // subscriber triggers a new request.
        return Single.create(new SingleOnSubscribe<MembershipBillModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<MembershipBillModel> e) throws Exception {
                // The token is read when the Single is subscribed to, not when it is built.
                membershipApi.getMembershipBill(type, cardId, pageNo, pageSize,
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<MembershipBillModel>(e, MembershipBillModel.class));
            }
        });
    }
}
