/*
 * Dagger factory that makes a SignInChargeDoctorDataSource on each get, taking the API from the
 * given provider at that moment.
 */
package com.health.patient.binhai.sign;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInChargeDoctorDataSource_Factory
    implements Factory<SignInChargeDoctorDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public SignInChargeDoctorDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // The assert runs only when assertions are enabled; without them a null provider shows up as a
    // NullPointerException on the first get.
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public SignInChargeDoctorDataSource get() {
    // Nothing is cached here, so every call builds a separate data source, even when the API
    // provider returns a shared instance.
    return new SignInChargeDoctorDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<SignInChargeDoctorDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new SignInChargeDoctorDataSource_Factory(binHaiMembershipApiProvider);
  }
}
