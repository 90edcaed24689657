/*
 * Loads one payment's detail with the current user token and hands the parsed result to the view.
 * The static Listener holds only the view and hides progress on every outcome. When the response's
 * data part cannot be parsed, it goes down the same failure path with code 0.
 */
package com.health.patient.payment.neimengforest.paymentdetail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.payment.neimengforest.paymentdetail.bean.PaymentDetail;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

/**
 * get the detail of a payment information
 */
public class Presenter implements PaymentDetailContract.Presenter {
  private final PaymentDetailContract.View mView;
  private final EvtarioHttpRequestUtil mEvtarioHttpRequestUtil;

  public Presenter(Context mContext, PaymentDetailContract.View mView) {
    this.mView = mView;
    mEvtarioHttpRequestUtil = new EvtarioHttpRequestUtil(mContext);
  }

  @Override public void getPaymentDetail(String billId) {
    mView.showProgress();
    mEvtarioHttpRequestUtil.getPaymentDetail(billId,
                                            AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView));
  }

  /**
   * Static, so the listener holds no reference to the presenter, only to the view.
   */
  static private class Listener extends HttpRequestListener {
    private final PaymentDetailContract.View mView;
    public Listener(PaymentDetailContract.View mView) {
      this.mView = mView;
    }
    @Override public void onSuccess(String data) {
      mView.hideProgress();
      JSONObject jsonObject = JSONObject.parseObject(data);

      JSONObject dataObj = jsonObject.getJSONObject("data");

      // The data object is serialized again and parsed into PaymentDetail. A null result from this
      // exception-free parser is sent to onFailure, which hides progress a second time.
      PaymentDetail paymentDetail = JSonUtils.parseObjectWithoutException(dataObj.toJSONString(), PaymentDetail.class);
      if (paymentDetail != null){
        mView.onGetPaymentDetailSuccess(paymentDetail);
      }else{
        onFailure(0, "数据结构错误");
      }
    }

    @Override public boolean onFailure(int code, String data) {
      mView.hideProgress();
      mView.onGetPaymentDetailFailure(data);
      return true;
    }
  }
}
