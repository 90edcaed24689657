/*
 * Per-activity Dagger component that builds FaceConfirmOrderActivity's dependencies from the
 * membership API, activity context and file-upload modules, then injects them.
 */
package com.health.patient.consultation.face.confirm;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class, UploadFilesApiModule.class})
public interface FaceConfirmOrderComponent {
    void inject(FaceConfirmOrderActivity activity);
}
