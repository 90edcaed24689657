/*
 * Writes a presenter from the given provider into SearchInChargeDoctorsActivity.presenter.
 * DaggerSearchInChargeDoctorsComponent creates this injector and calls injectMembers from its
 * inject method.
 */
package com.health.patient.binhai;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchInChargeDoctorsActivity_MembersInjector
        implements MembersInjector<SearchInChargeDoctorsActivity> {
  private final Provider<SearchInChargeDoctorsPresenter> presenterProvider;

  public SearchInChargeDoctorsActivity_MembersInjector(Provider<SearchInChargeDoctorsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchInChargeDoctorsActivity> create(Provider<SearchInChargeDoctorsPresenter> presenterProvider) {
    return new SearchInChargeDoctorsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchInChargeDoctorsActivity instance) {
    // A null activity fails here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's unscoped provider, each injection gets a newly built presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field from a provider, without needing an injector instance.
   */
  public static void injectPresenter(SearchInChargeDoctorsActivity instance, Provider<SearchInChargeDoctorsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
