/*
 * Dagger members injector that sets the orderDetailPresenter field of TCOrderDetailActivity from a
 * provider. injectMembers rejects a null activity with a NullPointerException and otherwise takes
 * a presenter from the provider on each call. The static injectOrderDetailPresenter makes the same
 * assignment without the null check.
 */
package com.health.patient.consultation.telephone.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TCOrderDetailActivity_MembersInjector
    implements MembersInjector<TCOrderDetailActivity> {
  private final Provider<TCOrderDetailPresenter> orderDetailPresenterProvider;

  public TCOrderDetailActivity_MembersInjector(
      Provider<TCOrderDetailPresenter> orderDetailPresenterProvider) {
    assert orderDetailPresenterProvider != null;
    this.orderDetailPresenterProvider = orderDetailPresenterProvider;
  }

  public static MembersInjector<TCOrderDetailActivity> create(
      Provider<TCOrderDetailPresenter> orderDetailPresenterProvider) {
    return new TCOrderDetailActivity_MembersInjector(orderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TCOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice with an unscoped provider replaces the
    // field with a new presenter.
    instance.orderDetailPresenter = orderDetailPresenterProvider.get();
  }

  public static void injectOrderDetailPresenter(
      TCOrderDetailActivity instance,
      Provider<TCOrderDetailPresenter> orderDetailPresenterProvider) {
    instance.orderDetailPresenter = orderDetailPresenterProvider.get();
  }
}
