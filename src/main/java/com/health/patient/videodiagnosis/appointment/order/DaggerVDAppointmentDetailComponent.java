/*
 * Wires the appointment detail screen. The builder collects the activity-context module and the
 * API module, and initialize chains providers from context to API to three presenter providers.
 * inject then fills the activity through a members injector built on those providers. Context and
 * API are cached per component instance, while presenters are built anew each time.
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

public final class DaggerVDAppointmentDetailComponent implements VDAppointmentDetailComponent {
  /**
   * Created last in initialize, because it needs all three presenter providers.
   */
  private MembersInjector<VDAppointmentDetailActivity> vDAppointmentDetailActivityMembersInjector;

  private Provider<Context> provideActivityContextProvider;

  private Provider<VideoDiagnosisApi> provideVideoDiagnosisApiProvider;

  private Provider<VDAppointmentDetailPresenter> vDAppointmentDetailPresenterProvider;

  private Provider<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterProvider;

  private Provider<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterProvider;

  private DaggerVDAppointmentDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context provider comes first because the API factory below takes it as input.
    // DoubleCheck caches the first value, so every consumer in this component shares one Context.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // Also cached, giving one VideoDiagnosisApi per component. For example, injecting two
    // activities with the same component gives both the same API instance but separate presenters.
    this.provideVideoDiagnosisApiProvider =
        DoubleCheck.provider(
            VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory.create(
                builder.videoDiagnosisApiModule, provideActivityContextProvider));

    // Unscoped, so each get builds a new presenter. This one takes only the API, not the context.
    this.vDAppointmentDetailPresenterProvider =
        VDAppointmentDetailPresenter_Factory.create(
            MembersInjectors.<VDAppointmentDetailPresenter>noOp(),
            provideVideoDiagnosisApiProvider);

    this.checkVDRegisterNumberPresenterProvider =
        CheckVDRegisterNumberPresenter_Factory.create(
            MembersInjectors.<CheckVDRegisterNumberPresenter>noOp(),
            provideActivityContextProvider,
            provideVideoDiagnosisApiProvider);

    // Built from the same shared context and API as the check presenter, so both presenters use
    // one API instance.
    this.cancelVDAppointmentPresenterProvider =
        CancelVDAppointmentPresenter_Factory.create(
            MembersInjectors.<CancelVDAppointmentPresenter>noOp(),
            provideActivityContextProvider,
            provideVideoDiagnosisApiProvider);

    this.vDAppointmentDetailActivityMembersInjector =
        VDAppointmentDetailActivity_MembersInjector.create(
            vDAppointmentDetailPresenterProvider,
            checkVDRegisterNumberPresenterProvider,
            cancelVDAppointmentPresenterProvider);
  }

  /**
   * Call only on a built component. The activity receives presenters from the three providers
   * through the members injector.
   */
  @Override
  public void inject(VDAppointmentDetailActivity activity) {
    vDAppointmentDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityContextModule activityContextModule;

    private VideoDiagnosisApiModule videoDiagnosisApiModule;

    private Builder() {}

    /**
     * The activity-context module has no default and must be set, or IllegalStateException is
     * thrown. A missing API module is replaced with a new default instance.
     */
    public VDAppointmentDetailComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (videoDiagnosisApiModule == null) {
        this.videoDiagnosisApiModule = new VideoDiagnosisApiModule();
      }
      return new DaggerVDAppointmentDetailComponent(this);
    }

    public Builder videoDiagnosisApiModule(VideoDiagnosisApiModule videoDiagnosisApiModule) {
      // checkNotNull throws NullPointerException on null, so a module can be left unset but never
      // explicitly set to null.
      this.videoDiagnosisApiModule = Preconditions.checkNotNull(videoDiagnosisApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
