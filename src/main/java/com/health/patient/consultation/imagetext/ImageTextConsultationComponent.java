/*
 * Declares the activity-scoped graph, built from the membership API and activity context modules,
 * that fills this screen's presenter fields.
 */
package com.health.patient.consultation.imagetext;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class})
public interface ImageTextConsultationComponent {
    void inject(ImageTextConsultationActivity activity);
}
