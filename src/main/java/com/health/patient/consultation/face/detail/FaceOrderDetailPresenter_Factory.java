/*
 * Supplies FaceOrderDetailPresenter instances on demand. get() constructs a presenter from the
 * provider's API object and then runs the given members injector on it before returning it. The
 * components shown in this package pass a no-op injector, so the constructor does all the setup.
 */
package com.health.patient.consultation.face.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceOrderDetailPresenter_Factory
    implements Factory<FaceOrderDetailPresenter> {
  /**
   * This runs after construction; with MembersInjectors.noOp() it leaves the presenter unchanged.
   */
  private final MembersInjector<FaceOrderDetailPresenter> faceOrderDetailPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceOrderDetailPresenter_Factory(
      MembersInjector<FaceOrderDetailPresenter> faceOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert faceOrderDetailPresenterMembersInjector != null;
    this.faceOrderDetailPresenterMembersInjector = faceOrderDetailPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceOrderDetailPresenter get() {
    // injectMembers returns the same instance it was given, so the caller receives the constructed
    // presenter after any field injection has run.
    return MembersInjectors.injectMembers(
        faceOrderDetailPresenterMembersInjector,
        new FaceOrderDetailPresenter(binHaiMembershipApiProvider.get()));
  }

  /**
   * Used by the components with a no-op injector and the shared, memoised API provider.
   */
  public static Factory<FaceOrderDetailPresenter> create(
      MembersInjector<FaceOrderDetailPresenter> faceOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceOrderDetailPresenter_Factory(
        faceOrderDetailPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
