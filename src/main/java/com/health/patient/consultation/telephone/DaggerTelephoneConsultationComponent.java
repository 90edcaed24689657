/*
 * Wires the telephone consultation screen in a chain: the activity context feeds the membership
 * API, the API feeds the presenter, and the presenter is set into the activity's @Inject field.
 * initialize builds this provider chain once in the constructor, and inject applies it to an
 * activity. Instances are made only through Builder, which checks the modules first.
 */
package com.health.patient.consultation.telephone;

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

public final class DaggerTelephoneConsultationComponent implements TelephoneConsultationComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<BinHaiMembershipApi> provideBinHaiMembershipApiProvider;

  private Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

  private MembersInjector<TelephoneConsultationActivity>
      telephoneConsultationActivityMembersInjector;

  private DaggerTelephoneConsultationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the context and the API are each created once per
    // component and then shared.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    this.provideBinHaiMembershipApiProvider =
        DoubleCheck.provider(
            BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory.create(
                builder.binHaiMembershipApiModule, provideActivityContextProvider));

    // Not wrapped in DoubleCheck, so each request makes a new presenter. The no-op injector means
    // the presenter gets no field injection of its own.
    this.telephoneConsultationPresenterProvider =
        TelephoneConsultationPresenter_Factory.create(
            MembersInjectors.<TelephoneConsultationPresenter>noOp(),
            provideBinHaiMembershipApiProvider);

    // Hands the presenter provider to the members injector that sets the activity's field.
    this.telephoneConsultationActivityMembersInjector =
        TelephoneConsultationActivity_MembersInjector.create(telephoneConsultationPresenterProvider);
  }

  @Override
  public void inject(TelephoneConsultationActivity activity) {
    telephoneConsultationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BinHaiMembershipApiModule binHaiMembershipApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * An ActivityContextModule is required because the context comes only from it; a missing one
     * throws here.
     */
    public TelephoneConsultationComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // The API module has a default, so callers may skip setting it.
      if (binHaiMembershipApiModule == null) {
        this.binHaiMembershipApiModule = new BinHaiMembershipApiModule();
      }
      return new DaggerTelephoneConsultationComponent(this);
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
