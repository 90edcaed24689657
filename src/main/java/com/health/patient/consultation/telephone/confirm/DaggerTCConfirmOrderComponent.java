/*
 * Wires the confirm-order activity's three presenters from three modules and injects them into it.
 * The Builder collects the modules. Only the activity context module is required; the other two
 * are created with their no-argument constructors when not set. The constructor then builds a
 * chain of providers in initialize. inject hands the activity to a members injector, which takes
 * one presenter from each presenter provider. The context, membership API and rest-client
 * providers are wrapped in DoubleCheck, so one component instance shares one object of each. The
 * presenter providers are not wrapped, so nothing caches the presenters here.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.seldavio.http.EvtarioRestClientUtil;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.common.UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTCConfirmOrderComponent implements TCConfirmOrderComponent {
  /**
   * Cached context shared by the membership API provider, the upload rest-client provider and two
   * presenter factories.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TCConfirmOrderPresenter> tCConfirmOrderPresenterProvider;

  private Provider<EvtarioRestClientUtil> provideEvtarioRestClientUtilProvider;

  private Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

  private Provider<TCGenerateOrderPresenter> tCGenerateOrderPresenterProvider;

  private MembersInjector<TCConfirmOrderActivity> tCConfirmOrderActivityMembersInjector;

  /**
   * Only Builder.build calls this, and build has already filled every module field, so initialize
   * reads the fields without null checks.
   */
  private DaggerTCConfirmOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers passed into it. The context comes first, then the
   * API and rest-client providers that need it, then the presenter factories. The members injector
   * that takes the three presenter providers comes last.
   */
  private void initialize(final Builder builder) {
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // MembersInjectors.noOp is passed because this presenter gets nothing through field injection;
    // its one dependency is the membership API.
    this.tCConfirmOrderPresenterProvider =
        TCConfirmOrderPresenter_Factory.create(
            MembersInjectors.noOp(), provideBinHaiMembershipApiProvider);

    this.provideEvtarioRestClientUtilProvider =
        DoubleCheck.provider(
            UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory.create(
                builder.uploadFilesApiModule, provideActivityContextProvider));

    this.uploadPicturesPresenterProvider =
        UploadPicturesPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideActivityContextProvider,
            provideEvtarioRestClientUtilProvider);

    this.tCGenerateOrderPresenterProvider =
        TCGenerateOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideActivityContextProvider,
            provideBinHaiMembershipApiProvider);

    this.tCConfirmOrderActivityMembersInjector =
        TCConfirmOrderActivity_MembersInjector.create(
            tCConfirmOrderPresenterProvider,
            uploadPicturesPresenterProvider,
            tCGenerateOrderPresenterProvider);
  }

  /**
   * Each call sets the activity's three presenter fields again, taking a fresh get() from each
   * presenter provider.
   */
  @Override
  public void inject(TCConfirmOrderActivity activity) {
    tCConfirmOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private UploadFilesApiModule uploadFilesApiModule;

    private Builder() {}

        /**
         * Fails fast when the context module is missing, since it has no default. Example:
         * builder().activityContextModule(m).build() gives a component with default membership API
         * and upload modules.
         */
        public TCConfirmOrderComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      if (uploadFilesApiModule == null) {
        this.uploadFilesApiModule = new UploadFilesApiModule();
      }
      return new DaggerTCConfirmOrderComponent(this);
    }

        /**
         * checkNotNull rejects null, so the defaults in build apply only when a setter was never
         * called.
         */
        public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    public Builder uploadFilesApiModule(UploadFilesApiModule uploadFilesApiModule) {
      this.uploadFilesApiModule = Preconditions.checkNotNull(uploadFilesApiModule);
      return this;
    }
  }
}
