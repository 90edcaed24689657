/*
 * Wires the object graph that fills the injected fields of a FaceOrderDetailActivity. The Builder
 * takes an activity context module (required) and a membership API module (defaulted when absent).
 * initialize then builds a chain in which the context provider feeds the API provider, and that
 * single API provider feeds both the telephone-consultation and face order-detail presenter
 * factories. The members injector draws from both presenter factories whenever inject() runs. Only
 * the context and API are memoised per component, and each injection builds new presenters.
 */
package com.health.patient.consultation.face.detail;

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

public final class DaggerFaceOrderDetailComponent implements FaceOrderDetailComponent {
  /**
   * Wrapped in DoubleCheck below, so both presenter factories receive the same API instance from
   * this component.
   */
  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<TCOrderDetailPresenter> tCOrderDetailPresenterProvider;

  /**
   * Unscoped: each get() returns a new FaceOrderDetailPresenter that is built around the shared
   * API.
   */
  private Provider<FaceOrderDetailPresenter> faceOrderDetailPresenterProvider;

  private MembersInjector<FaceOrderDetailActivity> faceOrderDetailActivityMembersInjector;

  private DaggerFaceOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created in dependency order, because each factory stores the provider
   * reference it is given at creation time.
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

    this.tCOrderDetailPresenterProvider =
        TCOrderDetailPresenter_Factory.create(
            MembersInjectors.<TCOrderDetailPresenter>noOp(), provideBinHaiMembershipApiProvider);

    this.faceOrderDetailPresenterProvider =
        FaceOrderDetailPresenter_Factory.create(
            MembersInjectors.<FaceOrderDetailPresenter>noOp(), provideBinHaiMembershipApiProvider);

    // Both presenter providers are passed because the activity has two injected fields: its own
    // field and the one inherited from TCOrderDetailActivity.
    this.faceOrderDetailActivityMembersInjector =
        FaceOrderDetailActivity_MembersInjector.create(
            tCOrderDetailPresenterProvider, faceOrderDetailPresenterProvider);
  }

  @Override
  public void inject(FaceOrderDetailActivity activity) {
    // Throws NullPointerException from the injector if activity is null.
    faceOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * A missing context module throws IllegalStateException. The API module falls back to its
     * no-argument constructor, so callers usually set only the context module.
     */
    public FaceOrderDetailComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerFaceOrderDetailComponent(this);
    }

    public Builder binHaiMembershipApiModule(
        BinHaiMembershipApiModule binHaiMembershipApiModule) {
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    /**
     * checkNotNull makes a null module fail here instead of later inside build().
     */
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is obsolete and can be removed.
     */
    @Deprecated
    public Builder uploadFilesApiModule(UploadFilesApiModule uploadFilesApiModule) {
      Preconditions.checkNotNull(uploadFilesApiModule);
      return this;
    }
  }
}
