/*
 * Requests the exam items that can be booked for one inpatient, using the current user's token,
 * with the view's loading state shown during the request. On success the raw response string goes
 * to the view, which navigates on with it; on failure the server message is shown. Both callbacks
 * first check whether the view is finishing, so a closing screen is not updated.
 */
package com.health.patient.query.check;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class GetInpatientExamInfoPresenterImpl implements InpatientAppoinmentExamContact.GetInpatientExamInfoPresenter {
    private static final String TAG = GetInpatientExamInfoPresenterImpl.class.getSimpleName();

    /**
     * The view receives every callback; it is set once in the constructor.
     */
    private final InpatientAppoinmentExamContact.InpatientAppoinmentView mView;

    private final EvtarioHttpRequestUtil mRequestUtil;

    public GetInpatientExamInfoPresenterImpl(InpatientAppoinmentExamContact.InpatientAppoinmentView view, Context context) {
        mView = view;
        // Each presenter builds its own request helper from the given context.
        mRequestUtil = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getInpatientExamInfo(String cardId, String inPatientNo, String depositFlowNo, String mobile,
                                     String queryType) {
        mView.showLoadingView();
        mRequestUtil.getInpatientAppoinmentExamBasicInfo(cardId, inPatientNo, depositFlowNo, mobile, queryType,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // A finishing view is left as it is, with its loading state not dismissed,
                        // since the screen is closing.
                        if (mView.isFinishing()) {
                            Logger.d(TAG, "View is finishing!");
                            return;
                        }
                        mView.dismissLoadingView();
                        // The result string is passed on unparsed; the view decides how to read
                        // it.
                        mView.navigateToInpatientAppointmentActivity(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // Errors are shown only while the screen is still open.
                        if (!mView.isFinishing()) {
                            mView.dismissLoadingView();
                            mView.showMsg(msg);
                        }
                        return true;
                    }
                });
    }
}
