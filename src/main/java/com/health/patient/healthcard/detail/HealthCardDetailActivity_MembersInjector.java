/*
 * Fills the presenter field of HealthCardDetailActivity from a provider. injectMembers rejects a
 * null activity with a NullPointerException. The static injectPresenter makes no such check and
 * simply assigns whatever the provider returns.
 */
package com.health.patient.healthcard.detail;

import com.health.patient.helper.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCardDetailActivity_MembersInjector implements MembersInjector<HealthCardDetailActivity> {
  private final Provider<Presenter<HealthCardDetailResult>> presenterProvider;

  public HealthCardDetailActivity_MembersInjector(Provider<Presenter<HealthCardDetailResult>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCardDetailActivity> create(Provider<Presenter<HealthCardDetailResult>> presenterProvider) {  
    return new HealthCardDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HealthCardDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called anew on every injection rather than once when this injector is built.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(HealthCardDetailActivity instance, Provider<Presenter<HealthCardDetailResult>> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
