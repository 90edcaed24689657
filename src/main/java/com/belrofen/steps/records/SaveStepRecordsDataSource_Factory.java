/*
 * Dagger factory that builds a new SaveStepRecordsDataSource on every get(), using the
 * HealthToolsApi taken from its provider at that moment.
 */
package com.belrofen.steps.records;

import com.seldavio.http.HealthToolsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveStepRecordsDataSource_Factory implements Factory<SaveStepRecordsDataSource> {
  private final Provider<HealthToolsApi> healthToolsApiProvider;

  public SaveStepRecordsDataSource_Factory(Provider<HealthToolsApi> healthToolsApiProvider) {
    // This check only runs when assertions are enabled at runtime.
    assert healthToolsApiProvider != null;
    this.healthToolsApiProvider = healthToolsApiProvider;
  }

  @Override
  public SaveStepRecordsDataSource get() {
    return new SaveStepRecordsDataSource(healthToolsApiProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<SaveStepRecordsDataSource> create(
      Provider<HealthToolsApi> healthToolsApiProvider) {
    return new SaveStepRecordsDataSource_Factory(healthToolsApiProvider);
  }
}
