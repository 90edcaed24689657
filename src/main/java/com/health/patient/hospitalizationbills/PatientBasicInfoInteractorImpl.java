/*
 * Fetches a patient's basic inpatient information through HospitalizedApi, choosing the request
 * version from HospitalBillConfigs. Each field it reads from QueryHospitalBillsParams is turned
 * into a string and passed to the version 1 or version 2 call. Either call also carries the
 * current user's token and wraps the caller's listener in an HttpRequestListenerImpl.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.HospitalizedApi;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class PatientBasicInfoInteractorImpl implements PatientBasicInfoContract.Interactor {

    private final String TAG = getClass().getSimpleName();

    private final HospitalizedApi hospitalizedApi;
    private final HospitalBillConfigs hospitalBillConfigs;

    public PatientBasicInfoInteractorImpl(Context ctx) {
        this.hospitalizedApi = new HospitalizedApi(ctx);
        this.hospitalBillConfigs = new HospitalBillConfigs(ctx);
    }

    @Override
    public void getPatientBasicInfo(QueryHospitalBillsParams params, NetworkRequestListener listener) {
        // String.valueOf turns a null object field into the text "null", which is then sent as
        // that parameter.
        String queryType = String.valueOf(params.getQueryType());
        String personId = String.valueOf(params.getPersonId());
        String identityNumber = String.valueOf(params.getIdentityCard());
        String healthCardId = String.valueOf(params.getHealthCardId());
        String hospitalNumber = String.valueOf(params.getHospitalNumber());
        String barCodeNumber = String.valueOf(params.getSerialNumber());
        String mobileNumber = String.valueOf(params.getMobile());
        String inPatientDate = String.valueOf(params.getInPatientDate());

        // Version 1 is checked first, so if both flags are true the version 1 call wins; the
        // version 2 call differs only by also sending inPatientDate.
        if (hospitalBillConfigs.isVersion1()) {
            hospitalizedApi.getInPatientBasicInfoV1(
                    personId,
                    healthCardId,
                    hospitalNumber,
                    barCodeNumber,
                    mobileNumber,
                    identityNumber,
                    String.valueOf(queryType),
                    AppSharedPreferencesHelper.getCurrentUserToken(),
                    new HttpRequestListenerImpl(listener));
        } else if (hospitalBillConfigs.isVersion2()) {
            hospitalizedApi.getInPatientBasicInfoV2(
                    personId,
                    healthCardId,
                    hospitalNumber,
                    barCodeNumber,
                    mobileNumber,
                    identityNumber,
                    String.valueOf(queryType),
                    inPatientDate,
                    AppSharedPreferencesHelper.getCurrentUserToken(),
                    new HttpRequestListenerImpl(listener));
        } else {
            // With neither version configured, no request is made and the listener is never
            // called.
            Logger.e(TAG, "Hospital bill version is incorrectly configured");
        }

    }

}
