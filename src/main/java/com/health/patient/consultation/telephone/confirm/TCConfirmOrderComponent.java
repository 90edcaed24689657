/*
 * Declares the activity-scoped component that injects TCConfirmOrderActivity, using the bindings
 * of the membership API, activity context and upload modules.
 */
package com.health.patient.consultation.telephone.confirm;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {BinHaiMembershipApiModule.class,
        ActivityContextModule.class,
        UploadFilesApiModule.class})
public interface TCConfirmOrderComponent {
    // Fills the activity's @Inject presenter fields; DaggerTCConfirmOrderComponent implements
    // this.
    void inject(TCConfirmOrderActivity activity);
}
