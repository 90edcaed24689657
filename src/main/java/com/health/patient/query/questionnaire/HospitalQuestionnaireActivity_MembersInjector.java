/*
 * Fills HospitalQuestionnaireActivity's mGetHospitalStatePresenter field from a Provider of
 * GetHospitalStatePresenterImpl. injectMembers rejects a null activity and then takes one
 * presenter from the provider. The static injectMGetHospitalStatePresenter does the same
 * assignment for that one field. Both paths write the field directly, so it has to stay visible to
 * this package.
 */
package com.health.patient.query.questionnaire;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalQuestionnaireActivity_MembersInjector
    implements MembersInjector<HospitalQuestionnaireActivity> {
  private final Provider<GetHospitalStatePresenterImpl> mGetHospitalStatePresenterProvider;

  public HospitalQuestionnaireActivity_MembersInjector(
      Provider<GetHospitalStatePresenterImpl> mGetHospitalStatePresenterProvider) {
    assert mGetHospitalStatePresenterProvider != null;
    this.mGetHospitalStatePresenterProvider = mGetHospitalStatePresenterProvider;
  }

  public static MembersInjector<HospitalQuestionnaireActivity> create(
      Provider<GetHospitalStatePresenterImpl> mGetHospitalStatePresenterProvider) {
    return new HospitalQuestionnaireActivity_MembersInjector(mGetHospitalStatePresenterProvider);
  }

  @Override
  public void injectMembers(HospitalQuestionnaireActivity instance) {
    // Checked before the provider is asked, so no presenter is built for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGetHospitalStatePresenter = mGetHospitalStatePresenterProvider.get();
  }

  public static void injectMGetHospitalStatePresenter(
      HospitalQuestionnaireActivity instance,
      Provider<GetHospitalStatePresenterImpl> mGetHospitalStatePresenterProvider) {
    // There is no null check here, so a null instance ends in the NullPointerException of the
    // field write rather than the message above.
    instance.mGetHospitalStatePresenter = mGetHospitalStatePresenterProvider.get();
  }
}
