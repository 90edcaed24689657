/*
 * Fetches registration details by ID and type through RegistrationApi and wraps the callback-based
 * call in a Single of RegistrationModel; the request is sent only on subscription.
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

public class RegistrationDetailsDataSource implements
        RegistrationDetailsContract.DataSource<RegistrationModel> {

    /**
     * Has the same name and value as the constant in RegistrationDetailsContract.DataSource;
     * inside this class the name resolves to this field, which hides the inherited one.
     */
    public static final String PROTOCOL_TYPE_PAYMENT_SUCCESSFUL = "2";

    private final RegistrationApi registrationApi;

    @Inject
    public RegistrationDetailsDataSource(RegistrationApi registrationApi) {
        this.registrationApi = registrationApi;
    }

    @Override
    public Single<RegistrationModel> getRegistrationDetails(final String registrationId,
            final String type) {
        return Single.create(new SingleOnSubscribe<RegistrationModel>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<RegistrationModel> e) {
                // Read on each subscription, so a resubscribe uses whatever token is current at
                // that moment.
                String token = AppSharedPreferencesHelper.getCurrentUserToken();
                NetworkRequestCallbackUseSingle<RegistrationModel> networkCallback =
                        new NetworkRequestCallbackUseSingle<>(e, RegistrationModel.class);
                // type is passed through unchanged; this method validates neither the ID nor the
                // type.
                registrationApi
                        .getMyRegistrationDetailV2(registrationId, type, token, networkCallback);
            }
        });
    }
}
