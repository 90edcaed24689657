/*
 * Declares the activity-scoped Dagger component for the image-text order detail screen, with three
 * modules and one injection target.
 */
package com.health.patient.consultation.imagetext.detail;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * PerActivity scope lets scoped bindings be shared within one component instance.
 */
@PerActivity
@Component(modules = {
        BinHaiMembershipApiModule.class, ActivityContextModule.class, UploadFilesApiModule.class
})
public interface ImageTextOrderDetailComponent {
    void inject(ImageTextOrderDetailActivity activity);
}
