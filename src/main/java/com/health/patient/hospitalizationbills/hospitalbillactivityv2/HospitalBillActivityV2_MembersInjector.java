/*
 * Sets HospitalBillActivityV2.mPresenter from a Presenter provider. The component creates it
 * through create and calls injectMembers from inject.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalBillActivityV2_MembersInjector implements MembersInjector<HospitalBillActivityV2> {
  private final Provider<Presenter> mPresenterProvider;

  public HospitalBillActivityV2_MembersInjector(Provider<Presenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HospitalBillActivityV2> create(Provider<Presenter> mPresenterProvider) {
    return new HospitalBillActivityV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HospitalBillActivityV2 instance) {
    // Throws NullPointerException for a null activity instead of silently skipping the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Assigns the field directly, without the null check done in injectMembers.
   */
  public static void injectMPresenter(HospitalBillActivityV2 instance, Provider<Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
