/*
 * Declares three requests (hospital position, registrability, hospital config), each returning
 * nothing and reporting through its listener.
 */
package com.health.patient.navigation;

public interface NavigationInteractor {
    void getHospitalPosition(String hospitalGuid, OnGetHospitalPositionFinishedListener finishedListener);

    void checkRegistrable(OnCheckRegistrableListener finishedListener);

    void getHospitalConfigInfo(String mConfigId, String mHospitalGuid, OnGetHospitalConfigInfoListener finishedListener);
}
