/*
 * Loads a membership level detail for a card and reports the outcome to the view. getLevelDetail
 * shows progress and sends the request with the current user token. The nested listener hides
 * progress in both outcomes, then passes either the parsed data object or the failure message back
 * to the same view.
 */
package com.health.patient.membership.leveldetail.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.membership.leveldetail.m.MemberShipLevelDetail;
import com.seldavio.http.MembershipApi;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class Presenter implements MemberShipLevelDetailContract.Presenter {
    private final MembershipApi mRequest;
    private MemberShipLevelDetailContract.View mView;
    private Context mContext;

    public Presenter(MemberShipLevelDetailContract.View view, Context context) {
        mView = view;
        mContext = context;
        mRequest = new MembershipApi(mContext);
    }

    /**
     * Static, so it holds only the view and not the presenter; each request gets its own instance.
     */
    private static class Listener extends HttpRequestListener {

        private MemberShipLevelDetailContract.View mView;

        public Listener(MemberShipLevelDetailContract.View view) {
            mView = view;
        }

        @Override
        public void onSuccess(String result) {
            mView.hideProgress();
            // Only the "data" object of the response body is mapped to the model; other top-level
            // fields are ignored here.
            JSONObject json = JSONObject.parseObject(result);
            JSONObject data = json.getJSONObject("data");
            MemberShipLevelDetail info = JSonUtils.parseObjectWithoutException(data.toJSONString(), MemberShipLevelDetail.class);
            mView.onGetLevelDetailSuccess(info);
        }

        @Override
        public boolean onFailure(int type, String message) {
            mView.hideProgress();
            mView.onGetLevelDetailFailure(message);
            return true;
        }
    }

    @Override
    public void getLevelDetail(String cardId) {
        mView.showProgress();
        mRequest.getMemberShipLevelDetailInfo(AppSharedPreferencesHelper.getCurrentUserToken(), cardId, new Listener(mView));
    }
}
