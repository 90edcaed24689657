/*
 * Supplies ImageTextConfirmOrderPresenter for injection. get constructs a presenter with the API
 * taken from the provider, then runs the members injector on it before returning it. Both the
 * injector and the provider are fixed when the factory is made through create.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageTextConfirmOrderPresenter_Factory
    implements Factory<ImageTextConfirmOrderPresenter> {
  private final MembersInjector<ImageTextConfirmOrderPresenter>
      imageTextConfirmOrderPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextConfirmOrderPresenter_Factory(
      MembersInjector<ImageTextConfirmOrderPresenter> imageTextConfirmOrderPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert imageTextConfirmOrderPresenterMembersInjector != null;
    this.imageTextConfirmOrderPresenterMembersInjector =
        imageTextConfirmOrderPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextConfirmOrderPresenter get() {
    // Construction comes before member injection, so any injected fields are set on top of what
    // the constructor did; with the noOp injector the component passes, the presenter is returned
    // as built.
    return MembersInjectors.injectMembers(
        imageTextConfirmOrderPresenterMembersInjector,
        new ImageTextConfirmOrderPresenter(binHaiMembershipApiProvider.get()));
  }

  /**
   * Static entry point used by the component, and each get on the returned factory makes a new
   * presenter with no caching.
   */
  public static Factory<ImageTextConfirmOrderPresenter> create(
      MembersInjector<ImageTextConfirmOrderPresenter> imageTextConfirmOrderPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextConfirmOrderPresenter_Factory(
        imageTextConfirmOrderPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
