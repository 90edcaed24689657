/*
 * Dagger factory for the presenter. Each get() constructs a new presenter from the current Context
 * and HealthToolsApi provided. It then runs the members injector over that instance before
 * returning it, so any injected fields are filled after the constructor runs.
 */
package com.belrofen.steps.records;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveStepRecordsPresenter_Factory implements Factory<SaveStepRecordsPresenter> {
  private final MembersInjector<SaveStepRecordsPresenter> saveStepRecordsPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<HealthToolsApi> healthToolsApiProvider;

  public SaveStepRecordsPresenter_Factory(
      MembersInjector<SaveStepRecordsPresenter> saveStepRecordsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<HealthToolsApi> healthToolsApiProvider) {
    // These asserts only run when assertions are enabled.
    assert saveStepRecordsPresenterMembersInjector != null;
    this.saveStepRecordsPresenterMembersInjector = saveStepRecordsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert healthToolsApiProvider != null;
    this.healthToolsApiProvider = healthToolsApiProvider;
  }

  @Override
  public SaveStepRecordsPresenter get() {
    // injectMembers applies field and method injection to the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        saveStepRecordsPresenterMembersInjector,
        new SaveStepRecordsPresenter(contextProvider.get(), healthToolsApiProvider.get()));
  }

  /**
   * Static entry point that bundles the injector and the two providers into a new factory.
   */
  public static Factory<SaveStepRecordsPresenter> create(
      MembersInjector<SaveStepRecordsPresenter> saveStepRecordsPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<HealthToolsApi> healthToolsApiProvider) {
    return new SaveStepRecordsPresenter_Factory(
        saveStepRecordsPresenterMembersInjector, contextProvider, healthToolsApiProvider);
  }
}
