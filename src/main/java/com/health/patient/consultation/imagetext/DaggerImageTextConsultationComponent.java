/*
 * Builds the object graph for the image-text consultation screen and fills the activity's two
 * presenter fields. The builder collects the modules, initialize wires the providers, and inject
 * passes the activity to a members injector. The activity context and the membership API are each
 * cached for the life of one component, so both presenters share one API instance. Each presenter
 * provider, by contrast, builds a new presenter on every request.
 */
package com.health.patient.consultation.imagetext;

import android.content.Context;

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

public final class DaggerImageTextConsultationComponent implements ImageTextConsultationComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

  private Provider<ImageTextConsultationPresenter> imageTextConsultationPresenterProvider;

  private MembersInjector<ImageTextConsultationActivity>
      imageTextConsultationActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which ensures the context module is set before
   * initialize reads it.
   */
  private DaggerImageTextConsultationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it takes, the context before the
   * API and the API before both presenters. Reordering would hand a still-null field to the
   * factories.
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

    // Neither presenter provider is wrapped in DoubleCheck, so every get() on them builds a fresh
    // presenter that uses the shared API.
    this.telephoneConsultationPresenterProvider =
        TelephoneConsultationPresenter_Factory.create(
            MembersInjectors.<TelephoneConsultationPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    // The noOp injector means the presenter gets no field or method injection, so the factory only
    // calls its constructor.
    this.imageTextConsultationPresenterProvider =
        ImageTextConsultationPresenter_Factory.create(
            MembersInjectors.<ImageTextConsultationPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    this.imageTextConsultationActivityMembersInjector =
        ImageTextConsultationActivity_MembersInjector.create(
            telephoneConsultationPresenterProvider, imageTextConsultationPresenterProvider);
  }

  /**
   * Each call injects both presenter fields again. Calling it twice on one activity replaces them
   * with new presenter instances that still share this component's API.
   */
  @Override
  public void inject(ImageTextConsultationActivity activity) {
    imageTextConsultationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    public ImageTextConsultationComponent build() {
      // The context module has no default and must be supplied. Otherwise build fails with
      // IllegalStateException before any provider exists.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // The API module can be created with its no-arg constructor, so it is optional and gets a
      // default here.
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerImageTextConsultationComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull, so a null module fails here rather
     * than at build.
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
