/*
 * Fetches the signed-in user's patient information as an RxJava Single by wrapping a
 * callback-style HTTP request in Single.create, using the uid and token stored in shared
 * preferences.
 */
package com.health.patient.tabmine;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;
import com.evtario.patientbase.bean.PatientInfoModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

public class MineInteractorImpl implements MineContract.DataSource {
    private final EvtarioHttpRequestUtil mRequest;

    public MineInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<PatientInfoModel> getPatient() {
        return Single.create(new SingleOnSubscribe<PatientInfoModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<PatientInfoModel> emitter) throws Exception {
                // Runs once per subscription, and the uid and token are read at that moment, so
                // each subscriber sends a fresh request with the current credentials; the emitter
                // goes to the callback together with the model class.
                mRequest.doGetPatientInfo("self",AppSharedPreferencesHelper.getCurrentUid(),AppSharedPreferencesHelper.getCurrentUserToken(),new NetworkRequestCallbackUseSingle(emitter,PatientInfoModel.class));
            }
        });
    }
}
