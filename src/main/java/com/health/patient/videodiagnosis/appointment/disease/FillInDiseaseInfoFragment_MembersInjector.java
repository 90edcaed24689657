/*
 * Fills the presenter field of a FillInDiseaseInfoFragment from a Provider, acting as a Dagger
 * MembersInjector. injectMembers is the path used for an instance, and the static method makes the
 * same assignment with a provider the caller passes in.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillInDiseaseInfoFragment_MembersInjector
    implements MembersInjector<FillInDiseaseInfoFragment> {
  private final Provider<GetDiseaseInfoPresenter> getDiseaseInfoPresenterProvider;

  public FillInDiseaseInfoFragment_MembersInjector(
      Provider<GetDiseaseInfoPresenter> getDiseaseInfoPresenterProvider) {
    assert getDiseaseInfoPresenterProvider != null;
    this.getDiseaseInfoPresenterProvider = getDiseaseInfoPresenterProvider;
  }

  public static MembersInjector<FillInDiseaseInfoFragment> create(
      Provider<GetDiseaseInfoPresenter> getDiseaseInfoPresenterProvider) {
    return new FillInDiseaseInfoFragment_MembersInjector(getDiseaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(FillInDiseaseInfoFragment instance) {
    // Null instances are rejected here with a NullPointerException; the static injector below has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh
    // presenter depends on that provider.
    instance.getDiseaseInfoPresenter = getDiseaseInfoPresenterProvider.get();
  }

  public static void injectGetDiseaseInfoPresenter(
      FillInDiseaseInfoFragment instance,
      Provider<GetDiseaseInfoPresenter> getDiseaseInfoPresenterProvider) {
    instance.getDiseaseInfoPresenter = getDiseaseInfoPresenterProvider.get();
  }
}
