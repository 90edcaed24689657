/*
 * Wraps the callback-based number-source HTTP call in an RxJava Single. Nothing is sent until the
 * Single is subscribed, and each subscription makes a new request.
 */
package com.health.patient.consultation.numbersource;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import javax.inject.Inject;

public class NumberSourceDataSource implements NumberSourceContract.DataSource<NumberSourceInfo> {

    private final EvtarioHttpRequestUtil requestUtil;

    @Inject
    public NumberSourceDataSource(Context context) {
        // One request helper per data source, created from the injected context.
        requestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<NumberSourceInfo> getNumberSourceInfo(final String consultType, final String doctorGuid) {
        return Single.create(new SingleOnSubscribe<NumberSourceInfo>() {
            @Override
            public void subscribe(SingleEmitter<NumberSourceInfo> e) throws Exception {
                // The token is read at subscribe time, not at construction, so each request uses
                // the token current at that moment. The callback gets the emitter and
                // NumberSourceInfo.class, which ties the request's outcome to this Single.
                requestUtil.getNumberSource(consultType,doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, NumberSourceInfo.class));
            }
        });
    }


}
