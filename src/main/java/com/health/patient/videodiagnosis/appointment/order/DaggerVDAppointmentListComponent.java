/*
 * Wires the appointment list screen. The builder takes the activity-context module and an optional
 * API module, and initialize links providers from context to API to two presenter providers.
 * inject hands those providers to the activity's members injector. Context and API are cached per
 * component, and presenters are made fresh for each injection.
 */
package com.health.patient.videodiagnosis.appointment.order;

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

public final class DaggerVDAppointmentListComponent implements VDAppointmentListComponent {
  private MembersInjector<VDAppointmentListActivity> vDAppointmentListActivityMembersInjector;

  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<VDAppointmentListPresenter> vDAppointmentListPresenterProvider;

  private Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider;

  private DaggerVDAppointmentListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be set up before the API provider, which takes it as input. DoubleCheck keeps the first
    // Context it returns for this component's lifetime.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // Cached the same way, so both presenters and repeated injections share one VideoDiagnosisApi
    // per component.
    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // Unscoped, so every injection gets its own list presenter, built from the API alone.
    this.vDAppointmentListPresenterProvider =
        VDAppointmentListPresenter_Factory.create(
            MembersInjectors.<VDAppointmentListPresenter>noOp(), provideVideoDiagnosisApiProvider);

    this.checkVDRegisterNumberPresenterProvider =
        CheckVDRegisterNumberPresenter_Factory.create(
            MembersInjectors.<CheckVDRegisterNumberPresenter>noOp(),
            provideActivityContextProvider,
            provideVideoDiagnosisApiProvider);

    // Built last, because it depends on both presenter providers created above.
    this.vDAppointmentListActivityMembersInjector =
        VDAppointmentListActivity_MembersInjector.create(
            vDAppointmentListPresenterProvider, checkVDRegisterNumberPresenterProvider);
  }

  @Override
  public void inject(VDAppointmentListActivity activity) {
    // Call only after build. Calling it on two activities creates separate presenters that share
    // one API.
    vDAppointmentListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityContextModule activityContextModule;

    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException when the activity-context module was never set, and falls
     * back to a new VideoDiagnosisApiModule when none was given.
     */
    public VDAppointmentListComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerVDAppointmentListComponent(this);
    }

    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      // Rejects null with a NullPointerException. To use the default module, leave this setter
      // uncalled.
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
