/*
 * Wraps the user-info-by-nim-id HTTP request as a cold Single whose subscription work runs on the
 * RxJava io scheduler.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.netease.NimAccount;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class GetUserInfoByNimIdInteractorImpl implements GetUserInfoByNimIdContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public GetUserInfoByNimIdInteractorImpl(Context context) {
        this.mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<NimAccount> getUserInfoByNimId(final String nimId) {
        return Single.create(new SingleOnSubscribe<NimAccount>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<NimAccount> singleEmitter) throws Exception {
                // The token is read at subscription time on the io thread, so every subscription
                // sends a new request with the current token; the emitter is reachable only
                // through the callback.
                mRequest.getUserInfoByNimId(nimId,
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(singleEmitter, NimAccount.class));
            }
        }).subscribeOn(Schedulers.io());
    }
}
