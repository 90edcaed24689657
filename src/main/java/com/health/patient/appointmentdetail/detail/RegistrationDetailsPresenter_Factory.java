/*
 * Builds RegistrationDetailsPresenter for Dagger. get() takes a RegistrationApi from its provider
 * and constructs a new presenter. It then runs the members injector on that presenter before
 * returning it, so any member injection comes after the constructor. create() is a static
 * equivalent of the constructor, and no instance is cached between calls.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistrationDetailsPresenter_Factory implements Factory<RegistrationDetailsPresenter> {
  private final MembersInjector<RegistrationDetailsPresenter>
      registrationDetailsPresenterMembersInjector;

  private final Provider<RegistrationApi> registrationApiProvider;

  public RegistrationDetailsPresenter_Factory(
      MembersInjector<RegistrationDetailsPresenter> registrationDetailsPresenterMembersInjector,
      Provider<RegistrationApi> registrationApiProvider) {
    // Both asserts only take effect with assertions enabled. Otherwise null dependencies are
    // stored silently and surface when get() runs.
    assert registrationDetailsPresenterMembersInjector != null;
    this.registrationDetailsPresenterMembersInjector =
        registrationDetailsPresenterMembersInjector;
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public RegistrationDetailsPresenter get() {
    // The constructor runs first, with a fresh RegistrationApi from the provider. injectMembers
    // then injects into that same new presenter and returns it, so each get() yields a separate
    // presenter.
    return MembersInjectors.injectMembers(
        registrationDetailsPresenterMembersInjector,
        new RegistrationDetailsPresenter(registrationApiProvider.get()));
  }

  public static Factory<RegistrationDetailsPresenter> create(
      MembersInjector<RegistrationDetailsPresenter> registrationDetailsPresenterMembersInjector,
      Provider<RegistrationApi> registrationApiProvider) {
    return new RegistrationDetailsPresenter_Factory(
        registrationDetailsPresenterMembersInjector, registrationApiProvider);
  }
}
