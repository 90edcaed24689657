/*
 * Dagger component, scoped per activity, that injects the telephone consultation activity using
 * the membership API and activity-context modules.
 */
package com.health.patient.consultation.telephone;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
        BinHaiMembershipApiModule.class,
        ActivityContextModule.class})
public interface TelephoneConsultationComponent {

    void inject(TelephoneConsultationActivity activity);
}
