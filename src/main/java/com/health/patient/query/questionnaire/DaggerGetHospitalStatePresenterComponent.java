/*
 * Builds the hospital-state component. The builder must be given a
 * GetHospitalStatePresenterModule, from which a presenter provider is created, and inject() uses a
 * members injector built on that provider to fill the questionnaire activity's injected fields.
 * All wiring happens once in the constructor, so every inject call goes through the same provider.
 */
package com.health.patient.query.questionnaire;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetHospitalStatePresenterComponent implements GetHospitalStatePresenterComponent {
  private Provider<GetHospitalStatePresenterImpl> provideGetHospitalStatePresenterProvider;

  private MembersInjector<HospitalQuestionnaireActivity> hospitalQuestionnaireActivityMembersInjector;

  private DaggerGetHospitalStatePresenterComponent(Builder builder) {
    // The assert runs only when assertions are enabled; the only caller, build(), always passes
    // the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider has to exist before the members injector, because the injector is created from
   * it.
   */
  private void initialize(final Builder builder) {
    this.provideGetHospitalStatePresenterProvider =
        GetHospitalStatePresenterModule_ProvideGetHospitalStatePresenterFactory.create(
            builder.getHospitalStatePresenterModule);
    this.hospitalQuestionnaireActivityMembersInjector =
        HospitalQuestionnaireActivity_MembersInjector.create(provideGetHospitalStatePresenterProvider);
  }

  @Override
  public void inject(HospitalQuestionnaireActivity activity) {
    // Each call fills the given activity's injected fields from the shared provider.
    hospitalQuestionnaireActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private GetHospitalStatePresenterModule getHospitalStatePresenterModule;

    private Builder() {}

    public GetHospitalStatePresenterComponent build() {
      // build() refuses to run without the module, so the factory never receives a null module.
      if (getHospitalStatePresenterModule == null) {
        throw new IllegalStateException(
            GetHospitalStatePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetHospitalStatePresenterComponent(this);
    }

    public Builder getHospitalStatePresenterModule(
        GetHospitalStatePresenterModule getHospitalStatePresenterModule) {
      // A null module is rejected here, at the setter, with a NullPointerException, before build()
      // runs.
      this.getHospitalStatePresenterModule = Preconditions.checkNotNull(getHospitalStatePresenterModule);
      return this;
    }
  }
}
