/*
 * Fills the three presenter fields of a VDAppointmentDetailActivity from providers held since
 * construction. create builds an injector, and injectMembers asks each provider for one instance
 * in a fixed order: detail, then register-number check, then cancel. It assigns each instance
 * straight into the activity's fields, so those fields must stay reachable from this package. The
 * static inject methods each set one field from a given provider without needing an injector
 * instance.
 */
package com.health.patient.videodiagnosis.appointment.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VDAppointmentDetailActivity_MembersInjector
    implements MembersInjector<VDAppointmentDetailActivity> {
  private final Provider<VDAppointmentDetailPresenter> vdAppointmentDetailPresenterProvider;

  private final Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider;

  private final Provider<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterProvider;

  public VDAppointmentDetailActivity_MembersInjector(
      Provider<VDAppointmentDetailPresenter> vdAppointmentDetailPresenterProvider,
      Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider,
      Provider<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers with a NullPointerException at get().
    assert vdAppointmentDetailPresenterProvider != null;
    this.vdAppointmentDetailPresenterProvider = vdAppointmentDetailPresenterProvider;
    assert checkVDRegisterNumberPresenterProvider != null;
    this.checkVDRegisterNumberPresenterProvider = checkVDRegisterNumberPresenterProvider;
    assert cancelVDAppointmentPresenterProvider != null;
    this.cancelVDAppointmentPresenterProvider = cancelVDAppointmentPresenterProvider;
  }

  @Override
  public void injectMembers(VDAppointmentDetailActivity instance) {
    // A null activity is rejected before any provider is asked, so no presenter is created for an
    // instance that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks its provider afresh; whether the same presenter comes back on a second
    // injection depends on that provider's scope.
    instance.vdAppointmentDetailPresenter = vdAppointmentDetailPresenterProvider.get();
    instance.checkVDRegisterNumberPresenter = checkVDRegisterNumberPresenterProvider.get();
    instance.cancelVDAppointmentPresenter = cancelVDAppointmentPresenterProvider.get();
  }

  public static MembersInjector<VDAppointmentDetailActivity> create(
      Provider<VDAppointmentDetailPresenter> vdAppointmentDetailPresenterProvider,
      Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider,
      Provider<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterProvider) {
    return new VDAppointmentDetailActivity_MembersInjector(
        vdAppointmentDetailPresenterProvider,
        checkVDRegisterNumberPresenterProvider,
        cancelVDAppointmentPresenterProvider);
  }

  /**
   * Sets only this one field; a null instance makes the assignment throw NullPointerException,
   * since there is no explicit check here.
   */
  public static void injectVdAppointmentDetailPresenter(
      VDAppointmentDetailActivity instance,
      Provider<VDAppointmentDetailPresenter> vdAppointmentDetailPresenterProvider) {
    instance.vdAppointmentDetailPresenter = vdAppointmentDetailPresenterProvider.get();
  }

  public static void injectCheckVDRegisterNumberPresenter(
      VDAppointmentDetailActivity instance,
      Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider) {
    instance.checkVDRegisterNumberPresenter = checkVDRegisterNumberPresenterProvider.get();
  }

  public static void injectCancelVDAppointmentPresenter(
      VDAppointmentDetailActivity instance,
      Provider<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterProvider) {
    instance.cancelVDAppointmentPresenter = cancelVDAppointmentPresenterProvider.get();
  }
}
