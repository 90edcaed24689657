/*
 * Fills the injectable presenter fields of ImageTextOrderDetailActivity. injectMembers first sets
 * the presenter inherited from the telephone-consultation screen through that screen's static
 * injector method, then sets this class's own orderDetailPresenter. Each injection asks both
 * providers again, so whether presenters are shared depends on the providers passed in.
 */
package com.health.patient.consultation.imagetext.detail;

import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity_MembersInjector;
import com.health.patient.consultation.telephone.detail.TCOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageTextOrderDetailActivity_MembersInjector
    implements MembersInjector<ImageTextOrderDetailActivity> {
  private final Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider;

  private final Provider<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterProvider;

  public ImageTextOrderDetailActivity_MembersInjector(
      Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider,
      Provider<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider fails at
    // injection time.
    assert tcOrderDetailPresenterProvider != null;
    this.tcOrderDetailPresenterProvider = tcOrderDetailPresenterProvider;
    assert imageTextOrderDetailPresenterProvider != null;
    this.imageTextOrderDetailPresenterProvider = imageTextOrderDetailPresenterProvider;
  }

  public static MembersInjector<ImageTextOrderDetailActivity> create(
      Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider,
      Provider<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterProvider) {
    return new ImageTextOrderDetailActivity_MembersInjector(
        tcOrderDetailPresenterProvider, imageTextOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ImageTextOrderDetailActivity instance) {
    // A null activity is rejected with an explicit message before any provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled first, then the subclass field.
    TCOrderDetailActivity_MembersInjector.injectOrderDetailPresenter(
        instance, tcOrderDetailPresenterProvider);
    instance.orderDetailPresenter = imageTextOrderDetailPresenterProvider.get();
  }

  /**
   * Sets only this class's presenter field, without touching the inherited one.
   */
  public static void injectOrderDetailPresenter(
      ImageTextOrderDetailActivity instance,
      Provider<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterProvider) {
    instance.orderDetailPresenter = imageTextOrderDetailPresenterProvider.get();
  }
}
