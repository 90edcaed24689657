/*
 * Dagger factory that builds a FaceConsultationPresenter from a provided membership API. It then
 * runs the members injector over that presenter, so constructor injection happens before any field
 * or method injection.
 */
package com.health.patient.consultation.face;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceConsultationPresenter_Factory implements Factory<FaceConsultationPresenter> {
  private final MembersInjector<FaceConsultationPresenter>
      faceConsultationPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceConsultationPresenter_Factory(
      MembersInjector<FaceConsultationPresenter> faceConsultationPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert faceConsultationPresenterMembersInjector != null;
    this.faceConsultationPresenterMembersInjector = faceConsultationPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceConsultationPresenter get() {
    // Construction comes first, then injectMembers, which returns the same presenter; each get
    // call yields a new presenter.
    return MembersInjectors.injectMembers(
        faceConsultationPresenterMembersInjector,
        new FaceConsultationPresenter(binHaiMembershipApiProvider.get()));
  }

  /**
   * Static entry point that generated components use instead of the constructor.
   */
  public static Factory<FaceConsultationPresenter> create(
      MembersInjector<FaceConsultationPresenter> faceConsultationPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceConsultationPresenter_Factory(
        faceConsultationPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
