/*
 * Fetches the charge info for a card over HTTP using the current user's token and passes the raw
 * response string back to the view. Progress is shown before the request. Each callback goes
 * through this class's listener methods, which hide progress before reporting success or failure,
 * so showProgress and hideProgress always come in pairs.
 */
package com.health.patient.medicalcardrechargeInfo;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

public class MedicalCardRechargePresenterImpl implements OnMedicalCardRechargeListener, MedicalCardRechargePresenter{


    private static final String TAG = MedicalCardRechargePresenterImpl.class.getSimpleName();
    private final MedicalCardRechargeView mMedicalCardRechargeView;
    private final EvtarioHttpRequestUtil mEvtarioHttpRequestUtil;


    public MedicalCardRechargePresenterImpl(final Context context, final MedicalCardRechargeView medicalCardRechargeView) {
        mMedicalCardRechargeView = medicalCardRechargeView;
        mEvtarioHttpRequestUtil = new EvtarioHttpRequestUtil(context);
    }



    @Override
    public void getMedicalCardRecharge(String cardId) {
        mMedicalCardRechargeView.showProgress();
        // The token is read at call time, so each fetch uses whichever user is currently signed
        // in.
        mEvtarioHttpRequestUtil.getMedicalCardChargeInfo(cardId, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                Logger.d(TAG, "成功获取就诊卡充值信息: " + result);
                // Routing through the listener method keeps hideProgress ahead of the view
                // callback in one place for both outcomes.
                onMedicalCardRechargeSuccess(result);
            }

            @Override
            public boolean onFailure(int type, String error) {
                Logger.d(TAG, "获取就诊卡充值信息失败: type: " + type + ", error: " + error);
                onMedicalCardRechargeFailure(type, error);
                return true;
            }
        });
    }



    @Override
    public void onMedicalCardRechargeSuccess(String result) {
        mMedicalCardRechargeView.hideProgress();
        mMedicalCardRechargeView.getMedicalCardSuccess(result);
    }

    @Override
    public void onMedicalCardRechargeFailure(int type, String error) {
        mMedicalCardRechargeView.hideProgress();
        mMedicalCardRechargeView.getMedicalCardFailure(type, error);
    }
}
