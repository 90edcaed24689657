/*
 * Wires AppointmentRegDetailsFragment. The builder collects the two modules, and initialize()
 * chains providers from the activity context to RegistrationApi to the two presenters. inject()
 * hands the fragment to a members injector that holds both presenter providers. The context and
 * the API are memoized per component; the presenters are not.
 */
package com.health.patient.appointmentdetail.detail;

import android.content.Context;

import com.health.patient.appointmentdetail.AppointmentRegDetailsFragment;
import com.health.patient.appointmentdetail.AppointmentRegDetailsFragment_MembersInjector;
import com.health.patient.appointmentdetail.RegistrationApi;
import com.health.patient.appointmentdetail.RegistrationApiModule;
import com.health.patient.appointmentdetail.RegistrationApiModule_ProvideRegistrationApiFactory;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter;
import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter_Factory;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentRegDetailsComponent implements AppointmentRegDetailsComponent {
  /**
   * These provider fields are assigned only in initialize().
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<RegistrationApi> provideRegistrationApiProvider;

  private Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider;

  private Provider<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterProvider;

  private MembersInjector<AppointmentRegDetailsFragment> appointmentRegDetailsFragmentMembersInjector;

  private DaggerAppointmentRegDetailsComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: modules are set on the returned builder before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones created above it, so moving a line ahead
   * of its inputs would pass null into a factory.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck makes the context provider create its value once per component instance and
    // reuse it.
    this.provideActivityContextProvider = DoubleCheck.provider(ActivityContextModule_ProvideActivityContextFactory.create(builder.activityContextModule));
    // Also wrapped, so every presenter this component builds shares one RegistrationApi.
    this.provideRegistrationApiProvider = DoubleCheck.provider(RegistrationApiModule_ProvideRegistrationApiFactory.create(builder.registrationApiModule, provideActivityContextProvider));
    // Not wrapped, so each get() creates a new cancel presenter; it uses a no-op members injector.
    this.cancelAppointmentRegPresenterProvider = CancelAppointmentRegPresenter_Factory.create(MembersInjectors.<CancelAppointmentRegPresenter>noOp(), provideActivityContextProvider, provideRegistrationApiProvider);
    this.appointmentRegDetailsPresenterProvider = AppointmentRegDetailsPresenter_Factory.create(MembersInjectors.<AppointmentRegDetailsPresenter>noOp(), provideRegistrationApiProvider);
    // The fragment injector receives both presenter providers.
    this.appointmentRegDetailsFragmentMembersInjector = AppointmentRegDetailsFragment_MembersInjector.create(cancelAppointmentRegPresenterProvider, appointmentRegDetailsPresenterProvider);
  }

  @Override
  public void inject(AppointmentRegDetailsFragment registrationDetailsFragmentV2) {  
    appointmentRegDetailsFragmentMembersInjector.injectMembers(registrationDetailsFragmentV2);
  }

  public static final class Builder {
    private RegistrationApiModule registrationApiModule;

    private ActivityContextModule activityContextModule;

    private Builder() {}
    
    public AppointmentRegDetailsComponent build() {
      // The activity context module has no default, so build() throws IllegalStateException if it
      // was never set.
      if (activityContextModule == null) {
        throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      // The registration API module falls back to a new default instance.
      if (registrationApiModule == null) {
        this.registrationApiModule = new RegistrationApiModule();
      }
      return new DaggerAppointmentRegDetailsComponent(this);
    }
  
    public Builder registrationApiModule(RegistrationApiModule registrationApiModule) {
      // checkNotNull rejects a null module at set time rather than at build().
      this.registrationApiModule = Preconditions.checkNotNull(registrationApiModule);
      return this;
    }
  
    /**
     * Must be called before build(); it is the one module without a fallback.
     */
    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
