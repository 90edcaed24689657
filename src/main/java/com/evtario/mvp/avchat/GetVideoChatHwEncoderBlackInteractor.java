/*
 * Wraps the hardware-encoder blacklist request in a Single. When subscribed, it reads the current
 * user token and starts the HTTP call. It passes the emitter to a NetworkRequestCallbackUseSingle
 * bound to the model class, so that callback decides what the Single emits.
 */
package com.evtario.mvp.avchat;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.bean.VideoChatHwEncoderBlackListModel;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class GetVideoChatHwEncoderBlackInteractor implements GetVideoChatHwEncoderBlackListContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public GetVideoChatHwEncoderBlackInteractor(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<VideoChatHwEncoderBlackListModel> getVideoChatHwEncoderBlackList() {
        // Single.create is lazy, so no request happens until subscription, and each subscription
        // sends a fresh request. The trailing observeOn(Schedulers.io()) moves downstream signals
        // onto an io thread until a caller's own observeOn overrides it.
        return Single.create((SingleOnSubscribe<VideoChatHwEncoderBlackListModel>) (@NonNull SingleEmitter<VideoChatHwEncoderBlackListModel> emitter) -> {
            // The token is read at subscription time, so it reflects the user at that moment.
            String token = AppSharedPreferencesHelper.getCurrentUserToken();
            mRequest.getVideoChatHwEncoderBlackList(token, new NetworkRequestCallbackUseSingle<>(emitter, VideoChatHwEncoderBlackListModel.class));
        }).observeOn(Schedulers.io());
    }
}
