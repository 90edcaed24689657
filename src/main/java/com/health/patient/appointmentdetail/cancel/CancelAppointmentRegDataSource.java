/*
 * Cancels a registration through RegistrationApi by wrapping the callback-style call in an RxJava
 * Single whose success value is a String; nothing is sent until the Single is subscribed.
 */
package com.health.patient.appointmentdetail.cancel;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentdetail.RegistrationApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class CancelAppointmentRegDataSource implements
        CancelAppointmentRegContract.DataSource<String> {

    private final RegistrationApi registrationApi;

    @Inject
    public CancelAppointmentRegDataSource(RegistrationApi registrationApi) {
        this.registrationApi = registrationApi;
    }

    @Override
    public Single<String> cancelAppointmentReg(final String appointmentId) {
        return Single.create(new SingleOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<String> e) {
                String token = AppSharedPreferencesHelper.getCurrentUserToken();
                // The callback is built around the emitter and String.class, so how the Single
                // succeeds or fails depends on what the API reports through it.
                NetworkRequestCallbackUseSingle<String> networkCallback =
                        new NetworkRequestCallbackUseSingle<>(e, String.class);
                registrationApi.cancelAppointmentRegistration(
                        appointmentId, token, networkCallback);
            }
        });
    }
}
