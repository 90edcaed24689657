/*
 * Wires RegistrationDetailsFragment the same way. The builder gathers the modules, and
 * initialize() builds a memoized context, then a memoized RegistrationApi, then unscoped providers
 * for the cancel and details presenters. inject() passes the fragment to a members injector
 * holding those two presenter providers.
 */
package com.health.patient.appointmentdetail.detail;

import android.content.Context;

import com.health.patient.appointmentdetail.RegistrationApi;
import com.health.patient.appointmentdetail.RegistrationApiModule;
import com.health.patient.appointmentdetail.RegistrationApiModule_ProvideRegistrationApiFactory;
import com.health.patient.appointmentdetail.RegistrationDetailsFragment;
import com.health.patient.appointmentdetail.RegistrationDetailsFragment_MembersInjector;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter_Factory;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistrationDetailsComponent implements RegistrationDetailsComponent {
  /**
   * Every provider field is set once, in initialize(), from the builder's modules.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<RegistrationApi> provideRegistrationApiProvider;

  private Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider;

  private Provider<RegistrationDetailsPresenter> registrationDetailsPresenterProvider;

  private MembersInjector<RegistrationDetailsFragment> registrationDetailsFragmentMembersInjector;

  private DaggerRegistrationDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers get a builder, set the activity context module, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each line consumes providers created on earlier lines, so this sequence must stay in
   * dependency order.
   */
  private void initialize(final Builder builder) {  
    // Memoized, so one context is shared by everything this component creates.
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));
    // The API provider depends on the context provider and is memoized too, giving one
    // RegistrationApi per component.
    this.provideRegistrationApiProvider = DoubleCheck.provider(RegistrationApiModule_ProvideRegistrationApiFactory.create(builder.registrationApiModule, provideActivityContextProvider));
    // Unscoped: a fresh cancel presenter per get(), built from the shared context and API.
    this.cancelAppointmentRegPresenterProvider = CancelAppointmentRegPresenter_Factory.create(MembersInjectors.<CancelAppointmentRegPresenter>noOp(), provideActivityContextProvider, provideRegistrationApiProvider);
    // Receives only the API provider, through the same no-op injector pattern.
    this.registrationDetailsPresenterProvider = RegistrationDetailsPresenter_Factory.create(MembersInjectors.<RegistrationDetailsPresenter>noOp(), provideRegistrationApiProvider);
    // The fragment injector gets the cancel presenter provider first and the details presenter
    // provider second.
    this.registrationDetailsFragmentMembersInjector = RegistrationDetailsFragment_MembersInjector.create(cancelAppointmentRegPresenterProvider, registrationDetailsPresenterProvider);
  }

  @Override
  public void inject(RegistrationDetailsFragment registrationDetailsFragmentV2) {  
    registrationDetailsFragmentMembersInjector.injectMembers(registrationDetailsFragmentV2);
  }

  public static final class Builder {
    private RegistrationApiModule registrationApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}
    
    public RegistrationDetailsComponent build() {
      // There is no default activity context module; omitting it makes build() throw
      // IllegalStateException.
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // A missing registration API module is replaced by a newly constructed one.
      if (registrationApiModule == null) {
        this.registrationApiModule = new RegistrationApiModule();
      }
      return new DaggerRegistrationDetailsComponent(this);
    }
  
    public Builder registrationApiModule(RegistrationApiModule registrationApiModule) {
      // Null is rejected immediately, so build() never sees a null module from this setter.
      this.registrationApiModule = Preconditions.checkNotNull(registrationApiModule);
      return this;
    }
  
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
