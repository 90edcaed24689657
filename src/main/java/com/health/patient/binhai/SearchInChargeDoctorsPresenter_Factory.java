/*
 * Dagger factory for the presenter: each get() constructs a new SearchInChargeDoctorsPresenter
 * with the API from its provider, then runs the members injector on it before returning it. Both
 * dependencies are fixed when the factory is made, and create() is a static shortcut for the
 * constructor.
 */
package com.health.patient.binhai;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchInChargeDoctorsPresenter_Factory implements Factory<SearchInChargeDoctorsPresenter> {
  private final MembersInjector<SearchInChargeDoctorsPresenter> searchInChargeDoctorsPresenterMembersInjector;
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public SearchInChargeDoctorsPresenter_Factory(
      MembersInjector<SearchInChargeDoctorsPresenter> searchInChargeDoctorsPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    assert searchInChargeDoctorsPresenterMembersInjector != null;
    this.searchInChargeDoctorsPresenterMembersInjector = searchInChargeDoctorsPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public SearchInChargeDoctorsPresenter get() {  
    // Constructor injection comes first and member injection second, so injected fields are still
    // unset while the constructor runs; the presenter's constructor uses only its API argument.
    return MembersInjectors.injectMembers(searchInChargeDoctorsPresenterMembersInjector, new SearchInChargeDoctorsPresenter(binHaiMembershipApiProvider.get()));
  }

  public static Factory<SearchInChargeDoctorsPresenter> create(MembersInjector<SearchInChargeDoctorsPresenter> searchInChargeDoctorsPresenterMembersInjector, Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    return new SearchInChargeDoctorsPresenter_Factory(searchInChargeDoctorsPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
