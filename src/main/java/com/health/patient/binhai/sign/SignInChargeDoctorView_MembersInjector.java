/*
 * Members injector that fills SignInChargeDoctorView's presenter field from a provider. The
 * component calls injectMembers from its inject method, and each call takes a new value from the
 * provider.
 */
package com.health.patient.binhai.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInChargeDoctorView_MembersInjector
    implements MembersInjector<SignInChargeDoctorView> {
  private final Provider<SignInChargeDoctorPresenter> signInChargeDoctorPresenterProvider;

  public SignInChargeDoctorView_MembersInjector(
      Provider<SignInChargeDoctorPresenter> signInChargeDoctorPresenterProvider) {
    assert signInChargeDoctorPresenterProvider != null;
    this.signInChargeDoctorPresenterProvider = signInChargeDoctorPresenterProvider;
  }

  public static MembersInjector<SignInChargeDoctorView> create(
      Provider<SignInChargeDoctorPresenter> signInChargeDoctorPresenterProvider) {
    return new SignInChargeDoctorView_MembersInjector(signInChargeDoctorPresenterProvider);
  }

  @Override
  public void injectMembers(SignInChargeDoctorView instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signInChargeDoctorPresenter = signInChargeDoctorPresenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter field from a provider the caller supplies; unlike
   * injectMembers it has no null check, so a null instance fails on the assignment.
   */
  public static void injectSignInChargeDoctorPresenter(
      SignInChargeDoctorView instance,
      Provider<SignInChargeDoctorPresenter> signInChargeDoctorPresenterProvider) {
    instance.signInChargeDoctorPresenter = signInChargeDoctorPresenterProvider.get();
  }
}
