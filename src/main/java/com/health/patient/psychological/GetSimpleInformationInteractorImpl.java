/*
 * Wraps one network request in an RxJava Single. Nothing is sent until something subscribes. Then
 * the request goes out with the operation, the current user token, and a callback object built
 * from the emitter and the model class.
 */
package com.health.patient.psychological;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

public class GetSimpleInformationInteractorImpl implements GetSimpleInformationContract.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public GetSimpleInformationInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<SimpleInformationModel> getSimpleInformation(final String operation) {
        return Single.create(new SingleOnSubscribe<SimpleInformationModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<SimpleInformationModel> e) throws Exception {
                // The token is read at subscription time, not when the Single is built, so each
                // subscription uses whatever token is stored at that moment.
                mRequest.getSimpleInformation(operation, AppSharedPreferencesHelper.getCurrentUserToken(), new NetworkRequestCallbackUseSingle<SimpleInformationModel>(e, SimpleInformationModel.class));
            }
        });
    }
}
