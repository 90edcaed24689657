/*
 * Fetches the data for the membership charge screen and hands it to a ChargeView: the descriptive
 * info block, and the actual amount the user gets for an entered sum. Each request goes through
 * MembershipApi with the current user token and gets its own Listener tagged with a request type.
 * That type decides which view callback receives the parsed reply. The view is told to hide
 * progress on every reply, success or failure.
 */
package com.health.patient.membership.charge.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.membership.charge.m.MemberShipChargeInfo;
import com.health.patient.membership.charge.p.MemberShipChargeContract.ChargeView;
import com.seldavio.http.MembershipApi;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class ChargePresenter implements MemberShipChargeContract.ChargePresenter {
    private ChargeView mChargeView;
    private Context mContext;
    private final MembershipApi mRequest;

    /**
     * One class serves both requests: mType selects the branch in onSuccess and onFailure. A type
     * matching neither constant makes both methods do nothing beyond hiding progress.
     */
    private static class Listener extends HttpRequestListener {
        static final int TYPE_GET_INFO = 2;
        static final int TYPE_QUERY_NUM = 1;
        private ChargeView mChargeView;
        private int mType;

        public Listener(ChargeView chargeView, int type) {
            this.mType = 1;
            this.mChargeView = chargeView;
            this.mType = type;
        }

        public void onSuccess(String result) {
            this.mChargeView.hideProgress();
            // The payload sits under the "data" key. For a query reply the string field outputNum
            // is forwarded as is; for an info reply the whole data object is re-serialized and
            // mapped onto MemberShipChargeInfo.
            JSONObject jsonObject = JSONObject.parseObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            if (TYPE_QUERY_NUM == this.mType) {
                String outputNum = data.getString("outputNum");
                this.mChargeView.onQueryActualNumSuccess(outputNum);
            } else if (TYPE_GET_INFO == this.mType) {
                MemberShipChargeInfo info = JSonUtils.parseObjectWithoutException(data.toJSONString(), MemberShipChargeInfo.class);
                this.mChargeView.onGetDescribeInfoSuccess(info);
            }
        }

        public boolean onFailure(int failType, String errorMsg) {
            this.mChargeView.hideProgress();
            if (TYPE_QUERY_NUM == this.mType) {
                this.mChargeView.onQueryActualNumFailure(errorMsg);
            } else if (TYPE_GET_INFO == this.mType) {
                this.mChargeView.onGetDescribeInfoFailure(errorMsg);
            }
            return true;
        }
    }

    public ChargePresenter(ChargeView chargeView, Context context) {
        this.mChargeView = chargeView;
        this.mContext = context;
        this.mRequest = new MembershipApi(this.mContext);
    }

    /**
     * Unlike getDescribeInfo, this does not call showProgress, though its Listener still calls
     * hideProgress on reply.
     */
    public void queryActualNumber(String num, String cardId) {
        this.mRequest.queryActualNumber(AppSharedPreferencesHelper.getCurrentUserToken(), num, cardId, new Listener(this.mChargeView, Listener.TYPE_QUERY_NUM));
    }

    public void getDescribeInfo() {
        this.mChargeView.showProgress();
        this.mRequest.queryInfo(AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(this.mChargeView, Listener.TYPE_GET_INFO));
    }
}
