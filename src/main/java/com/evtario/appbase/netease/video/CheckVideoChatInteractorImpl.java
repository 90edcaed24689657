/*
 * Wraps the video-chat check HTTP request as a cold RxJava Single that finishes through a network
 * callback holding its emitter.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.bean.CheckVideoChatModel;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

public class CheckVideoChatInteractorImpl implements CheckVideoChatContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public CheckVideoChatInteractorImpl(Context context) {
        this.mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<CheckVideoChatModel> checkVideoChat(final String xbId, final String initiatorXbId) {
        // Nothing is sent until subscription; each subscription reads the current token and issues
        // a fresh request. No subscribeOn is applied here, so this runs on the subscribing thread.
        return Single.create(new SingleOnSubscribe<CheckVideoChatModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<CheckVideoChatModel> singleEmitter) throws Exception {
                // The emitter is reachable only through the callback, so the result reaches
                // subscribers that way; an exception thrown here goes to onError through
                // Single.create.
                mRequest.checkVideoChat(xbId, initiatorXbId,
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(singleEmitter, CheckVideoChatModel.class));
            }
        });
    }
}
