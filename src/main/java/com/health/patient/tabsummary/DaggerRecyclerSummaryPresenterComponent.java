/*
 * Builds the object graph for RecyclerSummaryActivity. The Builder collects modules, initialize
 * wires providers in dependency order, and inject hands the activity its summary,
 * family-and-star-doctor and advertising presenters. The activity context and the membership API
 * are wrapped in DoubleCheck, so each is created once per component and shared by every presenter
 * built from it. The presenter providers are not cached that way. getActivityContext exposes the
 * same shared context.
 */
package com.health.patient.tabsummary;

import android.content.Context;

import com.health.patient.summary.SummaryContact;
import com.health.patient.summary.SummaryPresenterImpl;
import com.health.patient.summary.SummaryPresenterImpl_Factory;
import com.health.patient.tabsummary.localbanner.GetAdvertisingInfoPresenter;
import com.health.patient.tabsummary.localbanner.GetAdvertisingInfoPresenter_Factory;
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

public final class DaggerRecyclerSummaryPresenterComponent
    implements RecyclerSummaryPresenterComponent {
  /**
   * Assigned last in initialize because it needs all three presenter providers.
   */
  private MembersInjector<RecyclerSummaryActivity> recyclerSummaryActivityMembersInjector;

  private Provider<SummaryContact.SummaryView> provideSummaryViewProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<SummaryPresenterImpl> summaryPresenterImplProvider;

  private Provider<FamilyAndStarDoctorContract.View> provideFamilyAndStarDoctorViewProvider;

  private Provider<FamilyAndStarDoctorPresenterImpl> familyAndStarDoctorPresenterImplProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterProvider;

  /**
   * Reached only through Builder.build, after the required modules have been checked.
   */
  private DaggerRecyclerSummaryPresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider references passed to it, so a provider
   * used before its field was assigned would be stored as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSummaryViewProvider =
        RecyclerSummaryPresenterModule_ProvideSummaryViewFactory.create(
            builder.recyclerSummaryPresenterModule);

    // DoubleCheck memoizes the context, so both presenters, the membership API and
    // getActivityContext all see one instance.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.summaryPresenterImplProvider =
        SummaryPresenterImpl_Factory.create(
            provideSummaryViewProvider, provideActivityContextProvider);

    this.provideFamilyAndStarDoctorViewProvider =
        RecyclerSummaryPresenterModule_ProvideFamilyAndStarDoctorViewFactory.create(
            builder.recyclerSummaryPresenterModule);

    this.familyAndStarDoctorPresenterImplProvider =
        FamilyAndStarDoctorPresenterImpl_Factory.create(
            provideFamilyAndStarDoctorViewProvider, provideActivityContextProvider);

    // Also memoized, so every advertising presenter built by this component shares one API object,
    // created with the shared context.
    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // The no-op members injector means this presenter gets its dependencies only through its
    // constructor.
    this.getAdvertisingInfoPresenterProvider =
        GetAdvertisingInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideBinHaiMembershipApiProvider,
            provideActivityContextProvider);

    this.recyclerSummaryActivityMembersInjector =
        RecyclerSummaryActivity_MembersInjector.create(
            summaryPresenterImplProvider,
            familyAndStarDoctorPresenterImplProvider,
            getAdvertisingInfoPresenterProvider);
  }

  @Override
  public void inject(RecyclerSummaryActivity activity) {
    recyclerSummaryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  public static final class Builder {
    private RecyclerSummaryPresenterModule recyclerSummaryPresenterModule;

    private ActivityContextModule activityContextModule;

    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private Builder() {}

    /**
     * The summary and activity-context modules are mandatory, and build throws
     * IllegalStateException if either is unset. The membership API module is optional and defaults
     * to a new instance.
     */
    public RecyclerSummaryPresenterComponent build() {
      if (recyclerSummaryPresenterModule == null) {
        throw new IllegalStateException(
            RecyclerSummaryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerRecyclerSummaryPresenterComponent(this);
    }

    /**
     * Each setter rejects null immediately through Preconditions.checkNotNull and returns the
     * builder for chaining.
     */
    public Builder recyclerSummaryPresenterModule(
        RecyclerSummaryPresenterModule recyclerSummaryPresenterModule) {
      this.recyclerSummaryPresenterModule = Preconditions.checkNotNull(recyclerSummaryPresenterModule);
      return this;
    }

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
