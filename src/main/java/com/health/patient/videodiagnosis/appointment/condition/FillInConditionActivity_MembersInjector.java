/*
 * Fills the activity's two presenter fields from their providers. injectMembers sets both fields
 * and rejects a null activity with a NullPointerException. The static inject methods each set one
 * field on their own. The asserts in the constructor check the providers only when assertions are
 * enabled at run time, so otherwise a null provider is only found when get is called.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillInConditionActivity_MembersInjector implements MembersInjector<FillInConditionActivity> {
  private final Provider<GetConditionInfoPresenter> getConditionInfoPresenterProvider;
  private final Provider<SaveConditionPresenter> saveConditionPresenterProvider;

  public FillInConditionActivity_MembersInjector(Provider<GetConditionInfoPresenter> getConditionInfoPresenterProvider, Provider<SaveConditionPresenter> saveConditionPresenterProvider) {
    assert getConditionInfoPresenterProvider != null;
    this.getConditionInfoPresenterProvider = getConditionInfoPresenterProvider;
    assert saveConditionPresenterProvider != null;
    this.saveConditionPresenterProvider = saveConditionPresenterProvider;
  }

  public static MembersInjector<FillInConditionActivity> create(Provider<GetConditionInfoPresenter> getConditionInfoPresenterProvider, Provider<SaveConditionPresenter> saveConditionPresenterProvider) {
      return new FillInConditionActivity_MembersInjector(getConditionInfoPresenterProvider, saveConditionPresenterProvider);
  }

  @Override
  public void injectMembers(FillInConditionActivity instance) {
    // Checks before either field is written, so a null activity never gets one presenter without
    // the other.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getConditionInfoPresenter = getConditionInfoPresenterProvider.get();
    instance.saveConditionPresenter = saveConditionPresenterProvider.get();
  }

  public static void injectGetConditionInfoPresenter(FillInConditionActivity instance, Provider<GetConditionInfoPresenter> getConditionInfoPresenterProvider) {
    instance.getConditionInfoPresenter = getConditionInfoPresenterProvider.get();
  }

  public static void injectSaveConditionPresenter(FillInConditionActivity instance, Provider<SaveConditionPresenter> saveConditionPresenterProvider) {
    instance.saveConditionPresenter = saveConditionPresenterProvider.get();
  }
}
