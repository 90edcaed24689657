/*
 * Creates ImageTextGenerateOrderPresenter instances for dependency injection. Each get() asks the
 * providers for a context and an API, constructs a new presenter, and then passes it through the
 * members injector before returning it. create is a static shortcut to the constructor with the
 * same three arguments.
 */
package com.health.patient.consultation.imagetext.confirm;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageTextGenerateOrderPresenter_Factory implements Factory<ImageTextGenerateOrderPresenter> {
  private final MembersInjector<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextGenerateOrderPresenter_Factory(
      MembersInjector<ImageTextGenerateOrderPresenter>
          imageTextGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert imageTextGenerateOrderPresenterMembersInjector != null;
    this.imageTextGenerateOrderPresenterMembersInjector =
        imageTextGenerateOrderPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextGenerateOrderPresenter get() {
    // Nothing is cached: every call builds a separate presenter, and injectMembers returns that
    // same instance after its fields are filled.
    return MembersInjectors.injectMembers(
        imageTextGenerateOrderPresenterMembersInjector,
        new ImageTextGenerateOrderPresenter(contextProvider.get(), binHaiMembershipApiProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns the factory behind
   * the Factory interface.
   */
  public static Factory<ImageTextGenerateOrderPresenter> create(
      MembersInjector<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextGenerateOrderPresenter_Factory(
        imageTextGenerateOrderPresenterMembersInjector, contextProvider, binHaiMembershipApiProvider);
  }
}
