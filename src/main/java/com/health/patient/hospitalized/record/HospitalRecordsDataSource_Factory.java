/*
 * Dagger factory for HospitalRecordsDataSource. Each get asks the provider for a HospitalizedApi
 * and builds a new data source around it. The provider must be non-null, which the constructor
 * asserts when assertions are enabled.
 */
package com.health.patient.hospitalized.record;

import com.seldavio.http.HospitalizedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HospitalRecordsDataSource_Factory
    implements Factory<HospitalRecordsDataSource> {
  private final Provider<HospitalizedApi> hospitalizedApiProvider;

  public HospitalRecordsDataSource_Factory(Provider<HospitalizedApi> hospitalizedApiProvider) {
    assert hospitalizedApiProvider != null;
    this.hospitalizedApiProvider = hospitalizedApiProvider;
  }

  @Override
  public HospitalRecordsDataSource get() {
    return new HospitalRecordsDataSource(hospitalizedApiProvider.get());
  }

  public static Factory<HospitalRecordsDataSource> create(
      Provider<HospitalizedApi> hospitalizedApiProvider) {
    return new HospitalRecordsDataSource_Factory(hospitalizedApiProvider);
  }
}
