/*
 * Dagger factory that creates a HospitalRecordsPresenter from a HospitalizedApi provider and then
 * runs the given members injector on it. Each get returns a new presenter, since nothing here
 * caches the result. The component passes a no-op injector, so injection adds nothing after
 * construction.
 */
package com.health.patient.hospitalized.record;

import com.seldavio.http.HospitalizedApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HospitalRecordsPresenter_Factory
    implements Factory<HospitalRecordsPresenter> {
  private final MembersInjector<HospitalRecordsPresenter>
      hospitalRecordsPresenterMembersInjector;

  private final Provider<HospitalizedApi> hospitalizedApiProvider;

  public HospitalRecordsPresenter_Factory(
      MembersInjector<HospitalRecordsPresenter> hospitalRecordsPresenterMembersInjector,
      Provider<HospitalizedApi> hospitalizedApiProvider) {
    assert hospitalRecordsPresenterMembersInjector != null;
    this.hospitalRecordsPresenterMembersInjector = hospitalRecordsPresenterMembersInjector;
    assert hospitalizedApiProvider != null;
    this.hospitalizedApiProvider = hospitalizedApiProvider;
  }

  @Override
  public HospitalRecordsPresenter get() {
    // The API is fetched from its provider on every get. The component's provider is cached, so
    // these presenters share one API instance.
    return MembersInjectors.injectMembers(
        hospitalRecordsPresenterMembersInjector,
        new HospitalRecordsPresenter(hospitalizedApiProvider.get()));
  }

  public static Factory<HospitalRecordsPresenter> create(
      MembersInjector<HospitalRecordsPresenter> hospitalRecordsPresenterMembersInjector,
      Provider<HospitalizedApi> hospitalizedApiProvider) {
    return new HospitalRecordsPresenter_Factory(
        hospitalRecordsPresenterMembersInjector, hospitalizedApiProvider);
  }
}
