/*
 * Dagger factory that creates a new SubmitAppointmentPresenter on each get call from the
 * providers' current context and API, then passes it through the members injector before returning
 * it.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitAppointmentPresenter_Factory implements Factory<SubmitAppointmentPresenter> {
  private final MembersInjector<SubmitAppointmentPresenter> submitAppointmentPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public SubmitAppointmentPresenter_Factory(MembersInjector<SubmitAppointmentPresenter> submitAppointmentPresenterMembersInjector, Provider<Context> contextProvider, Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    // These asserts only check for null when assertions are enabled.
    assert submitAppointmentPresenterMembersInjector != null;
    this.submitAppointmentPresenterMembersInjector = submitAppointmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public SubmitAppointmentPresenter get() {  
    // Values are pulled from the providers on every call. With the cached providers used by the
    // confirm component, the context and API are shared, but the presenter is always new.
    return MembersInjectors.injectMembers(submitAppointmentPresenterMembersInjector, new SubmitAppointmentPresenter(contextProvider.get(), videoDiagnosisApiProvider.get()));
  }

  /**
   * The confirm component passes MembersInjectors.noOp here, so the injection step leaves the
   * presenter unchanged.
   */
  public static Factory<SubmitAppointmentPresenter> create(MembersInjector<SubmitAppointmentPresenter> submitAppointmentPresenterMembersInjector, Provider<Context> contextProvider, Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
      return new SubmitAppointmentPresenter_Factory(submitAppointmentPresenterMembersInjector, contextProvider, videoDiagnosisApiProvider);
  }
}
