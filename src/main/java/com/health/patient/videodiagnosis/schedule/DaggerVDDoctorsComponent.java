/*
 * Builds the object graph for the doctors-list fragment. The builder collects a VDDoctorsModule
 * and a VideoDiagnosisApiModule, and initialize chains providers from the activity context to the
 * API client, the schedule date and the presenter. inject then gives the fragment a presenter. The
 * context, API and date providers are wrapped in DoubleCheck, so each value is created once per
 * component instance; the presenter provider is left unscoped.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.health.patient.videodiagnosis.VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory;
import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVDDoctorsComponent implements VDDoctorsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<String> provideDateProvider;

  private Provider<VDDoctorsPresenter> vDDoctorsPresenterProvider;

  private MembersInjector<VDDoctorsFragment> vDDoctorsFragmentMembersInjector;

  private DaggerVDDoctorsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The API provider takes the context provider as an argument, and the
   * presenter provider takes both the API and date providers, so each must be assigned before the
   * one that uses it.
   */
  private void initialize(final Builder builder) {

    // The activity context here comes from VDDoctorsModule, not from a separate context module.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            VDDoctorsModule_ProvideActivityContextFactory.create(builder.vDDoctorsModule));

    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    this.provideDateProvider =
        DoubleCheck.provider(VDDoctorsModule_ProvideDateFactory.create(builder.vDDoctorsModule));

    // A no-op members injector is passed, so the presenter gets nothing beyond its constructor
    // arguments.
    this.vDDoctorsPresenterProvider =
        VDDoctorsPresenter_Factory.create(
            MembersInjectors.<VDDoctorsPresenter>noOp(),
            provideVideoDiagnosisApiProvider,
            provideDateProvider);

    this.vDDoctorsFragmentMembersInjector =
        VDDoctorsFragment_MembersInjector.create(vDDoctorsPresenterProvider);
  }

  @Override
  public void inject(VDDoctorsFragment fragment) {
    vDDoctorsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VDDoctorsModule vDDoctorsModule;

    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private Builder() {}

    /**
     * Only the doctors module is mandatory, since it carries the activity and the date. A missing
     * API module is replaced by one built with its no-argument constructor.
     */
    public VDDoctorsComponent build() {
      if (vDDoctorsModule == null) {
        throw new IllegalStateException(VDDoctorsModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerVDDoctorsComponent(this);
    }

    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws at once for null, so a null module never reaches the check
     * in build.
     */
    public Builder vDDoctorsModule(VDDoctorsModule vDDoctorsModule) {
      this.vDDoctorsModule = Preconditions.checkNotNull(vDDoctorsModule);
      return this;
    }
  }
}
