/*
 * Factory that builds a FaceConfirmOrderPresenter from the provided API on each get(). It then
 * runs the presenter's members injector on the new instance before returning it.
 */
package com.health.patient.consultation.face.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceConfirmOrderPresenter_Factory implements Factory<FaceConfirmOrderPresenter> {
    private final MembersInjector<FaceConfirmOrderPresenter> faceConfirmOrderPresenterMembersInjector;
    private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

    public FaceConfirmOrderPresenter_Factory(MembersInjector<FaceConfirmOrderPresenter> faceConfirmOrderPresenterMembersInjector, Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        assert faceConfirmOrderPresenterMembersInjector != null;
        this.faceConfirmOrderPresenterMembersInjector = faceConfirmOrderPresenterMembersInjector;
        assert binHaiMembershipApiProvider != null;
        this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    }

    @Override
    public FaceConfirmOrderPresenter get() {
        // Members are injected after the constructor returns, so the constructor cannot rely on
        // any field-injected value.
        return MembersInjectors.injectMembers(faceConfirmOrderPresenterMembersInjector, new FaceConfirmOrderPresenter(binHaiMembershipApiProvider.get()));
    }

    public static Factory<FaceConfirmOrderPresenter> create(MembersInjector<FaceConfirmOrderPresenter> faceConfirmOrderPresenterMembersInjector, Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        return new FaceConfirmOrderPresenter_Factory(faceConfirmOrderPresenterMembersInjector, binHaiMembershipApiProvider);
    }
}
