/*
 * Wires the image-text order detail screen. The Builder collects modules, build checks them, and
 * the constructor calls initialize, which chains providers so each one can draw on those built
 * before it. Activity context and API providers are wrapped in DoubleCheck, so one component
 * instance hands out a single context and a single API. The two presenter providers are plain
 * factories, so each injection gets new presenters. inject hands the activity to the members
 * injector, which sets both presenter fields.
 */
package com.health.patient.consultation.imagetext.detail;

import android.content.Context;

import com.health.patient.consultation.telephone.detail.TCOrderDetailPresenter;
import com.health.patient.consultation.telephone.detail.TCOrderDetailPresenter_Factory;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerImageTextOrderDetailComponent implements ImageTextOrderDetailComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TCOrderDetailPresenter> tCOrderDetailPresenterProvider;

  private Provider<ImageTextOrderDetailPresenter> imageTextOrderDetailPresenterProvider;

  private MembersInjector<ImageTextOrderDetailActivity> imageTextOrderDetailActivityMembersInjector;

  /**
   * Only the Builder can call this, after build has made sure the context module is present.
   */
  private DaggerImageTextOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls the module, and later calls return that
    // same context.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // This must come after the context provider, because the API factory receives it as a
    // dependency.
    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // The no-op members injector means these presenters get only their constructor arguments, with
    // no field injection.
    this.tCOrderDetailPresenterProvider =
        TCOrderDetailPresenter_Factory.create(
            MembersInjectors.<TCOrderDetailPresenter>noOp(), provideBinHaiMembershipApiProvider);

    this.imageTextOrderDetailPresenterProvider =
        ImageTextOrderDetailPresenter_Factory.create(
            MembersInjectors.<ImageTextOrderDetailPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    // Both presenter providers must exist before this line, since the activity injector captures
    // them here.
    this.imageTextOrderDetailActivityMembersInjector =
        ImageTextOrderDetailActivity_MembersInjector.create(
            tCOrderDetailPresenterProvider, imageTextOrderDetailPresenterProvider);
  }

  @Override
  public void inject(ImageTextOrderDetailActivity activity) {
    // Each call pulls fresh presenters from the unscoped factories, but they share the memoized
    // API instance.
    imageTextOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * The context module has no default and must be supplied; a missing membership API module is
     * replaced by a new default instance.
     */
    public ImageTextOrderDetailComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerImageTextOrderDetailComponent(this);
    }

    public Builder binHaiMembershipApiModule(
        BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // Passing null throws NullPointerException here instead of during build.
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    /**
     * @deprecated This component does not use the module; the call is a no-op.
     */
    @Deprecated
    public Builder uploadFilesApiModule(UploadFilesApiModule uploadFilesApiModule) {
      // Null is still rejected even though the module is otherwise ignored.
      Preconditions.checkNotNull(uploadFilesApiModule);
      return this;
    }
  }
}
