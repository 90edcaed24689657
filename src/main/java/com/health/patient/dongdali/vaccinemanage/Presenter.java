/*
 * Fetches the vaccine manager data with the current user's token and gives the view both the baby
 * record and the vaccine list from one reply. The loading state is shown before the request. In
 * both callbacks it is hidden first, before any result is delivered.
 */
package com.health.patient.dongdali.vaccinemanage;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.dongdali.vaccinemanage.bean.VaccineBabyInfo;
import com.seldafen.http.HttpRequestListener;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

/**
 * Loads the vaccine manager: getVaccineInfo answers the baby's info (as getBabyVaccineInfo does)
 * with its "vaccineList".
 */
public class Presenter implements Contract.Presenter {
    private final Contract.View mView;
    private final EvtarioHttpRequestUtil mRequest;

    public Presenter(Context context, Contract.View view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getVaccineManagerInfo() {
        mView.showLoading();
        mRequest.getVaccineManagerInfo(AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideLoading();
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                // The baby fields sit at the top level of the data object, beside vaccineList, so
                // the whole object is mapped to VaccineBabyInfo.
                VaccineBabyInfo babyInfo = JSonUtils.parseObjectWithoutException(data.toJSONString(),
                        VaccineBabyInfo.class);
                // A record with sex, name and date all empty counts as no baby, as on the baby-info screen.
                if (babyInfo != null && TextUtils.isEmpty(babyInfo.getSex()) && TextUtils.isEmpty(
                        babyInfo.getName()) && TextUtils.isEmpty(babyInfo.getDateString())) {
                    babyInfo = null;
                }
                // vaccineList is read from the same data object. If the key is absent, fastjson
                // returns null, and the activity turns that into an empty list.
                mView.onGetVaccineManagerInfoSuccess(babyInfo, data.getJSONArray("vaccineList"));
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideLoading();
                mView.onGetVaccineManagerInfoFailure(msg);
                return true;
            }
        });
    }
}
