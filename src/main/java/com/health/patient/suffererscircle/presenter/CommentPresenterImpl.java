/*
 * Requests one page of circle posts with the current user's token and forwards the reply string to
 * SufferersCircleView without parsing it. On failure the view gets the message instead. Parsing
 * the page is left to the view.
 */
package com.health.patient.suffererscircle.presenter;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.suffererscircle.view.SufferersCircleView;
import com.seldafen.http.HttpRequestListener;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class CommentPresenterImpl implements CommentPresenter {
    private final SufferersCircleView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public CommentPresenterImpl(Context context, SufferersCircleView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getPatientComments(boolean showProgress, int pageIndex, int pageSize) {
        // Progress is shown only on request, but hideProgress is called on every reply, so the
        // view must accept a hide with no matching show.
        if (showProgress) {
            mView.showProgress();
        }
        mRequest.getPatientCommunicaiton(pageIndex, pageSize, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideProgress();
                        mView.refreshPatientCommentSuccess(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        mView.hideProgress();
                        mView.refreshPatientCommentFailure(msg);
                        return true;
                    }
                });
    }
}
