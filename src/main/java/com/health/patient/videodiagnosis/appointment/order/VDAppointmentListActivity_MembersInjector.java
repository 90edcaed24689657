/*
 * Fills the two presenter fields of the appointment list activity, taking one instance from each
 * provider per injection. The constructor stores the providers and injectMembers sets both fields.
 * Each static helper sets a single field from the provider it is given.
 */
package com.health.patient.videodiagnosis.appointment.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VDAppointmentListActivity_MembersInjector implements MembersInjector<VDAppointmentListActivity> {
  private final Provider<VDAppointmentListPresenter> appointmentListPresenterProvider;
  private final Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider;

  public VDAppointmentListActivity_MembersInjector(Provider<VDAppointmentListPresenter> appointmentListPresenterProvider, Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert appointmentListPresenterProvider != null;
    this.appointmentListPresenterProvider = appointmentListPresenterProvider;
    assert checkVDRegisterNumberPresenterProvider != null;
    this.checkVDRegisterNumberPresenterProvider = checkVDRegisterNumberPresenterProvider;
  }

  public static MembersInjector<VDAppointmentListActivity> create(Provider<VDAppointmentListPresenter> appointmentListPresenterProvider, Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider) {  
      return new VDAppointmentListActivity_MembersInjector(appointmentListPresenterProvider, checkVDRegisterNumberPresenterProvider);
  }

  @Override
  public void injectMembers(VDAppointmentListActivity instance) {  
    // A null activity fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider.
    instance.appointmentListPresenter = appointmentListPresenterProvider.get();
    instance.checkVDRegisterNumberPresenter = checkVDRegisterNumberPresenterProvider.get();
  }

  public static void injectAppointmentListPresenter(VDAppointmentListActivity instance, Provider<VDAppointmentListPresenter> appointmentListPresenterProvider) {  
    instance.appointmentListPresenter = appointmentListPresenterProvider.get();
  }

  public static void injectCheckVDRegisterNumberPresenter(VDAppointmentListActivity instance, Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider) {  
    instance.checkVDRegisterNumberPresenter = checkVDRegisterNumberPresenterProvider.get();
  }
}
