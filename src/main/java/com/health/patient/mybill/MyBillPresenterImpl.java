/*
 * Fetches a card's bill list for MyBillContract.View. getBillList shows progress and sends one
 * request with the fixed type and page values and the current user token. On reply it hides
 * progress, then either hands a BillListModel to the view or reports the failure. One request
 * helper is built in the constructor and reused by every call.
 */
package com.health.patient.mybill;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.BillListModel;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

public class MyBillPresenterImpl implements MyBillContract.Presenter {
    private static final String TAG = MyBillPresenterImpl.class.getSimpleName();
    /**
     * All bills of the card (as the membership bill's first tab asks with "0"), the first page.
     */
    private static final String BILL_TYPE_ALL = "0";
    private static final String PAGE_INDEX = "0";
    /**
     * Sent as strings. Every call asks for the same page with this size, and nothing here requests
     * further pages.
     */
    private static final String PAGE_SIZE = "20";

    private final MyBillContract.View mView;
    private final EvtarioHttpRequestUtil mRequest;

    public MyBillPresenterImpl(Context context, MyBillContract.View view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getBillList(String cardId, String healthCardId) {
        mView.showProgress();
        mRequest.getBillList(cardId, healthCardId, BILL_TYPE_ALL, PAGE_INDEX, PAGE_SIZE,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        mView.hideProgress();
                        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                        BillListModel model = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), BillListModel.class);
                        // A missing data object, or one that fails to parse into BillListModel, is
                        // only logged. The view then gets neither showBillList nor
                        // showBillListFailure, so it keeps its previous contents.
                        if (model == null) {
                            Logger.e(TAG, "invalid bill list reply: " + result);
                            return;
                        }
                        mView.showBillList(model);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // Both callbacks hide progress before anything else, so the loading view
                        // is dismissed whatever the reply.
                        mView.hideProgress();
                        mView.showBillListFailure(code, msg);
                        return true;
                    }
                });
    }
}
