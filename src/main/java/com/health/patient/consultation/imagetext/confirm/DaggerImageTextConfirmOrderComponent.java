/*
 * Wires the dependency graph that fills the presenters of ImageTextConfirmOrderActivity. The
 * Builder collects three modules, initialize turns them into providers in dependency order, and
 * inject hands the activity to a members injector fed by the five presenter providers. The
 * activity context, the membership API and the rest client util are wrapped in DoubleCheck, so
 * each is created once per component and shared by every presenter that needs it. The presenter
 * providers are unscoped factories, so each request builds a new presenter.
 */
package com.health.patient.consultation.imagetext.confirm;

import android.content.Context;

import com.health.patient.consultation.face.confirm.ImageTextConfirmOrderActivity;
import com.health.patient.consultation.face.confirm.ImageTextConfirmOrderActivity_MembersInjector;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderPresenter;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderPresenter_Factory;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderPresenter;
import com.health.patient.consultation.telephone.confirm.TCGenerateOrderPresenter_Factory;
import com.health.patient.consultation.telephone.confirm.UploadPicturesPresenter;
import com.health.patient.consultation.telephone.confirm.UploadPicturesPresenter_Factory;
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

public final class DaggerImageTextConfirmOrderComponent implements ImageTextConfirmOrderComponent {
  /**
   * The membership API, the rest client util and three of the presenters take their context from
   * this provider.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TCConfirmOrderPresenter> tCConfirmOrderPresenterProvider;

  private Provider<EvtarioRestClientUtil> provideEvtarioRestClientUtilProvider;

  private Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

  private Provider<TCGenerateOrderPresenter> tCGenerateOrderPresenterProvider;

  private Provider<ImageTextConfirmOrderPresenter> imageTextConfirmOrderPresenterProvider;

  private Provider<ImageTextGenerateOrderPresenter> imageTextGenerateOrderPresenterProvider;

  private MembersInjector<ImageTextConfirmOrderActivity>
      imageTextConfirmOrderActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which makes sure all three modules are non-null before
   * initialize reads them.
   */
  private DaggerImageTextConfirmOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned before it is passed to another factory, because
   * factories keep the provider references they receive, and a field that is still null at that
   * point would stay null inside them.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory's result, so every consumer of this provider gets the same
    // Context object.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // Because the members injectors are noOp, presenters get only their constructor arguments and
    // no fields are injected after construction.
    this.tCConfirmOrderPresenterProvider =
        TCConfirmOrderPresenter_Factory.create(
            MembersInjectors.<TCConfirmOrderPresenter>noOp(), provideBinHaiMembershipApiProvider);

    this.provideEvtarioRestClientUtilProvider =
        DoubleCheck.provider(
            UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory.create(
                builder.uploadFilesApiModule, provideActivityContextProvider));

    this.uploadPicturesPresenterProvider =
        UploadPicturesPresenter_Factory.create(
            MembersInjectors.<UploadPicturesPresenter>noOp(),
            provideActivityContextProvider,
            provideEvtarioRestClientUtilProvider);

    this.tCGenerateOrderPresenterProvider =
        TCGenerateOrderPresenter_Factory.create(
            MembersInjectors.<TCGenerateOrderPresenter>noOp(),
            provideActivityContextProvider,
            provideBinHaiMembershipApiProvider);

    this.imageTextConfirmOrderPresenterProvider =
        ImageTextConfirmOrderPresenter_Factory.create(
            MembersInjectors.<ImageTextConfirmOrderPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    this.imageTextGenerateOrderPresenterProvider =
        ImageTextGenerateOrderPresenter_Factory.create(
            MembersInjectors.<ImageTextGenerateOrderPresenter>noOp(),
            provideActivityContextProvider,
            provideBinHaiMembershipApiProvider);

    // The activity injector needs all five presenter providers, so it is built last.
    this.imageTextConfirmOrderActivityMembersInjector =
        ImageTextConfirmOrderActivity_MembersInjector.create(
            tCConfirmOrderPresenterProvider,
            uploadPicturesPresenterProvider,
            tCGenerateOrderPresenterProvider,
            imageTextConfirmOrderPresenterProvider,
            imageTextGenerateOrderPresenterProvider);
  }

  @Override
  public void inject(ImageTextConfirmOrderActivity imageTextConfirmOrderActivity) {
    // The scoped context, API and client util are shared across calls, while each presenter comes
    // from an unscoped provider.
    imageTextConfirmOrderActivityMembersInjector.injectMembers(imageTextConfirmOrderActivity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private UploadFilesApiModule uploadFilesApiModule;

    private Builder() {}

    /**
     * Only the activity context module must be supplied, and a missing one throws
     * IllegalStateException; the membership API and upload modules fall back to new default
     * instances.
     */
    public ImageTextConfirmOrderComponent build() {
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
      return new DaggerImageTextConfirmOrderComponent(this);
    }

    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // The setters reject null immediately, so the null checks in build only mean the module was
      // never set.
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
