/*
 * Shows the view's loading state and asks the server for the person's hospital state with the
 * current token. On success it passes the card_id from the reply's data object to the view to open
 * the questionnaire; on failure it shows the server's message in a prompt dialog. Both callbacks
 * first check that the view is still active and otherwise leave it alone.
 */
package com.health.patient.query.questionnaire;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

/**
 * 向服务端确认就诊人在院（confirmInpatientStatus），成功时回复里的 card_id 即调研所用的就诊卡。
 */
public class GetHospitalStatePresenterImpl implements GetHospitalStateContract.Presenter {
    private static final String TAG = GetHospitalStatePresenterImpl.class.getSimpleName();

    private final GetHospitalStateContract.View mView;

    private final EvtarioHttpRequestUtil mRequestUtil;

    public GetHospitalStatePresenterImpl(Context context, GetHospitalStateContract.View view) {
        mView = view;
        // Each presenter builds its own request helper from the context it is given.
        mRequestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getHospitalState(String personId) {
        mView.showLoadingView();
        mRequestUtil.getHospitalState(personId, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                // An inactive view is not touched, and its loading state is left as it is.
                if (!mView.isActive()) {
                    Logger.d(TAG, "View is not active!");
                    return;
                }
                mView.dismissLoadingView();
                // The card id is read from the data part of the reply, as parsed by the request
                // helper, and that id is the one the questionnaire opens with.
                mView.startHospitalQuestionnaire(EvtarioHttpRequestUtil.parseDataObject(result).getString("card_id"));
            }

            @Override
            public boolean onFailure(int code, String msg) {
                // The failure message reaches the user only while the view is active.
                if (mView.isActive()) {
                    mView.dismissLoadingView();
                    mView.showPromptDialog(msg);
                }
                return true;
            }
        });
    }
}
