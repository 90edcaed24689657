/*
 * Supplies DiseaseOrderAdapter instances for dependency injection. Each get() builds a new adapter
 * from the Context its provider returns, then runs the members injector on it before handing it
 * back.
 */
package com.health.patient.networkhospital.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiseaseOrderAdapter_Factory implements Factory<DiseaseOrderAdapter> {
  private final MembersInjector<DiseaseOrderAdapter> diseaseOrderAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public DiseaseOrderAdapter_Factory(
      MembersInjector<DiseaseOrderAdapter> diseaseOrderAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert diseaseOrderAdapterMembersInjector != null;
    this.diseaseOrderAdapterMembersInjector = diseaseOrderAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiseaseOrderAdapter get() {
    // No caching happens here, so every call returns a fresh adapter.
    return MembersInjectors.injectMembers(
        diseaseOrderAdapterMembersInjector, new DiseaseOrderAdapter(contextProvider.get()));
  }

  public static Factory<DiseaseOrderAdapter> create(
      MembersInjector<DiseaseOrderAdapter> diseaseOrderAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new DiseaseOrderAdapter_Factory(diseaseOrderAdapterMembersInjector, contextProvider);
  }
}
