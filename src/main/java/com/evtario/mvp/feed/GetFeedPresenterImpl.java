package com.evtario.mvp.feed;

import android.app.Activity;
import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

/**
 * Loads the news of the current hospital page by page; an article list opened with an "idPath"
 * extra (PatientUiUtils.gotoArticleListActivity) loads only the news of that type.
 */
public class GetFeedPresenterImpl implements GetFeedPresenter {
    private final GetFeedView mView;
    private final EvtarioHttpRequestUtil mRequest;
    private final String mType;

    public GetFeedPresenterImpl(GetFeedView view, Context context) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
        mType = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("idPath") : null;
    }

    @Override
    public void getFeed(int page, int pageSize, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        mRequest.doNewsArray(page, pageSize, AppSharedPreferencesHelper.getCurrentHospitalGuid(), mType,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideProgress();
                        mView.refreshFeed(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        mView.hideProgress();
                        mView.setHttpException(msg);
                        return true;
                    }
                });
    }
}
