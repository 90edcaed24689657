/*
 * Factory whose every get() builds a new FaceConfirmOrderDataSource around the API instance its
 * provider returns.
 */
package com.health.patient.consultation.face.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceConfirmOrderDataSource_Factory implements Factory<FaceConfirmOrderDataSource> {
    private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

    public FaceConfirmOrderDataSource_Factory(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        // Checked only when assertions are enabled. Without them, a null provider fails on the
        // first get().
        assert binHaiMembershipApiProvider != null;
        this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    }

    @Override
    public FaceConfirmOrderDataSource get() {
        return new FaceConfirmOrderDataSource(binHaiMembershipApiProvider.get());
    }

    public static Factory<FaceConfirmOrderDataSource> create(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        return new FaceConfirmOrderDataSource_Factory(binHaiMembershipApiProvider);
    }
}
