/*
 * Fills AppointmentListActivity.presenter from a provider. injectMembers rejects a null activity
 * with NullPointerException before assigning. The static injectPresenter assigns the same field
 * without that null check. Each call takes a presenter from the provider, so scoping is up to that
 * provider.
 */
package com.health.patient.appointmentlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentListActivity_MembersInjector
    implements MembersInjector<AppointmentListActivity> {
  private final Provider<Presenter> presenterProvider;

  public AppointmentListActivity_MembersInjector(Provider<Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentListActivity> create(
      Provider<Presenter> presenterProvider) {
    return new AppointmentListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because presenter has no access modifier and this class is in the
    // same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AppointmentListActivity instance, Provider<Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
