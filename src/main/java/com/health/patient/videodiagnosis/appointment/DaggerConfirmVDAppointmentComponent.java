/*
 * Dagger-built ConfirmVDAppointmentComponent that wires a provider chain: activity context, then
 * VideoDiagnosisApi, then SubmitAppointmentPresenter, then the activity's members injector.
 * Builder collects the two modules and build() validates them. The constructor runs initialize
 * once, after which inject can be called any number of times.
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

public final class DaggerConfirmVDAppointmentComponent implements ConfirmVDAppointmentComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<SubmitAppointmentPresenter> submitAppointmentPresenterProvider;

  private MembersInjector<ConfirmVDAppointmentActivity> confirmVDAppointmentActivityMembersInjector;

  private DaggerConfirmVDAppointmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value it produces, so the context, and the API below, are
    // created once per component and shared by every presenter built from it.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // This has to come after the context provider because the API factory receives that provider
    // as an argument.
    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // This is not wrapped in DoubleCheck, so each inject call constructs a new presenter; the noOp
    // injector means nothing is injected into it after construction.
    this.submitAppointmentPresenterProvider =
        SubmitAppointmentPresenter_Factory.create(
            MembersInjectors.<SubmitAppointmentPresenter>noOp(),
            provideActivityContextProvider,
            provideVideoDiagnosisApiProvider);

    // This is built last because it wraps the presenter provider created just above.
    this.confirmVDAppointmentActivityMembersInjector =
        ConfirmVDAppointmentActivity_MembersInjector.create(submitAppointmentPresenterProvider);
  }

  @Override
  public void inject(ConfirmVDAppointmentActivity activity) {
    confirmVDAppointmentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {  }

    public ConfirmVDAppointmentComponent build() {  
      // The activity-context module has no default and must be supplied; a missing API module is
      // instead replaced by a new instance.
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
      this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
    }
      return new DaggerConfirmVDAppointmentComponent(this);
    }

    /**
     * A null argument throws here through checkNotNull, not later in build.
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
