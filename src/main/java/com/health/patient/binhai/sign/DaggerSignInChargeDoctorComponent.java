/*
 * Builds the object graph that fills SignInChargeDoctorView's presenter field. The Builder
 * collects two modules. initialize wires the providers in dependency order: context first, then
 * the API that needs the context, then the presenter that needs both, then the view injector.
 * inject hands the view its presenter. The context and API providers are wrapped in DoubleCheck,
 * so each component instance creates them at most once; the presenter provider is not wrapped, so
 * every inject call gets a new presenter.
 */
package com.health.patient.binhai.sign;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInChargeDoctorComponent implements SignInChargeDoctorComponent {
  private MembersInjector<SignInChargeDoctorView> signInChargeDoctorViewMembersInjector;

  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<SignInChargeDoctorPresenter> signInChargeDoctorPresenterProvider;

  private DaggerSignInChargeDoctorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This must be set first because the API provider built in the next step takes it as input.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // The no-op members injector means the presenter receives everything through its constructor
    // and has no fields filled afterwards.
    this.signInChargeDoctorPresenterProvider =
        SignInChargeDoctorPresenter_Factory.create(
            MembersInjectors.<SignInChargeDoctorPresenter>noOp(),
            provideBinHaiMembershipApiProvider,
            provideActivityContextProvider);

    this.signInChargeDoctorViewMembersInjector =
        SignInChargeDoctorView_MembersInjector.create(signInChargeDoctorPresenterProvider);
  }

  @Override
  public void inject(SignInChargeDoctorView signInChargeDoctorView) {
    signInChargeDoctorViewMembersInjector.injectMembers(signInChargeDoctorView);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    public SignInChargeDoctorComponent build() {
      // The activity context module has no default, so build fails at once with
      // IllegalStateException when activityContextModule(...) was never called.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // The API module is created with no arguments when the caller did not supply one, so setting
      // it is optional.
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerSignInChargeDoctorComponent(this);
    }

    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // checkNotNull throws here on a null module, so the failure points at the setter call rather
      // than at build.
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
