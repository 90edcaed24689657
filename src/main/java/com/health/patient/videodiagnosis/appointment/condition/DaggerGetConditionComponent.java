/*
 * Wires the dependencies of the condition-filling screen through providers. An activity context
 * feeds the video-diagnosis API and the upload REST client, and these in turn feed the two
 * presenters injected into FillInConditionActivity. Builder.build requires an
 * ActivityContextModule; the other two modules default to new instances. initialize creates each
 * provider after the ones it depends on, and inject hands the activity to the members injector.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import android.content.Context;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.health.patient.videodiagnosis.VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.common.UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetConditionComponent implements GetConditionComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<GetConditionInfoPresenter> getConditionInfoPresenterProvider;

  private Provider<EvtarioRestClientUtil> provideEvtarioRestClientUtilProvider;

  private Provider<SaveConditionPresenter> saveConditionPresenterProvider;

  private MembersInjector<FillInConditionActivity> fillInConditionActivityMembersInjector;

  private DaggerGetConditionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the context a single instance per component, shared by both the API and
    // the REST client below.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // This provider has no DoubleCheck, so each request builds a new GetConditionInfoPresenter
    // over the shared API instance.
    this.getConditionInfoPresenterProvider =
        GetConditionInfoPresenter_Factory.create(
            MembersInjectors.<GetConditionInfoPresenter>noOp(), provideVideoDiagnosisApiProvider);

    this.provideEvtarioRestClientUtilProvider =
        DoubleCheck.provider(
            UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory.create(
                builder.uploadFilesApiModule, provideActivityContextProvider));

    // SaveConditionPresenter works the same way: a fresh instance per request, sharing the one
    // context and the one REST client.
    this.saveConditionPresenterProvider =
        SaveConditionPresenter_Factory.create(
            MembersInjectors.<SaveConditionPresenter>noOp(),
            provideActivityContextProvider,
            provideEvtarioRestClientUtilProvider);

    // Built last because it needs both presenter providers; assigning it earlier would capture
    // null providers.
    this.fillInConditionActivityMembersInjector =
        FillInConditionActivity_MembersInjector.create(
            getConditionInfoPresenterProvider, saveConditionPresenterProvider);
  }

  @Override
  public void inject(FillInConditionActivity activity) {
    // Each call fills the activity's injected fields with presenters taken from the providers
    // above.
    fillInConditionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityContextModule activityContextModule;

    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private UploadFilesApiModule uploadFilesApiModule;

    private Builder() {}

    public GetConditionComponent build() {
      // The context module has no default, so build fails fast with IllegalStateException when it
      // was never set.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // API and upload modules that were not set are created with their no-argument constructors.
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      if (uploadFilesApiModule == null) {
        this.uploadFilesApiModule = new UploadFilesApiModule();
      }
      return new DaggerGetConditionComponent(this);
    }

    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      // Each setter rejects null at once through checkNotNull, so a module cannot be cleared once
      // it is set.
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    public Builder uploadFilesApiModule(UploadFilesApiModule uploadFilesApiModule) {
      this.uploadFilesApiModule = Preconditions.checkNotNull(uploadFilesApiModule);
      return this;
    }
  }
}
