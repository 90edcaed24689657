/*
 * Injects the five presenters that ImageTextConfirmOrderActivity needs, using Dagger providers
 * held from construction. The three telephone-consultation presenters are set through the static
 * helpers of TCConfirmOrderActivity_MembersInjector, and the two image-text presenters are then
 * written straight into the activity's fields. Each injectMembers call asks every provider for a
 * value once. Whether that gives a fresh presenter or a shared one depends on how each provider is
 * bound. The static inject methods at the end let another injector set the two image-text fields
 * one at a time.
 */
package com.health.patient.consultation.face.confirm;

import com.health.patient.consultation.imagetext.confirm.ImageTextConfirmOrderPresenter;
import com.health.patient.consultation.imagetext.confirm.ImageTextGenerateOrderPresenter;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity_MembersInjector;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderPresenter;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderPresenter;
import com.health.patient.consultation.telephone.confirm.UploadPicturesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageTextConfirmOrderActivity_MembersInjector implements MembersInjector<ImageTextConfirmOrderActivity> {
  private final Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider;

  private final Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

  private final Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider;

  /**
   * Supplies ImageTextConfirmOrderPresenter, a different type from the TCConfirmOrderPresenter
   * that the first provider supplies, so the two must not be swapped in the argument order.
   */
  private final Provider<ImageTextConfirmOrderPresenter> confirmOrderPresenterProvider2;

  private final Provider<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterProvider;

  public ImageTextConfirmOrderActivity_MembersInjector(
      Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
      Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
      Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider,
      Provider<ImageTextConfirmOrderPresenter> confirmOrderPresenterProvider2,
      Provider<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException on its first get() in injectMembers.
    assert confirmOrderPresenterProvider != null;
    this.confirmOrderPresenterProvider = confirmOrderPresenterProvider;
    assert uploadPicturesPresenterProvider != null;
    this.uploadPicturesPresenterProvider = uploadPicturesPresenterProvider;
    assert generateOrderPresenterProvider != null;
    this.generateOrderPresenterProvider = generateOrderPresenterProvider;
    assert confirmOrderPresenterProvider2 != null;
    this.confirmOrderPresenterProvider2 = confirmOrderPresenterProvider2;
    assert imageTextGenerateOrderPresenterProvider != null;
    this.imageTextGenerateOrderPresenterProvider = imageTextGenerateOrderPresenterProvider;
  }

  /**
   * Static entry point that builds an injector from the same five providers, passed in the same
   * order as the constructor takes them.
   */
  public static MembersInjector<ImageTextConfirmOrderActivity> create(
      Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
      Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
      Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider,
      Provider<ImageTextConfirmOrderPresenter> confirmOrderPresenterProvider2,
      Provider<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterProvider) {
    return new ImageTextConfirmOrderActivity_MembersInjector(
        confirmOrderPresenterProvider, uploadPicturesPresenterProvider, generateOrderPresenterProvider, confirmOrderPresenterProvider2, imageTextGenerateOrderPresenterProvider);
  }

  @Override
  public void injectMembers(ImageTextConfirmOrderActivity instance) {
    // Rejects a null target before any provider is asked, so no presenter is created for a call
    // that would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three fields are filled through the TC injector's static helpers, so that injector's
    // own field rules apply. They run before the two direct assignments below.
    TCConfirmOrderActivity_MembersInjector.injectConfirmOrderPresenter(instance, confirmOrderPresenterProvider);
    TCConfirmOrderActivity_MembersInjector.injectUploadPicturesPresenter(instance, uploadPicturesPresenterProvider);
    TCConfirmOrderActivity_MembersInjector.injectGenerateOrderPresenter(instance, generateOrderPresenterProvider);
    // Both get() calls happen on every injection. Injecting the same activity twice can therefore
    // replace these fields with new presenters if the bindings are unscoped.
    instance.confirmOrderPresenter = confirmOrderPresenterProvider2.get();
    instance.imageTextGenerateOrderPresenter = imageTextGenerateOrderPresenterProvider.get();
  }

  /**
   * Sets a single field without building a whole injector, in the same way as the TC helpers used
   * in injectMembers.
   */
  public static void injectConfirmOrderPresenter(ImageTextConfirmOrderActivity instance, Provider<ImageTextConfirmOrderPresenter> confirmOrderPresenterProvider) {
    instance.confirmOrderPresenter = confirmOrderPresenterProvider.get();
  }

  public static void injectImageTextGenerateOrderPresenter(ImageTextConfirmOrderActivity instance, Provider<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterProvider) {
    instance.imageTextGenerateOrderPresenter = imageTextGenerateOrderPresenterProvider.get();
  }
}
