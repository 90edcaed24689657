/*
 * Dagger factory that builds a NimProxy by calling PatientNimModule.provideNimProxy with the
 * Application taken from its provider each time get runs.
 */
package com.health.patient.netease;

import android.app.Application;

import com.evtario.appbase.netease.NimProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatientNimModule_ProvideNimProxyFactory implements Factory<NimProxy> {
  private final PatientNimModule module;
  private final Provider<Application> applicationProvider;
  
  public PatientNimModule_ProvideNimProxyFactory(PatientNimModule module, Provider<Application> applicationProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NimProxy get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, since the binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideNimProxy(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NimProxy> create(PatientNimModule module, Provider<Application> applicationProvider) {  
    return new PatientNimModule_ProvideNimProxyFactory(module, applicationProvider);
  }


}
