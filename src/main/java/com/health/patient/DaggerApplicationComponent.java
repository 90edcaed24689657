/*
 * Builds the object graph declared by ApplicationComponent. A Builder collects the three modules,
 * build() fills in defaults and passes itself to the private constructor, and initialize turns
 * each module factory into a Provider. The application and NimProxy providers are wrapped in
 * DoubleCheck, so each creates its object once per component and reuses it afterwards. The
 * settings-model provider is left unwrapped, so it goes back to its factory on every request.
 */
package com.health.patient;

import android.app.Application;

import com.health.patient.jdkaipule_setting.KaiPuLeSettingsModel;
import com.health.patient.netease.PatientNimModule;
import com.health.patient.netease.PatientNimModule_ProvideNimProxyFactory;
import com.jd.kaipule.KaiPuLeSettingsModule;
import com.jd.kaipule.KaiPuLeSettingsModule_ProvideKaipuleSettingsModelFactory;
import com.evtario.appbase.netease.NimProxy;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<KaiPuLeSettingsModel> provideKaipuleSettingsModelProvider;
  private Provider<Application> providePatientApplicationProvider;
  private Provider<NimProxy> provideNimProxyProvider;

  private DaggerApplicationComponent(Builder builder) {
    // Checked only when assertions are enabled; the build() method is the only caller, and it
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideKaipuleSettingsModelProvider =
        KaiPuLeSettingsModule_ProvideKaipuleSettingsModelFactory.create(
            builder.kaiPuLeSettingsModule);

    this.providePatientApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePatientApplicationFactory.create(
                builder.applicationModule));
    // Must run after the application provider is assigned, because the NimProxy factory receives
    // that provider. Swapping the two assignments would hand it null.
    this.provideNimProxyProvider =
        DoubleCheck.<NimProxy>provider(
            PatientNimModule_ProvideNimProxyFactory.create(
                builder.patientNimModule, providePatientApplicationProvider));
  }

  @Override
  public KaiPuLeSettingsModel kaipuleSettingModel() {
    return provideKaipuleSettingsModelProvider.get();
  }

  @Override
  public NimProxy getNimProxy() {
    return provideNimProxyProvider.get();
  }

  public static final class Builder {
    private KaiPuLeSettingsModule kaiPuLeSettingsModule;
    private ApplicationModule applicationModule;
    private PatientNimModule patientNimModule;

    private Builder() {}

    public ApplicationComponent build() {
      // The settings and Nim modules are created with their no-argument constructors when the
      // caller did not set them.
      if (kaiPuLeSettingsModule == null) {
        this.kaiPuLeSettingsModule = new KaiPuLeSettingsModule();
      }
      // The application module has no default, so calling build() without applicationModule(...)
      // throws IllegalStateException.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (patientNimModule == null) {
        this.patientNimModule = new PatientNimModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Each setter throws a NullPointerException through checkNotNull when given null, so the
      // null checks in build() only detect modules that were never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder kaiPuLeSettingsModule(KaiPuLeSettingsModule kaiPuLeSettingsModule) {
      this.kaiPuLeSettingsModule = Preconditions.checkNotNull(kaiPuLeSettingsModule);
      return this;
    }

    public Builder patientNimModule(PatientNimModule patientNimModule) {
      this.patientNimModule = Preconditions.checkNotNull(patientNimModule);
      return this;
    }
  }
}
