/*
 * Dagger component declaration for the order detail screen, scoped per activity and listing the
 * three modules its generated builder accepts; inject fills the activity's injected fields.
 */
package com.health.patient.consultation.telephone.detail;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class,
        ActivityContextModule.class,
        UploadFilesApiModule.class})
public interface TCOrderDetailComponent {
    void inject(TCOrderDetailActivity activity);
}
