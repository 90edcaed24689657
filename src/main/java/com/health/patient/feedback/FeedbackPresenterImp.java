/*
 * Sends the user's feedback text and contact to the server with the current token, and shows
 * progress while the request runs. Each callback hides the progress first, then tells the view
 * whether it succeeded or failed.
 */
package com.health.patient.feedback;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class FeedbackPresenterImp implements FeedbackPresenter {
    private static final String TAG = FeedbackPresenterImp.class.getSimpleName();

    private final FeedbackView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public FeedbackPresenterImp(FeedbackView view, Context context) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void feedback(String content, String contact) {
        // Progress is shown before the request starts, and only the callbacks hide it, so it stays
        // up until one of them runs.
        mView.showProgress();
        mRequest.doFeedback(content, contact, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                mView.feedbackSuccess();
            }

            @Override
            public boolean onFailure(int code, String msg) {
                // The server's message goes only to the log. The view gets no text and shows its
                // own failure state.
                Logger.e(TAG, "feedback failed: " + msg);
                mView.hideProgress();
                mView.feedbackFailure();
                return true;
            }
        });
    }
}
