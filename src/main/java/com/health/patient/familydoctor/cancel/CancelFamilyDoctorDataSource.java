/*
 * Cancels a family-doctor contract over HTTP by wrapping the callback-based request utility in an
 * RxJava Single that yields a SignFamilyDoctorModel.
 */
package com.health.patient.familydoctor.cancel;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.familydoctor.sign.SignFamilyDoctorModel;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class CancelFamilyDoctorDataSource implements CancelFamilyDoctorContract.DataSource<SignFamilyDoctorModel> {

    private final EvtarioHttpRequestUtil requestUtil;

    @Inject
    public CancelFamilyDoctorDataSource(Context context) {
        this.requestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<SignFamilyDoctorModel> cancelFamilyDoctor(final String patientGuid, final String doctorGuid) {
        // Single.create defers the request until subscription, so this call alone sends nothing
        // and each subscribe sends a new request; the current user token is also read at subscribe
        // time, not when the Single is built.
        return Single.create(new SingleOnSubscribe<SignFamilyDoctorModel>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<SignFamilyDoctorModel> e) throws Exception {
                // The emitter and target model class go to the callback, which is how the response
                // reaches the Single's subscriber.
                requestUtil.cancelFamilyDoctorContract(
                        patientGuid,
                        doctorGuid,
                        AppSharedPreferencesHelper.getCurrentUserToken(),
                        new NetworkRequestCallbackUseSingle<>(e, SignFamilyDoctorModel.class));
            }
        });
    }
}
