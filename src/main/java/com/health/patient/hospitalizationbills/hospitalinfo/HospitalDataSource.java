/*
 * Fetches hospitalization info for one in-patient number as an RxJava Single, backed by an HTTP
 * helper built from the injected Context.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import javax.inject.Inject;

public class HospitalDataSource implements HospitalContract.DataSource<HospitalInfo> {
    private final EvtarioHttpRequestUtil requestUtil;

    @Inject
    public HospitalDataSource(Context context){
        requestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public Single<HospitalInfo> getHospitalizedInfo(final String inPatientNo) {
        return Single.create(new SingleOnSubscribe<HospitalInfo>() {
            @Override
            public void subscribe(SingleEmitter<HospitalInfo> emitter) throws Exception {
                requestUtil.getHospitalizedInfoQrcode(inPatientNo,
                        AppSharedPreferencesHelper.getCurrentUserToken(),new NetworkRequestCallbackUseSingle<HospitalInfo>(emitter, HospitalInfo.class));
            }
        });
    }
}
