/*
 * Dagger component that wires SearchInChargeDoctorsActivity. initialize builds a chain: the
 * activity Context feeds the membership API provider, the API feeds the presenter factory, and the
 * presenter provider feeds the members injector that inject uses. The Context and API providers
 * are wrapped in DoubleCheck, so each is created once per component and then shared. The presenter
 * provider is not wrapped, so each injection builds a new presenter.
 */
package com.health.patient.binhai;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchInChargeDoctorsComponent implements SearchInChargeDoctorsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<SearchInChargeDoctorsPresenter> searchInChargeDoctorsPresenterProvider;

  private MembersInjector<SearchInChargeDoctorsActivity> searchInChargeDoctorsActivityMembersInjector;

  private DaggerSearchInChargeDoctorsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters, because each provider is built from the one assigned before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck creates the Context lazily on first get and returns that same instance
    // afterwards.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));

    // The API needs the activity Context, so its provider takes the already wrapped Context
    // provider.
    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // The no-op members injector means the presenter gets only its constructor argument, the API,
    // and no field injection.
    this.searchInChargeDoctorsPresenterProvider =
        SearchInChargeDoctorsPresenter_Factory.create(
            MembersInjectors.<SearchInChargeDoctorsPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    // The activity's injector receives the unscoped presenter provider, so the presenter it sets
    // is built for this injection.
    this.searchInChargeDoctorsActivityMembersInjector =
        SearchInChargeDoctorsActivity_MembersInjector.create(searchInChargeDoctorsPresenterProvider);
  }

  @Override
  public void inject(SearchInChargeDoctorsActivity activity) {
    searchInChargeDoctorsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * The Context module has no default because it needs an Activity. The API module can be
     * created with its no-argument constructor when the caller leaves it out.
     */
    public SearchInChargeDoctorsComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerSearchInChargeDoctorsComponent(this);
    }

    /**
     * A null module is rejected here, not at build time.
     */
    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
