/*
 * Dagger members injector for AppointmentRegDetailsFragment. It holds one provider for each
 * injected presenter, and injectMembers writes a value from each provider into the matching
 * fragment field. It sets the fields directly, so they must stay visible from this package.
 */
package com.health.patient.appointmentdetail;

import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter;
import com.health.patient.appointmentdetail.detail.AppointmentRegDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentRegDetailsFragment_MembersInjector implements MembersInjector<AppointmentRegDetailsFragment> {
  private final Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider;

  private final Provider<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterProvider;

  /**
   * These asserts run only when Java assertions are enabled.
   */
  public AppointmentRegDetailsFragment_MembersInjector(Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider, Provider<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterProvider) {  
      assert cancelAppointmentRegPresenterProvider != null;
    this.cancelAppointmentRegPresenterProvider = cancelAppointmentRegPresenterProvider;  
      assert appointmentRegDetailsPresenterProvider != null;
    this.appointmentRegDetailsPresenterProvider = appointmentRegDetailsPresenterProvider;
  }

  public static MembersInjector<AppointmentRegDetailsFragment> create(Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider, Provider<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterProvider) {  
      return new AppointmentRegDetailsFragment_MembersInjector(cancelAppointmentRegPresenterProvider, appointmentRegDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentRegDetailsFragment instance) {  
      // A null fragment fails here, before any field is written.
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a new or a shared presenter
    // depends on the provider's scope.
    instance.cancelAppointmentRegPresenter = cancelAppointmentRegPresenterProvider.get();
    instance.appointmentRegDetailsPresenter = appointmentRegDetailsPresenterProvider.get();
  }

  /**
   * Sets only the details presenter and leaves cancelAppointmentRegPresenter as it was.
   */
  public static void injectAppointmentRegDetailsPresenter(AppointmentRegDetailsFragment instance, Provider<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterProvider) {  
      instance.appointmentRegDetailsPresenter = appointmentRegDetailsPresenterProvider.get();
  }
}
