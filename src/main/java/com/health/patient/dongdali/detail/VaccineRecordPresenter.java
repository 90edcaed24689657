/*
 * Sends the dose-record requests and routes each reply to the matching view callback. Both
 * requests add the current user's token and get a listener tagged with the request it serves. The
 * listener checks that tag to choose the success or failure method. Unlike the brief presenter,
 * neither request shows or hides loading.
 */
package com.health.patient.dongdali.detail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.dongdali.detail.record.VaccineCountRecords;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class VaccineRecordPresenter implements Contract.VaccineRecordPresenter {

    private Contract.VaccineRecordView mView;
    private final EvtarioHttpRequestUtil mRequest;
    /**
     * Tags that tell the shared listener class which request it answers; these two values are the
     * only ones passed in.
     */
    private static final int GET_VACCINE_TURNS = 2;
    private static final int UPGRADE_VACCINE_TURNS = 3;

    public VaccineRecordPresenter(Context context, Contract.VaccineRecordView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getVaccineTurns(String vaccineID) {
        mRequest.getVaccineTurns(vaccineID, AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView, GET_VACCINE_TURNS));
    }

    @Override
    public void upgradeVaccineTurn(String type, String sequence, String time) {
        mRequest.upgradeVaccineTurn(type, sequence, time, AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView, UPGRADE_VACCINE_TURNS) );
    }

    static final private class Listener extends HttpRequestListener {
        private final Contract.VaccineRecordView mView;
        private int mType;

        Listener(Contract.VaccineRecordView view, int type) {
            mView = view;
            mType = type;
        }

        @Override
        public void onSuccess(String result) {
            if (GET_VACCINE_TURNS == mType) {
                // The data object is written back to a JSON string and read again into
                // VaccineCountRecords, so its field names must match that class: type,
                // birthdayInterval and vaccineList.
                JSONObject turnsJson = JSONObject.parseObject(result).getJSONObject("data");
                VaccineCountRecords vaccineTurns = JSonUtils.<VaccineCountRecords>parseObjectWithoutException(turnsJson.toJSONString(), VaccineCountRecords.class);
                mView.onGetVaccineTurnsSuccess(vaccineTurns);
            } else if (UPGRADE_VACCINE_TURNS == mType) {
                JSONObject dateJson = JSONObject.parseObject(result).getJSONObject("data");
                // Only data.dateString is read from an upgrade reply; it becomes the changed row's
                // date string.
                String date = dateJson.getString("dateString");
                mView.onUpgradeVaccineTurnSuccess(date);
            }
        }

        @Override
        public boolean onFailure(int code, String result) {
            if (GET_VACCINE_TURNS == mType) {
                mView.onGetVaccineTurnsFailure(result);
            } else if (UPGRADE_VACCINE_TURNS == mType) {
                mView.onUpgradeVaccineTurnFailure(result);
            }
            return true;
        }
    }
}
