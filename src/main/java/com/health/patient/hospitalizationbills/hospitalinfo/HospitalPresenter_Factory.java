/*
 * Provides HospitalPresenter instances for dependency injection: each get builds a presenter from
 * the provided Context, then runs the members injector on it before returning it.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HospitalPresenter_Factory implements Factory<HospitalPresenter> {
  private final MembersInjector<HospitalPresenter> hospitalPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public HospitalPresenter_Factory(
      MembersInjector<HospitalPresenter> hospitalPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null argument
    // fails later, when get is called.
    assert hospitalPresenterMembersInjector != null;
    this.hospitalPresenterMembersInjector = hospitalPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HospitalPresenter get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the constructor runs and creates the data source.
    return MembersInjectors.injectMembers(
        hospitalPresenterMembersInjector, new HospitalPresenter(contextProvider.get()));
  }

  public static Factory<HospitalPresenter> create(
      MembersInjector<HospitalPresenter> hospitalPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new HospitalPresenter_Factory(hospitalPresenterMembersInjector, contextProvider);
  }
}
