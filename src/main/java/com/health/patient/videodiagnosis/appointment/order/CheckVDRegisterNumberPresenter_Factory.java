/*
 * A Dagger factory for CheckVDRegisterNumberPresenter. Each get constructs a new presenter from
 * the context and API providers, passes it through the members injector, and returns that same
 * instance.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckVDRegisterNumberPresenter_Factory
    implements Factory<CheckVDRegisterNumberPresenter> {
  /**
   * Runs after construction to fill injected fields. Both components shown supply a no-op
   * injector, so in practice the presenter comes back exactly as constructed.
   */
  private final MembersInjector<CheckVDRegisterNumberPresenter>
      checkVDRegisterNumberPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public CheckVDRegisterNumberPresenter_Factory(
      MembersInjector<CheckVDRegisterNumberPresenter> checkVDRegisterNumberPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // The asserts fire only with assertions enabled. With them off, a null argument is stored and
    // fails later inside get.
    assert checkVDRegisterNumberPresenterMembersInjector != null;
    this.checkVDRegisterNumberPresenterMembersInjector =
        checkVDRegisterNumberPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public CheckVDRegisterNumberPresenter get() {
    // Both providers are queried on every get, so a scoped provider yields the same context and
    // API each time, while the presenter is always new.
    return MembersInjectors.injectMembers(
        checkVDRegisterNumberPresenterMembersInjector,
        new CheckVDRegisterNumberPresenter(
            contextProvider.get(), videoDiagnosisApiProvider.get()));
  }

  public static Factory<CheckVDRegisterNumberPresenter> create(
      MembersInjector<CheckVDRegisterNumberPresenter>
          checkVDRegisterNumberPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new CheckVDRegisterNumberPresenter_Factory(
        checkVDRegisterNumberPresenterMembersInjector,
        contextProvider,
        videoDiagnosisApiProvider);
  }
}
