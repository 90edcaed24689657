/*
 * Sets the activity's presenter field from a presenter provider. injectMembers rejects a null
 * activity with a NullPointerException and otherwise calls get once per injection. The provider
 * this component passes is unscoped, so each injection receives a new presenter.
 */
package com.health.patient.steps.records;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepHistoryRecordsActivity_MembersInjector
    implements MembersInjector<StepHistoryRecordsActivity> {
  private final Provider<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterProvider;

  public StepHistoryRecordsActivity_MembersInjector(
      Provider<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterProvider) {
    assert stepHistoryRecordsPresenterProvider != null;
    this.stepHistoryRecordsPresenterProvider = stepHistoryRecordsPresenterProvider;
  }

  public static MembersInjector<StepHistoryRecordsActivity> create(
      Provider<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterProvider) {
    return new StepHistoryRecordsActivity_MembersInjector(stepHistoryRecordsPresenterProvider);
  }

  @Override
  public void injectMembers(StepHistoryRecordsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stepHistoryRecordsPresenter = stepHistoryRecordsPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but skips the null check, so a null instance fails
   * on the field write instead.
   */
  public static void injectStepHistoryRecordsPresenter(
      StepHistoryRecordsActivity instance,
      Provider<StepHistoryRecordsPresenter> stepHistoryRecordsPresenterProvider) {
    instance.stepHistoryRecordsPresenter = stepHistoryRecordsPresenterProvider.get();
  }
}
