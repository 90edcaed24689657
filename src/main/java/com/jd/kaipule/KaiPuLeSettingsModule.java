package com.jd.kaipule;

import com.health.patient.jdkaipule_setting.KaiPuLeSettingsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Unscoped: every request gets a new settings model.
 */
@Module
public class KaiPuLeSettingsModule {

    @Provides
    public KaiPuLeSettingsModel provideKaipuleSettingsModel() {
        // Injected classes never share an instance, so state set on one model is not seen by
        // another.
        return new KaiPuLeSettingsModel();
    }
}
