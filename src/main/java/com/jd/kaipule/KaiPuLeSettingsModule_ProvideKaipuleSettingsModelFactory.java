/*
 * Dagger factory that returns a KaiPuLeSettingsModel by calling the module's provider method on
 * each get(), with no caching between calls.
 */
package com.jd.kaipule;

import com.health.patient.jdkaipule_setting.KaiPuLeSettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KaiPuLeSettingsModule_ProvideKaipuleSettingsModelFactory implements Factory<KaiPuLeSettingsModel> {
  private final KaiPuLeSettingsModule module;

  public KaiPuLeSettingsModule_ProvideKaipuleSettingsModelFactory(KaiPuLeSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KaiPuLeSettingsModel get() {
    // A null from the provider method fails here with the given message rather than reaching the
    // place where the model is injected.
    return Preconditions.checkNotNull(
        module.provideKaipuleSettingsModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KaiPuLeSettingsModel> create(KaiPuLeSettingsModule module) {
    return new KaiPuLeSettingsModule_ProvideKaipuleSettingsModelFactory(module);
  }
}
