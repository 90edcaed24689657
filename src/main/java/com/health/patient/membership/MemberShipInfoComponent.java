/*
 * Declares the per-activity graph that supplies MineActivityV2 with its membership dependencies,
 * drawn from the membership API and activity context modules.
 */
package com.health.patient.membership;

import com.health.patient.tabmine.MineActivityV2;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * Description  Dagger2 component that get memberShipInfo of patient.
 */
@PerActivity
@Component(modules = {MembershipApiModule.class, ActivityContextModule.class})
public interface MemberShipInfoComponent {
    void inject(MineActivityV2 activity);
}
