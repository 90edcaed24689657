/*
 * Wraps the callback-based membership API doctor search in an RxJava Single, so a caller gets one
 * page of results as a SearchInChargeDoctorsModel per subscription.
 */
package com.health.patient.binhai;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class SearchInChargeDoctorsDataSource implements SearchInChargeDoctorsContract.DataSource {

    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public SearchInChargeDoctorsDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<SearchInChargeDoctorsModel> searchInChargeDoctors(final int privilegeId, final String keyWord, final int pageIndex, final int pageSize) {
        // Single.create defers the call: nothing is sent until subscription, and each new
        // subscription sends the request again.
        return Single.create(new SingleOnSubscribe<SearchInChargeDoctorsModel>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<SearchInChargeDoctorsModel> e) throws Exception {
                // This method never calls the emitter itself, so the Single completes only through
                // the NetworkRequestCallbackUseSingle it is given, which receives the emitter and
                // the model class.
                binHaiMembershipApi.searchInChargeDoctors(privilegeId, keyWord, pageIndex, pageSize, new NetworkRequestCallbackUseSingle<>(e, SearchInChargeDoctorsModel.class));
            }
        });
    }
}
