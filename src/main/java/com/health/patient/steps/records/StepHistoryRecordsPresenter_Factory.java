/*
 * Builds a StepHistoryRecordsPresenter on every get. It takes the API and context from their
 * providers, calls the constructor, then runs the members injector over the result. The component
 * passes DoubleCheck providers, so repeated gets share one API and one context while each
 * presenter is new. The assertions check all three dependencies for null, but only when assertions
 * are enabled.
 */
package com.health.patient.steps.records;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StepHistoryRecordsPresenter_Factory
    implements Factory<StepHistoryRecordsPresenter> {
  private final MembersInjector<StepHistoryRecordsPresenter>
      stepHistoryRecordsPresenterMembersInjector;

  private final Provider<HealthToolsApi> healthToolsApiProvider;

  private final Provider<Context> contextProvider;

  public StepHistoryRecordsPresenter_Factory(
      MembersInjector<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterMembersInjector,
      Provider<HealthToolsApi> healthToolsApiProvider,
      Provider<Context> contextProvider) {
    assert stepHistoryRecordsPresenterMembersInjector != null;
    this.stepHistoryRecordsPresenterMembersInjector = stepHistoryRecordsPresenterMembersInjector;
    assert healthToolsApiProvider != null;
    this.healthToolsApiProvider = healthToolsApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StepHistoryRecordsPresenter get() {
    // Applies the members injector to the new presenter and returns it. With the no-op injector
    // the component supplies, the presenter comes back unchanged.
    return MembersInjectors.injectMembers(
        stepHistoryRecordsPresenterMembersInjector,
        new StepHistoryRecordsPresenter(healthToolsApiProvider.get(), contextProvider.get()));
  }

  public static Factory<StepHistoryRecordsPresenter> create(
      MembersInjector<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterMembersInjector,
      Provider<HealthToolsApi> healthToolsApiProvider,
      Provider<Context> contextProvider) {
    return new StepHistoryRecordsPresenter_Factory(
        stepHistoryRecordsPresenterMembersInjector, healthToolsApiProvider, contextProvider);
  }
}
