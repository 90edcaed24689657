/*
 * Dagger factory that builds the list data source from a provider of the video diagnosis API.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VDAppointmentListDataSource_Factory implements Factory<VDAppointmentListDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentListDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override 
  public VDAppointmentListDataSource get() {  
    // Each get creates a new data source around whatever API instance the provider returns.
    return new VDAppointmentListDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<VDAppointmentListDataSource> create(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    return new VDAppointmentListDataSource_Factory(videoDiagnosisApiProvider);
  }
}
