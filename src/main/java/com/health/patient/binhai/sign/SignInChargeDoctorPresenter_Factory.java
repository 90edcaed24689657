/*
 * Dagger factory that builds a SignInChargeDoctorPresenter on each get. It takes the membership
 * API and the context from their providers, constructs the presenter, then runs the members
 * injector over it before returning it. The component passes a no-op injector, so on that path the
 * returned presenter is exactly the constructed one. Nothing is cached, so repeated get calls
 * return distinct presenters, while the API and context may be shared if their providers cache
 * them.
 */
package com.health.patient.binhai.sign;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInChargeDoctorPresenter_Factory
    implements Factory<SignInChargeDoctorPresenter> {
  private final MembersInjector<SignInChargeDoctorPresenter> signInChargeDoctorPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  private final Provider<Context> contextProvider;

  public SignInChargeDoctorPresenter_Factory(
      MembersInjector<SignInChargeDoctorPresenter> signInChargeDoctorPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider,
      Provider<Context> contextProvider) {
    // Each assert runs only when assertions are enabled; without them a null argument is stored
    // and fails later, on get.
    assert signInChargeDoctorPresenterMembersInjector != null;
    this.signInChargeDoctorPresenterMembersInjector = signInChargeDoctorPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInChargeDoctorPresenter get() {
    // Construction happens before member injection, so inside the constructor only the constructor
    // parameters are available and no injected fields are set yet.
    return MembersInjectors.injectMembers(
        signInChargeDoctorPresenterMembersInjector,
        new SignInChargeDoctorPresenter(binHaiMembershipApiProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point used by the component; it does the same as calling the public constructor.
   */
  public static Factory<SignInChargeDoctorPresenter> create(
      MembersInjector<SignInChargeDoctorPresenter> signInChargeDoctorPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider,
      Provider<Context> contextProvider) {
    return new SignInChargeDoctorPresenter_Factory(
        signInChargeDoctorPresenterMembersInjector, binHaiMembershipApiProvider, contextProvider);
  }
}
