/*
 * Fills the activity's injected presenter field from a Provider. The component creates this
 * injector once with the presenter provider and calls injectMembers from inject.
 */
package com.health.patient.boxexamination;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxExaminationActivity_MembersInjector
    implements MembersInjector<BoxExaminationActivity> {
  private final Provider<Presenter> presenterProvider;

  public BoxExaminationActivity_MembersInjector(Provider<Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoxExaminationActivity> create(
      Provider<Presenter> presenterProvider) {
    return new BoxExaminationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BoxExaminationActivity instance) {
    // A null activity is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with Presenter_Factory, this builds a new Presenter every
    // time.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field without the null check.
   */
  public static void injectPresenter(
      BoxExaminationActivity instance, Provider<Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
