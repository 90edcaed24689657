/*
 * Dagger component that wires TCOrderDetailActivity: the builder collects modules, initialize
 * chains the providers, and inject gives the activity its presenter. The activity context and the
 * membership API are each wrapped in DoubleCheck, so each is created once per component and then
 * reused. The presenter provider has no such wrapper, so every injection builds a new presenter.
 * build fails without an activity context module and creates a default membership API module when
 * none was given.
 */
package com.health.patient.consultation.telephone.detail;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTCOrderDetailComponent implements TCOrderDetailComponent {
  private MembersInjector<TCOrderDetailActivity> tCOrderDetailActivityMembersInjector;

  private Provider<TCOrderDetailPresenter> tCOrderDetailPresenterProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private DaggerTCOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so the context provider
   * must exist before the API provider that reads it, and the presenter provider before the
   * activity injector.
   */
  private void initialize(final Builder builder) {

    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    this.tCOrderDetailPresenterProvider =
        TCOrderDetailPresenter_Factory.create(
            MembersInjectors.<TCOrderDetailPresenter>noOp(), provideBinHaiMembershipApiProvider);

    this.tCOrderDetailActivityMembersInjector =
        TCOrderDetailActivity_MembersInjector.create(tCOrderDetailPresenterProvider);
  }

  @Override
  public void inject(TCOrderDetailActivity activity) {
    tCOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    public TCOrderDetailComponent build() {
      // The context module has no default, so a missing one fails at build time rather than later
      // during injection.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerTCOrderDetailComponent(this);
    }

    public Builder binHaiMembershipApiModule(
        BinHaiMembershipApiModule binHaiMembershipApiModule) {
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    @Deprecated
    public Builder uploadFilesApiModule(UploadFilesApiModule uploadFilesApiModule) {
      // The module is only null-checked and then dropped; the builder keeps no field for it, so
      // passing one changes nothing.
      Preconditions.checkNotNull(uploadFilesApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
