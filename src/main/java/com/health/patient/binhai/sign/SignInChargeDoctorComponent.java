/*
 * Dagger component for the sign-in view, scoped per activity and fed by the membership API and
 * activity context modules; its one method fills a view's injected field.
 */
package com.health.patient.binhai.sign;

import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.BinHaiMembershipApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    modules = {
            BinHaiMembershipApiModule.class,
            ActivityContextModule.class
    })
public interface SignInChargeDoctorComponent {
  void inject(SignInChargeDoctorView signInChargeDoctorView);
}
