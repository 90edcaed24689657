/*
 * Supplies ImageTextOrderDetailPresenter instances to Dagger. Each get() builds a new presenter
 * from the API provider's current value, then runs the members injector on it before returning it.
 * create is the static entry point that wraps both dependencies in a factory.
 */
package com.health.patient.consultation.imagetext.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageTextOrderDetailPresenter_Factory implements Factory<ImageTextOrderDetailPresenter> {
  private final MembersInjector<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextOrderDetailPresenter_Factory(
      MembersInjector<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null dependencies are
    // accepted without a check.
    assert imageTextOrderDetailPresenterMembersInjector != null;
    this.imageTextOrderDetailPresenterMembersInjector = imageTextOrderDetailPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextOrderDetailPresenter get() {
    // Constructor injection happens first and members injection second, so injected fields and
    // methods are in place by the time get returns.
    return MembersInjectors.injectMembers(
        imageTextOrderDetailPresenterMembersInjector,
        new ImageTextOrderDetailPresenter(binHaiMembershipApiProvider.get()));
  }

  public static Factory<ImageTextOrderDetailPresenter> create(
      MembersInjector<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextOrderDetailPresenter_Factory(
        imageTextOrderDetailPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
