/*
 * Dagger factory for FaceGenerateOrderPresenter. Each get() constructs a new presenter from the
 * current context and API, then runs the members injector on it. Any field or method injection
 * therefore happens after the constructor has run, so the constructor cannot rely on injected
 * members.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaceGenerateOrderPresenter_Factory
    implements Factory<FaceGenerateOrderPresenter> {
  private final MembersInjector<FaceGenerateOrderPresenter>
      faceGenerateOrderPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceGenerateOrderPresenter_Factory(
      MembersInjector<FaceGenerateOrderPresenter> faceGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert faceGenerateOrderPresenterMembersInjector != null;
    this.faceGenerateOrderPresenterMembersInjector = faceGenerateOrderPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceGenerateOrderPresenter get() {
    // The members injector runs on the fresh instance, and that same instance is returned.
    return MembersInjectors.injectMembers(
        faceGenerateOrderPresenterMembersInjector,
        new FaceGenerateOrderPresenter(contextProvider.get(), binHaiMembershipApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory. Each is checked against
   * null only when assertions are enabled.
   */
  public static Factory<FaceGenerateOrderPresenter> create(
      MembersInjector<FaceGenerateOrderPresenter> faceGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceGenerateOrderPresenter_Factory(
        faceGenerateOrderPresenterMembersInjector, contextProvider, binHaiMembershipApiProvider);
  }
}
