/*
 * Wires the hospital records screen. The builder collects the activity context module and the
 * hospitalized API module, initialize links providers from context to API to presenter, and inject
 * hands a presenter to the activity.
 */
package com.health.patient.hospitalized.record;

import android.content.Context;

import com.health.patient.appointmentdetail.HospitalizedApiModule;
import com.health.patient.appointmentdetail.HospitalizedApiModule_ProvideHospitalizedApiFactory;
import com.seldavio.http.HospitalizedApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHospitalRecordsComponent implements HospitalRecordsComponent {
  private Provider<Context> provideActivityContextProvider;

  private Provider<HospitalizedApi> provideHospitalizedApiProvider;

  private Provider<HospitalRecordsPresenter> hospitalRecordsPresenterProvider;

  private MembersInjector<HospitalRecordsActivity> hospitalRecordsActivityMembersInjector;

  private DaggerHospitalRecordsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value it produces, so this component creates the context once
    // and shares it with every later request.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));

    // The API factory depends on the cached context provider, so it has to be built after it, and
    // it is cached the same way.
    this.provideHospitalizedApiProvider =
        DoubleCheck.provider(
            HospitalizedApiModule_ProvideHospitalizedApiFactory.create(
                builder.hospitalizedApiModule, provideActivityContextProvider));

    // The presenter provider is not cached: each get, and so each inject call, builds a new
    // presenter around the shared API. Its members injector is a no-op.
    this.hospitalRecordsPresenterProvider =
        HospitalRecordsPresenter_Factory.create(
            MembersInjectors.<HospitalRecordsPresenter>noOp(), provideHospitalizedApiProvider);

    this.hospitalRecordsActivityMembersInjector =
        HospitalRecordsActivity_MembersInjector.create(hospitalRecordsPresenterProvider);
  }

  @Override
  public void inject(HospitalRecordsActivity hospitalRecordsActivity) {
    hospitalRecordsActivityMembersInjector.injectMembers(hospitalRecordsActivity);
  }

  public static final class Builder {
    private HospitalizedApiModule hospitalizedApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}

    /**
     * The activity context module has no default, and build throws IllegalStateException if it was
     * never set. A missing API module is replaced by a new default instance.
     */
    public HospitalRecordsComponent build() {
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (hospitalizedApiModule == null) {
        this.hospitalizedApiModule = new HospitalizedApiModule();
      }
      return new DaggerHospitalRecordsComponent(this);
    }

    /**
     * Both setters reject null through checkNotNull and return the builder for chaining.
     */
    public Builder hospitalizedApiModule(HospitalizedApiModule hospitalizedApiModule) {
      this.hospitalizedApiModule = Preconditions.checkNotNull(hospitalizedApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
