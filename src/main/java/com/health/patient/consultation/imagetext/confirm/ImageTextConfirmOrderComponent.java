/*
 * Declares the activity-scoped component built from the membership API, activity context and
 * upload-files modules; its single inject method fills the fields of an
 * ImageTextConfirmOrderActivity.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.health.patient.consultation.face.confirm.ImageTextConfirmOrderActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class, UploadFilesApiModule.class})
public interface ImageTextConfirmOrderComponent {
    void inject(ImageTextConfirmOrderActivity activity);
}
