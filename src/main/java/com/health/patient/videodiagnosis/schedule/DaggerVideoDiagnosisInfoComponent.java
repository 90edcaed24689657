/*
 * Builds the object graph for PatientVideoDiagnosisActivity. The builder collects an
 * ActivityContextModule and a VideoDiagnosisApiModule, and initialize turns them into a chain of
 * providers that ends in the info presenter. inject assigns that presenter to the activity through
 * the members injector. The context and API providers are wrapped in DoubleCheck, so each is
 * created once per component, and the API client is built from that same context; the presenter
 * provider is unscoped.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;

import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity;
import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity_MembersInjector;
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

public final class DaggerVideoDiagnosisInfoComponent implements VideoDiagnosisInfoComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterProvider;

  private MembersInjector<PatientVideoDiagnosisActivity> patientVideoDiagnosisActivityMembersInjector;

  private DaggerVideoDiagnosisInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context provider is assigned first because the API factory takes it as an argument, and
   * the presenter factory in turn needs the API provider.
   */
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // The presenter gets only the API client, with no schedule date, and a no-op members injector,
    // so no fields are set after construction.
    this.videoDiagnosisInfoPresenterProvider =
        VideoDiagnosisInfoPresenter_Factory.create(
            MembersInjectors.<VideoDiagnosisInfoPresenter>noOp(), provideVideoDiagnosisApiProvider);

    this.patientVideoDiagnosisActivityMembersInjector =
        PatientVideoDiagnosisActivity_MembersInjector.create(videoDiagnosisInfoPresenterProvider);
  }

  @Override
  public void inject(PatientVideoDiagnosisActivity activity) {
    patientVideoDiagnosisActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * The context module is mandatory, and build throws IllegalStateException without it. A
     * missing API module is filled with a default instance, so
     * builder().activityContextModule(m).build() is enough.
     */
    public VideoDiagnosisInfoComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerVideoDiagnosisInfoComponent(this);
    }

    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull rejects null right away, so a null module fails here with a
     * NullPointerException instead of later in build.
     */
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
