/*
 * Dagger component, scoped per activity, that fills the injected fields of
 * MembershipRightsActivity using bindings from MembershipApiModule and ActivityContextModule.
 */
package com.health.patient.membership.rights;

import com.health.patient.membership.MembershipApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * <b>功能描述：</b>会员权益的依赖注入组件<br>
 */
@PerActivity
@Component(modules = {MembershipApiModule.class, ActivityContextModule.class})
public interface MembershipRightsComponent {
    void inject(MembershipRightsActivity mainActivity);

}
