/*
 * Dagger factory that wraps HospitalizedApiModule: on each get it reads the activity context from
 * its provider and asks the module to build a HospitalizedApi.
 */
package com.health.patient.appointmentdetail;

import android.content.Context;

import com.seldavio.http.HospitalizedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HospitalizedApiModule_ProvideHospitalizedApiFactory implements Factory<HospitalizedApi> {
  private final HospitalizedApiModule module;

  private final Provider<Context> activityContextProvider;

  public HospitalizedApiModule_ProvideHospitalizedApiFactory(HospitalizedApiModule module, Provider<Context> activityContextProvider) {  
      assert module != null;
    this.module = module;  
      assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public HospitalizedApi get() {  
      // If the module returns null, this throws a NullPointerException with the message below
      // instead of injecting null.
      return Preconditions.checkNotNull(
          module.provideHospitalizedApi(activityContextProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HospitalizedApi> create(HospitalizedApiModule module, Provider<Context> activityContextProvider) {  
      return new HospitalizedApiModule_ProvideHospitalizedApiFactory(module, activityContextProvider);
  }
}
