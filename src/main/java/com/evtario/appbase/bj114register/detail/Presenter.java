/*
 * Sends detail and cancel requests for an order, each carrying the current user token, and turns
 * every response into a Contact.View callback. Each request gets a new Listener tagged TYPE1 for
 * details or TYPE2 for cancel, so one class routes both kinds of result. On success the listener
 * hides loading, requires a "data" object, parses it into the matching model and calls the view. A
 * request failure or missing data goes to the failure callback for the same type.
 */
package com.evtario.appbase.bj114register.detail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.R;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bj114register.common.ILoadingView;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements Contact.Presenter {

    private final Context mContext;
    private final EvtarioHttpRequestUtil mRequest;
    private Contact.View mView;
    private ILoadingView mLoadingView;

    public Presenter(Context context, Contact.View view, ILoadingView loadingView) {
        this.mContext = context;
        this.mView = view;
        this.mLoadingView = loadingView;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getOrderIdDetail(String strOrderId) {
        // The token is read on each call, so every request uses whatever token is current when it
        // is sent.
        this.mRequest.get114AppointmentDetail(AppSharedPreferencesHelper.getCurrentUserToken(),
                strOrderId, new Listener(mView, mLoadingView, Listener.TYPE1));
    }

    @Override
    public void getCancelResult(String strOrderId) {
        this.mRequest.cancel114Appointment(AppSharedPreferencesHelper.getCurrentUserToken(),
                strOrderId, new Listener(mView, mLoadingView, Listener.TYPE2));
    }

    /**
     * Non-static inner class, so it can use the outer mContext to build the server data error
     * message.
     */
    private class Listener extends HttpRequestListener {
        /**
         * The tag selects both the model class parsed on success and the pair of view callbacks
         * used.
         */
        public static final String TYPE1 = "1";
        public static final String TYPE2 = "2";
        private Contact.View mView;
        private ILoadingView mLoadingView;
        private String mType;

        public Listener(Contact.View view, ILoadingView loadingView, String type) {
            this.mView = view;
            this.mLoadingView = loadingView;
            this.mType = type;
        }

        @Override
        public void onSuccess(String result) {
            mLoadingView.hideLoading();

            JSONObject json = JSONObject.parseObject(result);
            // A response without a "data" object is reported as a failure.
            JSONObject dataJO = json.getJSONObject("data");
            if (dataJO == null) {
                // Goes through onFailure with type 0, so a missing "data" object reaches the same
                // view failure callback as a request failure. Loading has already been hidden
                // above.
                onFailure(0, mContext.getString(R.string.tip_server_data_error));
                return;
            }
            if (mType.equals(TYPE1)) {
                AppointmentRecordDetailModel model = JSonUtils.parseObjectWithoutException(dataJO.toJSONString(), AppointmentRecordDetailModel.class);
                mView.onGetOrderDetailSuccess(model);
           } else if (mType.equals(TYPE2)) {
               AppointmentCancelResultModel model = JSonUtils.parseObjectWithoutException(dataJO.toJSONString(), AppointmentCancelResultModel.class);
               mView.onCancelSuccess(model);
            }
        }

        @Override
        public boolean onFailure(int type, String msg) {
            if (mType.equals(TYPE1)) {
                mView.onGetOrderIdFailure(msg);
            } else if (mType.equals(TYPE2)) {
                mView.onCancelFailure(msg);
            }
            // Returns true in every case, for both request types.
            return true;
        }
    }
}
