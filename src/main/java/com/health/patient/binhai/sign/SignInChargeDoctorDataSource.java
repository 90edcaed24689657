/*
 * Turns the callback-style membership API into an RxJava Single: subscribing issues one
 * signInChargeDoctor call, and that call's callback is given the emitter so it can deliver the
 * result.
 */
package com.health.patient.binhai.sign;

import com.seldavio.http.BinHaiMembershipApi;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class SignInChargeDoctorDataSource implements SignInChargeDoctorContract.DataSource {
    private final BinHaiMembershipApi binHaiMembershipApi;

    @Inject
    public SignInChargeDoctorDataSource(BinHaiMembershipApi binHaiMembershipApi) {
        this.binHaiMembershipApi = binHaiMembershipApi;
    }

    @Override
    public Single<SignInChargeDoctorModel> signInChargeDoctor(final String doctorGuid, final String membershipCardId, final String rightId) {
        // Single.create defers the call, so nothing is sent until someone subscribes, and each
        // subscription sends its own request.
        return Single.create(new SingleOnSubscribe<SignInChargeDoctorModel>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<SignInChargeDoctorModel> e) throws Exception {

                // The third argument reaches the API as rightId while the contract calls it
                // uniqueId; the doctor GUID is also handed to the callback so it can tag the
                // parsed model.
                binHaiMembershipApi.signInChargeDoctor(doctorGuid, membershipCardId, rightId, new SignInChargeDoctorCallback(doctorGuid, e, SignInChargeDoctorModel.class));
            }
        });
    }
}
