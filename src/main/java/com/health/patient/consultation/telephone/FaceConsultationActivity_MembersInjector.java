/*
 * Fills both presenter fields of FaceConsultationActivity from two providers. injectMembers asks
 * each provider for an instance and assigns it straight into the activity's fields, so those
 * fields cannot be private. create is a static factory taking the same arguments as the
 * constructor.
 */
package com.health.patient.consultation.telephone;

import com.health.patient.consultation.face.FaceConsultationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceConsultationActivity_MembersInjector implements MembersInjector<FaceConsultationActivity> {
  private final Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

  private final Provider<FaceConsultationPresenter> faceConsultationPresenterProvider;

  public FaceConsultationActivity_MembersInjector(
      Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider,
      Provider<FaceConsultationPresenter> faceConsultationPresenterProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider
    // surfaces as an exception inside injectMembers.
    assert telephoneConsultationPresenterProvider != null;
    this.telephoneConsultationPresenterProvider = telephoneConsultationPresenterProvider;
    assert faceConsultationPresenterProvider != null;
    this.faceConsultationPresenterProvider = faceConsultationPresenterProvider;
  }

  public static MembersInjector<FaceConsultationActivity> create(
      Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider,
      Provider<FaceConsultationPresenter> faceConsultationPresenterProvider) {
    return new FaceConsultationActivity_MembersInjector(
        telephoneConsultationPresenterProvider, faceConsultationPresenterProvider);
  }

  @Override
  public void injectMembers(FaceConsultationActivity instance) {
    // A null activity is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The telephone presenter field is inherited from TelephoneConsultationActivity, so this
    // injector fills the base class's dependency as well.
    instance.telephoneConsultationPresenter = telephoneConsultationPresenterProvider.get();
    instance.faceConsultationPresenter = faceConsultationPresenterProvider.get();
  }

  /**
   * Sets only the face presenter and leaves the inherited field unchanged.
   */
  public static void injectFaceConsultationPresenter(
      FaceConsultationActivity instance,
      Provider<FaceConsultationPresenter> faceConsultationPresenterProvider) {
    instance.faceConsultationPresenter = faceConsultationPresenterProvider.get();
  }
}
