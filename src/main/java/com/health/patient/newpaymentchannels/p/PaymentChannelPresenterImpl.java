/*
 * Drives the channel-list request and turns its raw JSON reply into a ChannelList for the view.
 * The presenter is also the interactor's listener. getPaymentChannel shows progress and hands
 * itself to the interactor. One of the two callbacks later hides progress and calls the view's
 * success or failure method.
 */
package com.health.patient.newpaymentchannels.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.R;
import com.health.patient.newpaymentchannels.PaymentChannelContract;
import com.health.patient.newpaymentchannels.m.ChannelList;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

public class PaymentChannelPresenterImpl implements PaymentChannelContract.PaymentChannelPresenter,
        PaymentChannelContract.HttpRequestListener {
    private static final String TAG = PaymentChannelPresenterImpl.class.getSimpleName();

    private final Context mContext;
    private final PaymentChannelContract.PaymentChannelView mView;
    private final PaymentChannelContract.PaymentChannelInteractor mInteractor;

    public PaymentChannelPresenterImpl(Context context, PaymentChannelContract.PaymentChannelView view) {
        mContext = context;
        mView = view;
        mInteractor = new PaymentChannelInteractorImpl(context);
    }

    @Override
    public void getPaymentChannel(String dealSrc, String cartId, String vipCardId) {
        // 显示加载进度
        mView.showProgress();
        // Passing this makes the callbacks below the only completion path, so nothing hides the
        // progress until one of them runs.
        mInteractor.getPaymentChannel(dealSrc, cartId, vipCardId, this);
    }

    @Override
    public void onRequestPaymentChannelSuccess(String msg) {
        try {
            // 隐藏加载进度
            mView.hideProgress();
            JSONObject json = JSONObject.parseObject(msg);
            // A response without "data" throws NullPointerException on the next line; the catch
            // below logs it and reports the failure to the view.
            final JSONObject objData=json.getJSONObject("data");
            final ChannelList model = JSonUtils.parseObjectWithoutException(objData.toJSONString(), ChannelList.class);
            // A null model is only logged: the progress is already hidden, but the view gets
            // neither a success nor a failure call.
            if (null == model) {
                Logger.d(TAG, "model is null result = " + msg);
            } else {
                mView.getPaymentChannelSuccess(model);
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException becomes the generic server-data error; any other
            // exception from parsing leaves this method.
            Logger.e(TAG, "exception:" + e.getMessage());
            mView.getPaymentChannelFailure(mContext.getString(R.string.tip_server_data_error));
        }
    }

    @Override
    public void onRequestPaymentChannelFailure(String msg) {
        mView.hideProgress();
        mView.getPaymentChannelFailure(msg);
    }
}
