/*
 * Declares the per-activity Dagger component that injects GetBHMembershipCardsView using the
 * membership API and activity context modules.
 */
package com.health.patient.binhai.cards;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class})
public interface GetBHMembershipCardsComponent {
    void inject(GetBHMembershipCardsView view);
}
