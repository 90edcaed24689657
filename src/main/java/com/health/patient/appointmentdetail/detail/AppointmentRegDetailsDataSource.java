/*
 * Fetches appointment registration details through RegistrationApi and exposes them as a Single of
 * RegistrationModel; the request is sent only when the Single is subscribed.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentdetail.RegistrationApi;
import com.evtario.mvp.base.NetworkRequestCallbackUseSingle;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class AppointmentRegDetailsDataSource implements
        AppointmentRegDetailsContract.DataSource<RegistrationModel> {

    private final RegistrationApi registrationApi;

    @Inject
    public AppointmentRegDetailsDataSource(RegistrationApi registrationApi) {
        this.registrationApi = registrationApi;
    }

    @Override
    public Single<RegistrationModel> getAppointmentRegDetails(final String appointmentId) {
        return Single.create(new SingleOnSubscribe<RegistrationModel>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<RegistrationModel> e) {
                String token = AppSharedPreferencesHelper.getCurrentUserToken();
                // Passing RegistrationModel.class ties the callback's result type to the Single's
                // type.
                NetworkRequestCallbackUseSingle<RegistrationModel> networkCallback =
                        new NetworkRequestCallbackUseSingle<>(e, RegistrationModel.class);
                // Calls the V2 detail endpoint with the ID, the token and the callback.
                registrationApi.getRegisterAppointmentDetailV2(appointmentId, token, networkCallback);
            }
        });
    }
}
