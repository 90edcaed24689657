/*
 * Wraps the module's provide method in a Dagger Factory. get() calls the module again on each call
 * and turns a null result into a NullPointerException with the given message through
 * Preconditions.checkNotNull. create() is the static way to build a factory around a module.
 */
package com.health.patient.query.questionnaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetHospitalStatePresenterModule_ProvideGetHospitalStatePresenterFactory
    implements Factory<GetHospitalStatePresenterImpl> {
  private final GetHospitalStatePresenterModule module;

  public GetHospitalStatePresenterModule_ProvideGetHospitalStatePresenterFactory(
      GetHospitalStatePresenterModule module) {
    // The assert runs only when assertions are enabled; without them a null module gets through
    // here and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GetHospitalStatePresenterImpl get() {
    return Preconditions.checkNotNull(
        module.provideGetHospitalStatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetHospitalStatePresenterImpl> create(GetHospitalStatePresenterModule module) {
    return new GetHospitalStatePresenterModule_ProvideGetHospitalStatePresenterFactory(module);
  }
}
