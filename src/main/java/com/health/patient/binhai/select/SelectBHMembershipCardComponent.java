/*
 * Dagger component, scoped per activity, that declares the membership API and activity context
 * modules and injects SelectBHMembershipCardActivity.
 */
package com.health.patient.binhai.select;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = { BinHaiMembershipApiModule.class, ActivityContextModule.class })
public interface SelectBHMembershipCardComponent {
    void inject(SelectBHMembershipCardActivity bhMembershipCardActivity);
}
