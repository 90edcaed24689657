/*
 * Fills both presenter fields of a FaceOrderDetailActivity. One field is inherited from
 * TCOrderDetailActivity and gets a TCOrderDetailPresenter; the other is declared on
 * FaceOrderDetailActivity and gets a FaceOrderDetailPresenter. injectMembers fills the inherited
 * field through the parent's static helper and then fills the subclass field from its own
 * provider. The component supplies both providers through create().
 */
package com.health.patient.consultation.face.detail;

import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity_MembersInjector;
import com.health.patient.consultation.telephone.detail.TCOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceOrderDetailActivity_MembersInjector
    implements MembersInjector<FaceOrderDetailActivity> {
  private final Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider;

  private final Provider<FaceOrderDetailPresenter> faceOrderDetailPresenterProvider;

  public FaceOrderDetailActivity_MembersInjector(
      Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider,
      Provider<FaceOrderDetailPresenter> faceOrderDetailPresenterProvider) {
    // Assertions apply only when Java assertions are enabled; otherwise null providers surface
    // later, when injectMembers calls get().
    assert tcOrderDetailPresenterProvider != null;
    this.tcOrderDetailPresenterProvider = tcOrderDetailPresenterProvider;
    assert faceOrderDetailPresenterProvider != null;
    this.faceOrderDetailPresenterProvider = faceOrderDetailPresenterProvider;
  }

  public static MembersInjector<FaceOrderDetailActivity> create(
      Provider<TCOrderDetailPresenter> tcOrderDetailPresenterProvider,
      Provider<FaceOrderDetailPresenter> faceOrderDetailPresenterProvider) {
    return new FaceOrderDetailActivity_MembersInjector(
        tcOrderDetailPresenterProvider, faceOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(FaceOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled first by the parent's helper. The next line then sets the
    // field declared on FaceOrderDetailActivity.
    TCOrderDetailActivity_MembersInjector.injectOrderDetailPresenter(
        instance, tcOrderDetailPresenterProvider);
    instance.orderDetailPresenter = faceOrderDetailPresenterProvider.get();
  }

  /**
   * Fills only the subclass field. Each call takes a new presenter from the provider.
   */
  public static void injectOrderDetailPresenter(
      FaceOrderDetailActivity instance,
      Provider<FaceOrderDetailPresenter> faceOrderDetailPresenterProvider) {
    instance.orderDetailPresenter = faceOrderDetailPresenterProvider.get();
  }
}
