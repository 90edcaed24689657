/*
 * Dagger factory that calls the module's provide method with a context from the provider each time
 * get runs. It caches nothing, so the per-activity sharing declared on the module depends on how
 * the component wraps this factory.
 */
package com.health.patient.videodiagnosis;

import android.content.Context;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory implements Factory<VideoDiagnosisApi> {
  private final VideoDiagnosisApiModule module;
  private final Provider<Context> activityContextProvider;

  public VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory(VideoDiagnosisApiModule module, Provider<Context> activityContextProvider) {  
    // Both asserts run only when assertions are enabled; without them, null arguments are caught
    // only when get runs.
    assert module != null;
    this.module = module;
    assert activityContextProvider != null;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public VideoDiagnosisApi get() {  
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null API.
    return Preconditions.checkNotNull(
        module.provideVideoDiagnosisApi(activityContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDiagnosisApi> create(VideoDiagnosisApiModule module, Provider<Context> activityContextProvider) {  
    return new VideoDiagnosisApiModule_ProvideVideoDiagnosisApiFactory(module, activityContextProvider);
  }
}
