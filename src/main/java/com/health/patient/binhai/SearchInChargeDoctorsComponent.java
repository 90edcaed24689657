/*
 * Dagger component interface for the in-charge doctor search, built from the membership API module
 * and the activity context module.
 */
package com.health.patient.binhai;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * PerActivity lets scoped bindings such as the API live once per component instance.
 */
@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class})
public interface SearchInChargeDoctorsComponent {
    void inject(SearchInChargeDoctorsActivity activity);
}
