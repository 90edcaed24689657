/*
 * Dagger factory that creates a FamilyAndStarDoctorPresenterImpl from a view provider and a
 * context provider.
 */
package com.health.patient.tabsummary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyAndStarDoctorPresenterImpl_Factory implements Factory<FamilyAndStarDoctorPresenterImpl> {
  private final Provider<FamilyAndStarDoctorContract.View> familyAndStarDoctorViewProvider;

  private final Provider<Context> contextProvider;

  public FamilyAndStarDoctorPresenterImpl_Factory(
      Provider<FamilyAndStarDoctorContract.View> familyAndStarDoctorViewProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert familyAndStarDoctorViewProvider != null;
    this.familyAndStarDoctorViewProvider = familyAndStarDoctorViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FamilyAndStarDoctorPresenterImpl get() {
    // Each get builds a new presenter from what the providers return at that moment; nothing is
    // cached.
    return new FamilyAndStarDoctorPresenterImpl(familyAndStarDoctorViewProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static Factory<FamilyAndStarDoctorPresenterImpl> create(
      Provider<FamilyAndStarDoctorContract.View> familyAndStarDoctorViewProvider,
      Provider<Context> contextProvider) {
    return new FamilyAndStarDoctorPresenterImpl_Factory(familyAndStarDoctorViewProvider, contextProvider);
  }
}
