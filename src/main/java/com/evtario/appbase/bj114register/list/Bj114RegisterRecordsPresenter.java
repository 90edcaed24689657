/*
 * Fetches one page of the user's 114 appointment records and hands the outcome to the list view.
 * getAppointmentList shows the loading view, then sends the request with the stored user token to
 * the old or new endpoint according to the version. A Listener built for that request hides the
 * loading view on either outcome and reports either success with the parsed page or failure with a
 * message.
 */
package com.evtario.appbase.bj114register.list;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bj114register.common.ILoadingView;
import com.seldafen.http.HttpRequestListener;

/**
 * 114挂号列表的presenter.
 */
public class Bj114RegisterRecordsPresenter implements Bj114RegisterRecordsContact.Presenter {
    private Bj114RegisterRecordsContact.View mView;
    private final EvtarioHttpRequestUtil mRequest;
    private ILoadingView mLoadingView;

    public Bj114RegisterRecordsPresenter(Context context, Bj114RegisterRecordsContact.View view, ILoadingView loadingView){
        this.mView = view;
        this.mLoadingView = loadingView;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getAppointmentList(String uid, int pageNo, int pageSize, int registerListVersion) {
        mLoadingView.showLoading();
        // Only versions 1 and 2 are matched; each sends the same token, uid and page arguments to
        // its own endpoint.
        switch (registerListVersion){
            case AppointmentRecordActivity.BJ_REGISTER_LIST_VERSION_1:
                mRequest.get114AppointmentRecord(AppSharedPreferencesHelper.getCurrentUserToken(), uid, pageNo, pageSize, new Listener(mView, mLoadingView));
                break;
            case AppointmentRecordActivity.BJ_REGISTER_LIST_VERSION_2:
                mRequest.get114AppointmentRecordV2(AppSharedPreferencesHelper.getCurrentUserToken(), uid, pageNo, pageSize, new Listener(mView, mLoadingView));
                break;
        }
    }

    /**
     * A new Listener is built for each request and is given the view and the loading view to
     * report to.
     */
    private class Listener extends HttpRequestListener {
        private Bj114RegisterRecordsContact.View mView;
        private ILoadingView mLoadingView;

        public Listener(Bj114RegisterRecordsContact.View view, ILoadingView loadingView){
            this.mView = view;
            this.mLoadingView = loadingView;
        }

        @Override
        public void onSuccess(String response) {
            mLoadingView.hideLoading();
            // The page is taken from the "data" object of the reply; if that key is absent, the
            // view is told the request failed.
            JSONObject json = JSONObject.parseObject(response).getJSONObject("data");
            if (json == null) {
                mView.onGetAppointListFailure(response);
                return;
            }
            // The data object is turned back into a string and parsed into the page model.
            AppointmentRecordListModel result = JSonUtils.parseObjectWithoutException(json.toJSONString(), AppointmentRecordListModel.class);
            mView.onGetAppointListSuccess(result);
        }

        @Override
        public boolean onFailure(int statusCode, String error) {
            mLoadingView.hideLoading();
            // On an HTTP failure the error text goes to the view, which then shows the empty or
            // no-network state.
            mView.onGetAppointListFailure(error);
            return true;
        }
    }

}
