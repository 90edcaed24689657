/*
 * Declares the per-activity injector for FaceOrderDetailActivity, listing the membership API,
 * activity context and upload-files modules; DaggerFaceOrderDetailComponent implements it.
 */
package com.health.patient.consultation.face.detail;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class, ActivityContextModule.class, UploadFilesApiModule.class})
public interface FaceOrderDetailComponent {
    void inject(FaceOrderDetailActivity activity);
}
