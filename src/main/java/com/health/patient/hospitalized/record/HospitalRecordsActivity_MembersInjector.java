/*
 * Sets the activity's hospitalRecordsPresenter field from a presenter provider. The field is
 * written directly, so it must be reachable from this package.
 */
package com.health.patient.hospitalized.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalRecordsActivity_MembersInjector
    implements MembersInjector<HospitalRecordsActivity> {
  private final Provider<HospitalRecordsPresenter> hospitalRecordsPresenterProvider;

  public HospitalRecordsActivity_MembersInjector(
      Provider<HospitalRecordsPresenter> hospitalRecordsPresenterProvider) {
    assert hospitalRecordsPresenterProvider != null;
    this.hospitalRecordsPresenterProvider = hospitalRecordsPresenterProvider;
  }

  public static MembersInjector<HospitalRecordsActivity> create(
      Provider<HospitalRecordsPresenter> hospitalRecordsPresenterProvider) {
    return new HospitalRecordsActivity_MembersInjector(hospitalRecordsPresenterProvider);
  }

  @Override
  public void injectMembers(HospitalRecordsActivity instance) {
    // Injecting into null throws NullPointerException. Otherwise a fresh get from the provider is
    // stored, and under the shown component that is a new presenter on each call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.hospitalRecordsPresenter = hospitalRecordsPresenterProvider.get();
  }

  /**
   * Static variant that makes the same assignment for a given instance and provider, without the
   * null check.
   */
  public static void injectHospitalRecordsPresenter(
      HospitalRecordsActivity instance,
      Provider<HospitalRecordsPresenter> hospitalRecordsPresenterProvider) {
    instance.hospitalRecordsPresenter = hospitalRecordsPresenterProvider.get();
  }
}
