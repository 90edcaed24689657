/*
 * Sends a paged inpatient bill query to one of two remote endpoints, picked by the hospital bill
 * configuration. Each parameter field is turned into text and the current user token is attached.
 * The caller's NetworkRequestListener is wrapped in an HttpRequestListenerImpl so the response
 * reaches it. The API client, the only-show-cards flag and the configuration are read once in the
 * constructor and reused for every call.
 */
package com.health.patient.query.bill;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.hospitalizationbills.HospitalBillConfigs;
import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.health.patient.util.PatientUtil;
import com.seldavio.http.HospitalizedApi;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class HospitalBillInteractorImpl implements QueryHospitalBillContract.Interactor {

    private final HospitalizedApi hospitalizedApi;

    /**
     * Read once from PatientUtil in the constructor; only the version 1 request sends it.
     */
    private final boolean onlyShowCard;

    private final HospitalBillConfigs hospitalBillConfigs;

    private static final String TAG = HospitalBillInteractorImpl.class.getSimpleName();

    public HospitalBillInteractorImpl(Context context) {
        hospitalizedApi = new HospitalizedApi(context);
        onlyShowCard = PatientUtil.isOnlyShowCards(context);
        hospitalBillConfigs = new HospitalBillConfigs(context);
    }

    /**
     * Returns without calling the listener when params is null or neither version is configured,
     * so the caller gets no success or failure callback in those cases.
     */
    @Override
    public void getHospitalBill(QueryHospitalBillsParams params, int pageIndex, int pageSize, NetworkRequestListener listener) {
        if (params == null) {
            Logger.e(TAG, "params is null!");
            return;
        }

        // String.valueOf turns a null object field into the text "null" and a number into its
        // digits, so no argument sent is null.
        String queryType = String.valueOf(params.getQueryType());
        String cardId = String.valueOf(params.getCardId());
        String pid = String.valueOf(params.getPersonId());
        String healthCardId = String.valueOf(params.getHealthCardId());
        String hospitalNumber = String.valueOf(params.getHospitalNumber());
        String serialNumber = String.valueOf(params.getSerialNumber());
        String mobile = String.valueOf(params.getMobile());
        String identityCard = String.valueOf(params.getIdentityCard());
        String billDate = String.valueOf(params.getBillDateStr());
        String inPatientDate = String.valueOf(params.getInPatientDate());

        // Version 1 sends the only-show-cards flag but no in-patient date; version 2 sends the
        // in-patient date instead of the flag.
        if (hospitalBillConfigs.isVersion1()) {
            hospitalizedApi.getInPatientList(onlyShowCard, queryType, cardId, pid, healthCardId, hospitalNumber,
                    serialNumber, mobile, identityCard, billDate, pageIndex, pageSize,
                    AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(listener));
        } else if (hospitalBillConfigs.isVersion2()) {
            hospitalizedApi.getInPatientListV2(queryType, cardId, pid, healthCardId, hospitalNumber, serialNumber,
                    mobile, identityCard, billDate, inPatientDate, pageIndex, pageSize,
                    AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(listener));
        } else {
            Logger.e(TAG, "Hospital bill version is incorrectly configured");
        }
    }
}
