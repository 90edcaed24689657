/*
 * Dagger-built VDAppointmentComponent for VDAppointmentActivity. initialize links an
 * activity-context provider, a VideoDiagnosisApi provider, a VDAppointmentInfoPresenter provider
 * and the activity's members injector, in that order. Builder supplies the modules, and build()
 * checks them before the constructor runs initialize once.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.health.patient.videodiagnosis.VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVDAppointmentComponent implements VDAppointmentComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<VDAppointmentInfoPresenter> vDAppointmentInfoPresenterProvider;

  private MembersInjector<VDAppointmentActivity> vDAppointmentActivityMembersInjector;

  private DaggerVDAppointmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes the context a single cached instance for the life of this component.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // The API factory consumes the context provider, so this step must follow it; it is also
    // cached once per component.
    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // This presenter depends only on the API provider, not on the context. It is unscoped, so
    // every injection builds a new one, while the noOp injector adds no member injection.
    this.vDAppointmentInfoPresenterProvider =
        VDAppointmentInfoPresenter_Factory.create(
            MembersInjectors.<VDAppointmentInfoPresenter>noOp(), provideVideoDiagnosisApiProvider);

    this.vDAppointmentActivityMembersInjector =
        VDAppointmentActivity_MembersInjector.create(vDAppointmentInfoPresenterProvider);
  }

  @Override
  public void inject(VDAppointmentActivity appointmentActivity) {
    // Each call draws a fresh presenter but reuses the component's cached API.
    vDAppointmentActivityMembersInjector.injectMembers(appointmentActivity);
  }

  public static final class Builder {
    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {  }

    public VDAppointmentComponent build() {  
      // Building without an activity-context module fails with IllegalStateException; the API
      // module falls back to a new default instance.
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
      this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
    }
      return new DaggerVDAppointmentComponent(this);
    }

    /**
     * checkNotNull rejects null at set time, so build never sees an explicitly nulled module.
     */
    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
