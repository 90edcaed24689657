/*
 * Adapts the callback-based BinHaiMembershipApi request into an RxJava Single of
 * AdvertisingInfoModel, so presenters can choose threads and subscribe with an observer.
 */
package com.health.patient.tabsummary.localbanner;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class GetAdvertisingInfoDataSource implements GetAdvertisingInfoContract.DataSource {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public GetAdvertisingInfoDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<AdvertisingInfoModel> getAdvertisingInfo() {
        // Single.create defers the API call until subscription, so each subscriber triggers its
        // own request and an unsubscribed Single makes no call.
        return Single.create(new SingleOnSubscribe<AdvertisingInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<AdvertisingInfoModel> emitter) throws Exception {
                // The emitter is handed only to NetworkRequestCallbackUseSingle, together with the
                // target class, so that callback is the sole path by which this Single can succeed
                // or fail.
                binHaiMembershipApi.getAdvertisingInfo(new NetworkRequestCallbackUseSingle<>(emitter, AdvertisingInfoModel.class));
            }
        });
    }
}
