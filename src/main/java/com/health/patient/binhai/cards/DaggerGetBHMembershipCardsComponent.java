/*
 * Dagger component that injects GetBHMembershipCardsView: Builder gathers the two modules,
 * initialize wires the providers in dependency order, and inject hands the view its presenter. The
 * activity context and API providers are wrapped in DoubleCheck, so each is created once per
 * component and shared, while the presenter provider is not wrapped and so is not cached by the
 * component.
 */
package com.health.patient.binhai.cards;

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

public final class DaggerGetBHMembershipCardsComponent implements GetBHMembershipCardsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<GetMembershipCardsPresenter> getMembershipCardsPresenterProvider;

  private MembersInjector<GetBHMembershipCardsView> getBHMembershipCardsViewMembersInjector;

  private DaggerGetBHMembershipCardsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is passed ones created before it, so the context must exist
   * before the API, and both before the presenter factory.
   */
  private void initialize(final Builder builder) {  
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));
    this.provideBinHaiMembershipApiProvider = DoubleCheck.provider(BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(builder.binHaiMembershipApiModule, provideActivityContextProvider));
    // The noOp members injector means nothing is injected into the presenter after its constructor
    // runs.
    this.getMembershipCardsPresenterProvider = GetMembershipCardsPresenter_Factory.create(MembersInjectors.<GetMembershipCardsPresenter>noOp(), provideBinHaiMembershipApiProvider, provideActivityContextProvider);
    // The view's members injector reads the presenter provider, so it must be built last.
    this.getBHMembershipCardsViewMembersInjector = GetBHMembershipCardsView_MembersInjector.create(getMembershipCardsPresenterProvider);
  }

  @Override
  public void inject(GetBHMembershipCardsView getBHMembershipCardsView) {  
    getBHMembershipCardsViewMembersInjector.injectMembers(getBHMembershipCardsView);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {  
    }

    public GetBHMembershipCardsComponent build() {  
      // The context module has no default, so build() fails with IllegalStateException if it was
      // never set, while a missing API module is replaced by a new default instance.
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerGetBHMembershipCardsComponent(this);
    }

    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {  
      // A null argument throws a NullPointerException here, at the setter, rather than later at
      // build().
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {  
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
