/*
 * Sets the activity's three presenter fields from three providers. injectMembers takes one
 * instance from each provider per call. DaggerTCConfirmOrderComponent builds this once in
 * initialize and calls injectMembers from its inject method. The static methods each set one field
 * from a provider passed to them.
 */
package com.health.patient.consultation.telephone.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TCConfirmOrderActivity_MembersInjector
    implements MembersInjector<TCConfirmOrderActivity> {
  private final Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider;

  private final Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

  private final Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored as given.
   */
  public TCConfirmOrderActivity_MembersInjector(
      Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
      Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
      Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider) {
    assert confirmOrderPresenterProvider != null;
    this.confirmOrderPresenterProvider = confirmOrderPresenterProvider;
    assert uploadPicturesPresenterProvider != null;
    this.uploadPicturesPresenterProvider = uploadPicturesPresenterProvider;
    assert generateOrderPresenterProvider != null;
    this.generateOrderPresenterProvider = generateOrderPresenterProvider;
  }

  public static MembersInjector<TCConfirmOrderActivity> create(
      Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider,
      Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider,
      Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider) {
    return new TCConfirmOrderActivity_MembersInjector(
        confirmOrderPresenterProvider, uploadPicturesPresenterProvider, generateOrderPresenterProvider);
  }

  @Override
  public void injectMembers(TCConfirmOrderActivity instance) {
    // A null activity fails here, before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declared order, each from its provider's get(); whether that builds a new
    // presenter depends on the provider.
    instance.confirmOrderPresenter = confirmOrderPresenterProvider.get();
    instance.uploadPicturesPresenter = uploadPicturesPresenterProvider.get();
    instance.generateOrderPresenter = generateOrderPresenterProvider.get();
  }

  /**
   * Sets one field with a get() from the given provider, without needing an injector instance.
   */
  public static void injectConfirmOrderPresenter(
      TCConfirmOrderActivity instance, Provider<TCConfirmOrderPresenter> confirmOrderPresenterProvider) {
    instance.confirmOrderPresenter = confirmOrderPresenterProvider.get();
  }

  public static void injectUploadPicturesPresenter(
      TCConfirmOrderActivity instance, Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider) {
    instance.uploadPicturesPresenter = uploadPicturesPresenterProvider.get();
  }

  public static void injectGenerateOrderPresenter(
      TCConfirmOrderActivity instance, Provider<TCGenerateOrderPresenter> generateOrderPresenterProvider) {
    instance.generateOrderPresenter = generateOrderPresenterProvider.get();
  }
}
