/*
 * Declares the per-activity injector that uses the membership API and activity context modules to
 * fill a FaceConsultationActivity. DaggerFaceConsultationComponent implements it.
 */
package com.health.patient.consultation.face.detail;

import com.health.patient.consultation.telephone.FaceConsultationActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class})
public interface FaceConsultationComponent {
    void inject(FaceConsultationActivity activity);
}
