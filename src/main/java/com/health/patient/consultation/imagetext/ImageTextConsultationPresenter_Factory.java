/*
 * Creates image-text presenters on demand: each get builds a new presenter from the API provider's
 * current value, then runs the members injector on it. With the noOp injector the component passes
 * in, that second step leaves the instance unchanged, so callers get the plain constructed
 * presenter.
 */
package com.health.patient.consultation.imagetext;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageTextConsultationPresenter_Factory
    implements Factory<ImageTextConsultationPresenter> {
  private final MembersInjector<ImageTextConsultationPresenter>
      imageTextConsultationPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextConsultationPresenter_Factory(
      MembersInjector<ImageTextConsultationPresenter> imageTextConsultationPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert imageTextConsultationPresenterMembersInjector != null;
    this.imageTextConsultationPresenterMembersInjector =
        imageTextConsultationPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextConsultationPresenter get() {
    // The constructor runs first, then member injection on the finished object. injectMembers
    // returns that same instance.
    return MembersInjectors.injectMembers(
        imageTextConsultationPresenterMembersInjector,
        new ImageTextConsultationPresenter(binHaiMembershipApiProvider.get()));
  }

  /**
   * Static creator used by the component. It only stores the two arguments, so nothing is built
   * until get is called.
   */
  public static Factory<ImageTextConsultationPresenter> create(
      MembersInjector<ImageTextConsultationPresenter> imageTextConsultationPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextConsultationPresenter_Factory(
        imageTextConsultationPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
