/*
 * Sets HealthCardListActivity's presenter field from a provider, which is how the Dagger component
 * carries out inject. injectMembers rejects a null activity with NullPointerException, then
 * assigns a value newly obtained from the provider. injectPresenter does the same assignment
 * statically without the null check. Because the field is written directly, presenter must stay
 * non-private and in this package.
 */
package com.health.patient.healthcard.list;

import com.health.patient.helper.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCardListActivity_MembersInjector implements MembersInjector<HealthCardListActivity> {
  private final Provider<Presenter<HealthCardListBean>> presenterProvider;

  public HealthCardListActivity_MembersInjector(Provider<Presenter<HealthCardListBean>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCardListActivity> create(Provider<Presenter<HealthCardListBean>> presenterProvider) {  
      return new HealthCardListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HealthCardListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HealthCardListActivity instance, Provider<Presenter<HealthCardListBean>> presenterProvider) {  
      instance.presenter = presenterProvider.get();
  }
}
