/*
 * Dagger component that wires FaceConfirmOrderActivity. It builds providers for the activity
 * context, the membership API, an upload REST client and five presenters, three of them shared
 * with the telephone-consultation flow, then injects those presenters into the activity. The
 * Builder collects three modules, build creates the component, initialize links the providers in
 * dependency order, and inject fills an activity's fields. The context, API and REST client are
 * cached once per component, while each presenter provider makes a new presenter on every request.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;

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

public final class DaggerFaceConfirmOrderComponent implements FaceConfirmOrderComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TCConfirmOrderPresenter> tCConfirmOrderPresenterProvider;

  private Provider<EvtarioRestClientUtil> provideEvtarioRestClientUtilProvider;

  private Provider<UploadPicturesPresenter> uploadPicturesPresenterProvider;

  private Provider<TCGenerateOrderPresenter> tCGenerateOrderPresenterProvider;

  private Provider<FaceConfirmOrderPresenter> faceConfirmOrderPresenterProvider;

  private Provider<FaceGenerateOrderPresenter> faceGenerateOrderPresenterProvider;

  private MembersInjector<FaceConfirmOrderActivity> faceConfirmOrderActivityMembersInjector;

  /**
   * Private, so that only Builder.build, which has already checked and defaulted the modules, can
   * create a component.
   */
  private DaggerFaceConfirmOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value, so one context is shared by every provider in this
    // component; it is created first because later providers take it as input.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // Built after the context provider it depends on; initialize must keep that order or a null
    // provider would be passed in.
    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // Not wrapped in DoubleCheck, so each request builds a fresh presenter; noOp means the
    // presenter has no injected members beyond its constructor.
    this.tCConfirmOrderPresenterProvider =
        TCConfirmOrderPresenter_Factory.create(
            MembersInjectors.noOp(), provideBinHaiMembershipApiProvider);

    // The REST client used for uploads is cached per component, like the API.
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

    this.faceConfirmOrderPresenterProvider =
        FaceConfirmOrderPresenter_Factory.create(
            MembersInjectors.noOp(), provideBinHaiMembershipApiProvider);

    this.faceGenerateOrderPresenterProvider =
        FaceGenerateOrderPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideActivityContextProvider,
            provideBinHaiMembershipApiProvider);

    // Assembled last because it needs all five presenter providers; the argument order must match
    // the parameters of FaceConfirmOrderActivity_MembersInjector.create.
    this.faceConfirmOrderActivityMembersInjector =
        FaceConfirmOrderActivity_MembersInjector.create(
            tCConfirmOrderPresenterProvider,
            uploadPicturesPresenterProvider,
            tCGenerateOrderPresenterProvider,
            faceConfirmOrderPresenterProvider,
            faceGenerateOrderPresenterProvider);
  }

  @Override
  public void inject(FaceConfirmOrderActivity activity) {
    // Each call sets the activity's injected presenter fields, so an injected activity gets its
    // own presenters while sharing the component's context, API and client.
    faceConfirmOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private UploadFilesApiModule uploadFilesApiModule;

    private Builder() {}

    public FaceConfirmOrderComponent build() {
      // The activity context module is required: build throws IllegalStateException, naming the
      // module class, when it was never set.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // The other two modules fall back to new default instances when they are not supplied.
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      if (uploadFilesApiModule == null) {
        this.uploadFilesApiModule = new UploadFilesApiModule();
      }
      return new DaggerFaceConfirmOrderComponent(this);
    }

    public Builder binHaiMembershipApiModule(BinHaiMembershipApiModule binHaiMembershipApiModule) {
      // checkNotNull throws NullPointerException at once on null, so a module slot can be left
      // unset but never set to null.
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
