/*
 * Dagger component interface that injects HospitalBillActivityV2 using
 * HospitalBillActivityV2Module.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import dagger.Component;

@Component(modules = HospitalBillActivityV2Module.class)
public interface HospitalBillActivityV2Component {
  void inject(HospitalBillActivityV2 hospitalBillActivityV2);
}
