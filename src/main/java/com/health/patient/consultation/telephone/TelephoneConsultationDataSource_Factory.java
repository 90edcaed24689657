/*
 * Dagger factory that builds a new TelephoneConsultationDataSource on every get call, using the
 * API the provider returns at that moment.
 */
package com.health.patient.consultation.telephone;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephoneConsultationDataSource_Factory implements Factory<TelephoneConsultationDataSource> {
    private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

    public TelephoneConsultationDataSource_Factory(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider surfaces
        // as an exception in get.
        assert binHaiMembershipApiProvider != null;
        this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    }

    @Override
    public TelephoneConsultationDataSource get() {
        return new TelephoneConsultationDataSource(binHaiMembershipApiProvider.get());
    }

    public static Factory<TelephoneConsultationDataSource> create(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        return new TelephoneConsultationDataSource_Factory(binHaiMembershipApiProvider);
    }
}
