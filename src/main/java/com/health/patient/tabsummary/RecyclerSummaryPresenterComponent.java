/*
 * Dagger component with one instance per activity, built from the summary presenter module, the
 * membership API module and the activity context module. It injects a RecyclerSummaryActivity and
 * exposes the context bound as "activityContext".
 */
package com.health.patient.tabsummary;

import android.content.Context;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

import javax.inject.Named;

@PerActivity
@Component(modules = {RecyclerSummaryPresenterModule.class, BinHaiMembershipApiModule.class, ActivityContextModule.class})
public interface RecyclerSummaryPresenterComponent {

    // Dagger injects only the members of the declared type, so a subclass passed here gets just
    // RecyclerSummaryActivity's injected fields.
    void inject(RecyclerSummaryActivity activity);

    @Named("activityContext")
    Context getActivityContext();

}
