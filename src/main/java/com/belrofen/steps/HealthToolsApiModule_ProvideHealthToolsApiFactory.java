/*
 * Dagger factory for the module's HealthToolsApi binding: get() takes the activity context from
 * its provider, passes it to the module method and rejects a null result.
 */
package com.belrofen.steps;

import android.content.Context;

import com.seldavio.http.HealthToolsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthToolsApiModule_ProvideHealthToolsApiFactory implements Factory<HealthToolsApi> {
  private final HealthToolsApiModule module;

  private final Provider<Context> activityContextProvider;

  public HealthToolsApiModule_ProvideHealthToolsApiFactory(
      HealthToolsApiModule module, Provider<Context> activityContextProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public HealthToolsApi get() {
    // Each call builds a new instance, and a null from the module method throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHealthToolsApi(activityContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthToolsApi> create(
      HealthToolsApiModule module, Provider<Context> activityContextProvider) {
    return new HealthToolsApiModule_ProvideHealthToolsApiFactory(module, activityContextProvider);
  }
}
