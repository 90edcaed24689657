/*
 * Dagger factory for CancelFamilyDoctorPresenter. get constructs the presenter from the provided
 * Context, then applies the members injector to the new instance before returning it.
 */
package com.health.patient.familydoctor.cancel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelFamilyDoctorPresenter_Factory implements Factory<CancelFamilyDoctorPresenter> {
  private final MembersInjector<CancelFamilyDoctorPresenter> cancelFamilyDoctorPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public CancelFamilyDoctorPresenter_Factory(
      MembersInjector<CancelFamilyDoctorPresenter> cancelFamilyDoctorPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, in get.
    assert cancelFamilyDoctorPresenterMembersInjector != null;
    this.cancelFamilyDoctorPresenterMembersInjector = cancelFamilyDoctorPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CancelFamilyDoctorPresenter get() {
    // Constructor injection runs first and member injection second, so injected fields are set
    // only after the constructor has finished.
    return MembersInjectors.injectMembers(
        cancelFamilyDoctorPresenterMembersInjector,
        new CancelFamilyDoctorPresenter(contextProvider.get()));
  }

  public static Factory<CancelFamilyDoctorPresenter> create(
      MembersInjector<CancelFamilyDoctorPresenter>
          cancelFamilyDoctorPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new CancelFamilyDoctorPresenter_Factory(
        cancelFamilyDoctorPresenterMembersInjector, contextProvider);
  }
}
