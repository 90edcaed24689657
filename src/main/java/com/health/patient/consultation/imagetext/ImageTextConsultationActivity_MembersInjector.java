/*
 * Fills the two presenter fields of the image-text consultation activity from providers. The
 * telephone presenter field is set through the parent activity's injector, and the image-text
 * presenter is set directly from its provider. Each injectMembers call asks both providers again.
 */
package com.health.patient.consultation.imagetext;

import com.health.patient.consultation.telephone.TelephoneConsultationActivity_MembersInjector;
import com.health.patient.consultation.telephone.TelephoneConsultationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageTextConsultationActivity_MembersInjector
    implements MembersInjector<ImageTextConsultationActivity> {
  private final Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

  private final Provider<ImageTextConsultationPresenter> imageTextConsultationPresenterProvider;

  public ImageTextConsultationActivity_MembersInjector(
      Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider,
      Provider<ImageTextConsultationPresenter> imageTextConsultationPresenterProvider) {
    // These checks are Java asserts, so they run only when assertions are enabled. Otherwise a
    // null provider surfaces later, on get().
    assert telephoneConsultationPresenterProvider != null;
    this.telephoneConsultationPresenterProvider = telephoneConsultationPresenterProvider;
    assert imageTextConsultationPresenterProvider != null;
    this.imageTextConsultationPresenterProvider = imageTextConsultationPresenterProvider;
  }

  public static MembersInjector<ImageTextConsultationActivity> create(
      Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider,
      Provider<ImageTextConsultationPresenter> imageTextConsultationPresenterProvider) {
    return new ImageTextConsultationActivity_MembersInjector(
        telephoneConsultationPresenterProvider, imageTextConsultationPresenterProvider);
  }

  @Override
  public void injectMembers(ImageTextConsultationActivity instance) {
    // A null activity fails here with a clear message instead of deep inside a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's field is filled first, then this class's own field.
    TelephoneConsultationActivity_MembersInjector.injectTelephoneConsultationPresenter(
        instance, telephoneConsultationPresenterProvider);
    instance.imageTextConsultationPresenter = imageTextConsultationPresenterProvider.get();
  }

  /**
   * Sets only the image-text presenter and leaves the parent's presenter field untouched.
   */
  public static void injectImageTextConsultationPresenter(
      ImageTextConsultationActivity instance,
      Provider<ImageTextConsultationPresenter> imageTextConsultationPresenterProvider) {
    instance.imageTextConsultationPresenter = imageTextConsultationPresenterProvider.get();
  }
}
