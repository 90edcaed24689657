/*
 * Wires the object graph that fills the injected fields of a FaceConsultationActivity. A Builder
 * collects the modules and build() checks them. The constructor then runs initialize once, which
 * chains providers: the activity context feeds the membership API, the API feeds both presenter
 * factories, and those factories feed the members injector that inject() applies. The context and
 * API providers are wrapped in DoubleCheck, so one component instance shares a single context and
 * a single API object, while every presenter request builds a new presenter.
 */
package com.health.patient.consultation.face.detail;

import android.content.Context;

import com.health.patient.consultation.face.FaceConsultationPresenter;
import com.health.patient.consultation.face.FaceConsultationPresenter_Factory;
import com.health.patient.consultation.telephone.FaceConsultationActivity;
import com.health.patient.consultation.telephone.FaceConsultationActivity_MembersInjector;
import com.health.patient.consultation.telephone.TelephoneConsultationPresenter;
import com.health.patient.consultation.telephone.TelephoneConsultationPresenter_Factory;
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

public final class DaggerFaceConsultationComponent implements FaceConsultationComponent {
  /**
   * Memoised by DoubleCheck: the first get() creates the API object and later calls return that
   * same instance for this component.
   */
  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<Context> provideActivityContextProvider;

  /**
   * Not memoised, so each get() constructs a separate TelephoneConsultationPresenter.
   */
  private Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

  private Provider<FaceConsultationPresenter> faceConsultationPresenterProvider;

  private MembersInjector<FaceConsultationActivity> faceConsultationActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already ensured that both module fields are
   * non-null.
   */
  private DaggerFaceConsultationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create() call captures the current value of the field it
   * receives; building the API provider before the context provider would hand it a null provider.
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

    // MembersInjectors.noOp() means the presenter gets no field injection after its constructor
    // runs; its only dependency is the shared API.
    this.telephoneConsultationPresenterProvider =
        TelephoneConsultationPresenter_Factory.create(
            MembersInjectors.<TelephoneConsultationPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    this.faceConsultationPresenterProvider =
        FaceConsultationPresenter_Factory.create(
            MembersInjectors.<FaceConsultationPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    // The injector holds both presenter providers and pulls a fresh presenter from each one every
    // time it injects an activity.
    this.faceConsultationActivityMembersInjector =
        FaceConsultationActivity_MembersInjector.create(
            telephoneConsultationPresenterProvider, faceConsultationPresenterProvider);
  }

  @Override
  public void inject(FaceConsultationActivity activity) {
    // Every call fills the activity's fields with newly built presenters, while the context and
    // API objects stay shared across calls on this component.
    faceConsultationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * The context module has no default here, so leaving it unset fails fast with
     * IllegalStateException; a missing API module is replaced by a default-constructed one.
     */
    public FaceConsultationComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerFaceConsultationComponent(this);
    }

    public Builder binHaiMembershipApiModule(
        BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // A null argument throws at once, so build() never sees an explicitly passed null module.
      this.binHaiMembershipApiModule = Preconditions.checkNotNull(binHaiMembershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
