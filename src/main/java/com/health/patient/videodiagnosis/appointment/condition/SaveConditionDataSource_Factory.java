/*
 * Dagger factory for SaveConditionDataSource: get builds a new data source from the rest client
 * the provider returns, and create wraps that provider. No members injector is involved.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.seldavio.http.EvtarioRestClientUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveConditionDataSource_Factory implements Factory<SaveConditionDataSource> {
  private final Provider<EvtarioRestClientUtil> restClientProvider;

  public SaveConditionDataSource_Factory(Provider<EvtarioRestClientUtil> restClientProvider) {  
    // Checked only when assertions are enabled.
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SaveConditionDataSource get() {  
    return new SaveConditionDataSource(restClientProvider.get());
  }

  public static Factory<SaveConditionDataSource> create(Provider<EvtarioRestClientUtil> restClientProvider) {  
    return new SaveConditionDataSource_Factory(restClientProvider);
  }
}
