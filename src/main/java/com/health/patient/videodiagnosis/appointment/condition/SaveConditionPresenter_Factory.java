/*
 * Dagger factory for SaveConditionPresenter. get takes a Context and a rest client from their
 * providers, constructs a new presenter with them, applies the members injector and returns it.
 * create is the static entry that wraps the injector and both providers.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;

import com.seldavio.http.EvtarioRestClientUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveConditionPresenter_Factory implements Factory<SaveConditionPresenter> {
  private final MembersInjector<SaveConditionPresenter> saveConditionPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EvtarioRestClientUtil> restClientUtilProvider;

  public SaveConditionPresenter_Factory(
      MembersInjector<SaveConditionPresenter> saveConditionPresenterMembersInjector, Provider<Context> contextProvider, Provider<EvtarioRestClientUtil> restClientUtilProvider) {  
    // These null checks run only when assertions are enabled.
    assert saveConditionPresenterMembersInjector != null;
    this.saveConditionPresenterMembersInjector = saveConditionPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert restClientUtilProvider != null;
    this.restClientUtilProvider = restClientUtilProvider;
  }

  @Override
  public SaveConditionPresenter get() {  
    // The constructor gets the context and client before member injection runs, so fields set by
    // the injector are not available inside it.
    return MembersInjectors.injectMembers(
        saveConditionPresenterMembersInjector, new SaveConditionPresenter(contextProvider.get(), restClientUtilProvider.get()));
  }

  public static Factory<SaveConditionPresenter> create(
      MembersInjector<SaveConditionPresenter> saveConditionPresenterMembersInjector, Provider<Context> contextProvider, Provider<EvtarioRestClientUtil> restClientUtilProvider) {  
    return new SaveConditionPresenter_Factory(saveConditionPresenterMembersInjector, contextProvider, restClientUtilProvider);
  }
}
