/*
 * Fetches the membership subscription details for one registration card and hands the outcome to a
 * view. getSubscribeInfo shows progress, then sends the current user token and the card id through
 * MembershipApi with a static Listener that holds only the view. The listener hides progress on
 * either outcome, then passes on a parsed result or the failure message.
 */
package com.health.patient.membership.subscribe.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.membership.subscribe.m.SubscribeMemberShipInfo;
import com.seldavio.http.MembershipApi;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements SubscribeMemberShipContact.Presenter {
    private Context mContext;
    private SubscribeMemberShipContact.View mView;
    private MembershipApi mRequest;
    public Presenter(Context context,SubscribeMemberShipContact.View view) {

        this.mContext = context;
        this.mView = view;
        mRequest = new MembershipApi(context);
    }

    @Override
    public void getSubscribeInfo(String cardId) {
        mView.showProgress();
        mRequest.subscribeMemberShip(AppSharedPreferencesHelper.getCurrentUserToken(),cardId,new Listener(mView));
    }
    /**
     * Static, so it keeps no reference to the presenter; it holds only the view given to it at
     * construction.
     */
    private static class Listener extends HttpRequestListener {
        private SubscribeMemberShipContact.View mView;
        public Listener(SubscribeMemberShipContact.View view){
            this.mView = view;
        }
        @Override
        public void onSuccess(String response) {
            mView.hideProgress();
            JSONObject jsonobject = JSONObject.parseObject(response);
            // Only the "data" object is parsed; a response without it gives the view a null result.
            JSONObject rspDataJson = jsonobject.getJSONObject("data");
            SubscribeMemberShipInfo result = rspDataJson == null ? null : JSonUtils.parseObjectWithoutException(rspDataJson.toJSONString(), SubscribeMemberShipInfo.class);
            mView.onGetSubscribeInfoSuccess(result);

        }

        @Override
        public boolean onFailure(int code, String msg) {
            mView.hideProgress();
            mView.onGetSubscribeInfoFailure(msg);
            // Always returns true once the view has been told of the failure.
            return true;
        }
    }


}
