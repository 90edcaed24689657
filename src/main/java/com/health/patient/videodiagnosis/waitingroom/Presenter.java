/*
 * Loads waiting-room data for the view and requests a retry for one order. Both getWaitingRoomInfo
 * and callAgain send the current user token and hand the reply to a Listener. A callAgain response
 * is therefore handled exactly like a fresh load, and on success it rebuilds the view's list.
 */
package com.health.patient.videodiagnosis.waitingroom;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements VideoDiagnosisWaitingRoomContract.Presenter{
  private VideoDiagnosisWaitingRoomContract.View mView;
  private final EvtarioHttpRequestUtil mRequest;
  public Presenter(Context context, VideoDiagnosisWaitingRoomContract.View view) {
    mRequest = new EvtarioHttpRequestUtil(context);
    mView = view;
  }

  @Override
  public void getWaitingRoomInfo(boolean showLoading) {
    // The activity passes false from its pull-down refresh, which has its own progress indicator.
    if (showLoading) {
      mView.showLoading();
    }
    mRequest.getWaitingRoomInfo(AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView));
  }

  @Override public void callAgain(String orderId) {
    mView.showLoading();
    mRequest.updateWaitingRoomInfo(orderId, AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView));
  }

  class Listener extends HttpRequestListener{
    private VideoDiagnosisWaitingRoomContract.View mView;
    Listener(VideoDiagnosisWaitingRoomContract.View view){
      mView = view;
    }

    /**
     * Loading is hidden first on both the success and failure paths, so hideLoading comes before
     * any result callback.
     */
    @Override public void onSuccess(String body) {
      mView.hideLoading();
      
      JSONObject resultObject = JSONObject.parseObject(body);
      // A body with no "data" object and a model parse failure are both reported to the view.
      JSONObject jsonObject = resultObject.getJSONObject("data");
      if (null == jsonObject) {
        mView.onGetWaitingRoomInfoFailure(body);
        return;
      }
      // A parse failure yields null rather than an exception, and the view then gets the data JSON
      // as its error text.
      VideoDiagnosisWaitingRoomModel model = JSonUtils.parseObjectWithoutException(jsonObject.toJSONString(), VideoDiagnosisWaitingRoomModel.class);
      if (null == model) {
        mView.onGetWaitingRoomInfoFailure(jsonObject.toJSONString());
      } else {
        mView.onGetWaitingRoomInfoSuccess(model);
      }
    }

    @Override public boolean onFailure(int code, String error) {
      mView.hideLoading();
      mView.onGetWaitingRoomInfoFailure(error);
      return true;
    }
  }
}
