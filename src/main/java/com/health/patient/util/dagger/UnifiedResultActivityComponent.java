/*
 * A component whose inject fills an activity's fields from UnifiedResultActivityModule's bindings.
 */
package com.health.patient.util.dagger;

import com.health.patient.util.UnifiedResultActivity;

import dagger.Component;

@Component(modules = UnifiedResultActivityModule.class)
public interface UnifiedResultActivityComponent {
    void inject(UnifiedResultActivity activity);
}
