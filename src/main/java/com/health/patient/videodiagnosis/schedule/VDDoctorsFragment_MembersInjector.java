/*
 * Assigns a presenter from the given provider to VDDoctorsFragment's package-visible
 * doctorsPresenter field. injectMembers throws NullPointerException for a null fragment, while the
 * static injectDoctorsPresenter sets the field without that check. Both call get on the provider
 * each time, so whether the same presenter is reused depends on the provider passed in.
 */
package com.health.patient.videodiagnosis.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VDDoctorsFragment_MembersInjector implements MembersInjector<VDDoctorsFragment> {
  private final Provider<VDDoctorsPresenter> doctorsPresenterProvider;

  public VDDoctorsFragment_MembersInjector(
      Provider<VDDoctorsPresenter> doctorsPresenterProvider) {
    assert doctorsPresenterProvider != null;
    this.doctorsPresenterProvider = doctorsPresenterProvider;
  }

  public static MembersInjector<VDDoctorsFragment> create(
      Provider<VDDoctorsPresenter> doctorsPresenterProvider) {
    return new VDDoctorsFragment_MembersInjector(doctorsPresenterProvider);
  }

  @Override
  public void injectMembers(VDDoctorsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.doctorsPresenter = doctorsPresenterProvider.get();
  }

  public static void injectDoctorsPresenter(
      VDDoctorsFragment instance, Provider<VDDoctorsPresenter> doctorsPresenterProvider) {
    instance.doctorsPresenter = doctorsPresenterProvider.get();
  }
}
