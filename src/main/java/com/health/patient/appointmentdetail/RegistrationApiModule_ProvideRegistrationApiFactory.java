/*
 * Dagger factory that wraps RegistrationApiModule: on each get it reads the activity context from
 * its provider and asks the module to build a RegistrationApi.
 */
package com.health.patient.appointmentdetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationApiModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
  private final RegistrationApiModule module;

  private final Provider<Context> activityContextProvider;

  public RegistrationApiModule_ProvideRegistrationApiFactory(RegistrationApiModule module, Provider<Context> activityContextProvider) {  
      assert module != null;
    this.module = module;  
      assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public RegistrationApi get() {  
      // If the module returns null, this throws a NullPointerException with the message below
      // instead of injecting null.
      return Preconditions.checkNotNull(
          module.provideRegistrationApi(activityContextProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationApi> create(RegistrationApiModule module, Provider<Context> activityContextProvider) {  
      return new RegistrationApiModule_ProvideRegistrationApiFactory(module, activityContextProvider);
  }
}
