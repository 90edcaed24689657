/*
 * Creates a new StepHistoryRecordsDataSource on every get and asks the provider for the API each
 * time. create is the static entry point and takes that provider, which the assertion requires to
 * be non-null when assertions are enabled.
 */
package com.health.patient.steps.records;

import com.seldavio.http.HealthToolsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepHistoryRecordsDataSource_Factory implements Factory<StepHistoryRecordsDataSource> {
  private final Provider<HealthToolsApi> healthToolsApiProvider;

  public StepHistoryRecordsDataSource_Factory(Provider<HealthToolsApi> healthToolsApiProvider) {
    assert healthToolsApiProvider != null;
    this.healthToolsApiProvider = healthToolsApiProvider;
  }

  @Override
  public StepHistoryRecordsDataSource get() {
    return new StepHistoryRecordsDataSource(healthToolsApiProvider.get());
  }

  public static Factory<StepHistoryRecordsDataSource> create(Provider<HealthToolsApi> healthToolsApiProvider) {
    return new StepHistoryRecordsDataSource_Factory(healthToolsApiProvider);
  }
}
