/*
 * Module that supplies a MembershipApi, built from the context bound under the name
 * activityContext and kept to one instance per activity component.
 */
package com.health.patient.membership;

import android.content.Context;

import com.seldavio.http.MembershipApi;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class MembershipApiModule {

    @PerActivity
    @Provides
    public MembershipApi provideMembershipApi(@Named("activityContext") Context context) {
        return new MembershipApi(context);
    }
}
