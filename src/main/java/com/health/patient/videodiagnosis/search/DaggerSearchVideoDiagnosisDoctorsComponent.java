/*
 * Builds the search screen's dependency graph. The builder collects the two modules, initialize
 * chains providers from activity context to API to presenter, and inject hands a presenter to the
 * activity. The context and API providers are wrapped in DoubleCheck, so one component instance
 * creates each of them at most once and shares it. The presenter provider is not wrapped, so this
 * component does not cache the presenter. build needs an activity context module set first; a
 * missing API module is replaced with a default instance.
 */
package com.health.patient.videodiagnosis.search;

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

public final class DaggerSearchVideoDiagnosisDoctorsComponent implements SearchVideoDiagnosisDoctorsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<SearchVideoDiagnosisDoctorsPresenter> searchVideoDiagnosisDoctorsPresenterProvider;

  private MembersInjector<SearchVideoDiagnosisDoctorsActivity>
      searchVideoDiagnosisDoctorsActivityMembersInjector;

  private DaggerSearchVideoDiagnosisDoctorsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context provider is created first because the API factory below takes it as input;
    // swapping the two statements would hand that factory a null provider.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // The presenter gets a no-op members injector, so only its constructor argument, the API, is
    // supplied to it.
    this.searchVideoDiagnosisDoctorsPresenterProvider =
        SearchVideoDiagnosisDoctorsPresenter_Factory.create(
            MembersInjectors.<SearchVideoDiagnosisDoctorsPresenter>noOp(),
            provideVideoDiagnosisApiProvider);

    this.searchVideoDiagnosisDoctorsActivityMembersInjector =
        SearchVideoDiagnosisDoctorsActivity_MembersInjector.create(
            searchVideoDiagnosisDoctorsPresenterProvider);
  }

  @Override
  public void inject(SearchVideoDiagnosisDoctorsActivity activity) {
    searchVideoDiagnosisDoctorsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * Fails fast when no activity context module was given, since the context has no default; a
     * missing API module is instead filled with a new instance from its no-argument constructor.
     */
    public SearchVideoDiagnosisDoctorsComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerSearchVideoDiagnosisDoctorsComponent(this);
    }

    /**
     * checkNotNull rejects null here, so passing null throws at once rather than falling back to
     * the default in build.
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
