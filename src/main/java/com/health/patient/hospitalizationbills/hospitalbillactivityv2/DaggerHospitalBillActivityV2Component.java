/*
 * Dagger component implementation that wires HospitalBillActivityV2. The module supplies a view
 * and a context, Presenter_Factory combines them into a Presenter provider, and the members
 * injector sets the activity's mPresenter field from that provider. Instances are only made
 * through Builder, which requires the module before build.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHospitalBillActivityV2Component implements HospitalBillActivityV2Component {
  private Provider<Context> provideContextProvider;

  private Provider<Presenter.View> provideViewProvider;

  private Provider<Presenter> presenterProvider;

  private MembersInjector<HospitalBillActivityV2> hospitalBillActivityV2MembersInjector;

  private DaggerHospitalBillActivityV2Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: view and context first because the presenter factory
   * takes both, then the injector, which needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        HospitalBillActivityV2Module_ProvideViewFactory.create(builder.hospitalBillActivityV2Module);

    this.provideContextProvider =
        HospitalBillActivityV2Module_ProvideContextFactory.create(
            builder.hospitalBillActivityV2Module);

    this.presenterProvider = Presenter_Factory.create(provideViewProvider, provideContextProvider);

    this.hospitalBillActivityV2MembersInjector =
        HospitalBillActivityV2_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HospitalBillActivityV2 hospitalBillActivityV2) {
    // The presenter assigned here comes from presenterProvider at the time of this call.
    hospitalBillActivityV2MembersInjector.injectMembers(hospitalBillActivityV2);
  }

  public static final class Builder {
    private HospitalBillActivityV2Module hospitalBillActivityV2Module;

    private Builder() {}

    public HospitalBillActivityV2Component build() {
      // Fails with IllegalStateException naming the module class, because the component has no
      // default module to fall back on.
      if (hospitalBillActivityV2Module == null) {
        throw new IllegalStateException(
            HospitalBillActivityV2Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerHospitalBillActivityV2Component(this);
    }

    public Builder hospitalBillActivityV2Module(HospitalBillActivityV2Module hospitalBillActivityV2Module) {
      // Preconditions.checkNotNull rejects null here, so build only sees a missing module when
      // this setter was never called.
      this.hospitalBillActivityV2Module = Preconditions.checkNotNull(hospitalBillActivityV2Module);
      return this;
    }
  }
}
