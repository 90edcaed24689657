/*
 * Fetches the signed-in user's drug orders one page at a time and turns each reply into view
 * calls. queryAsk sends the prescription_list request for the current pageIndex with the stored
 * user token. This same object gets the reply through HttpRequestListenerImpl, as onSuccess or
 * onFailure. loadMoreData moves on a page before asking, and setPageIndex lets the screen go back
 * to page 1. Page 1 replaces what the view shows; later pages add cards.
 */
package com.health.patient.mydrugorder;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.bean.OrderInfo;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.Utils;

import java.util.List;

public class QueryDrugOrderPresenterImpl implements QueryDrugOrderContact.QueryDrugOrderPresenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();

    private static final int PAGE_SIZE = 20;

    private final QueryDrugOrderContact.QueryDrugOrderView view;
    private final Context context;
    private final EvtarioHttpRequestUtil mRequest;

    /**
     * The page number of the next request, starting at 1. Page 1 is the only one that clears the
     * view in onSuccess.
     */
    private int pageIndex = 1;

    public QueryDrugOrderPresenterImpl(QueryDrugOrderContact.QueryDrugOrderView view, Context context) {
        this.view = view;
        this.context = context;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void queryAsk(boolean isShowWait) {
        // With no network no request is sent and no callback will come, so the progress from an
        // earlier call is hidden here.
        if (!Utils.isNetworkAvailable(context)) {
            view.hideProgress();
            view.showNoInternetView();
            return;
        }
        if (isShowWait) {
            view.showProgress();
        }
        mRequest.medicineDealInfo("prescription_list", null, null, null, pageIndex, PAGE_SIZE,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(this));
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void loadMoreData() {
        // Advanced before asking, so the reply is handled as an added page, not as page 1.
        pageIndex++;
        queryAsk(false);
    }

    @Override
    public void navigateToIM(OrderInfo orderInfo) {
        view.navigateToOrderDetailUI(orderInfo);
    }

    @Override
    public void onSuccess(String result) {
        view.hideProgress();
        List<OrderInfo> orders = null;
        try {
            // A reply without a data object leaves data null, so the next call throws and ends in
            // the catch with the error view. A missing orderList only leaves orders null.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            JSONArray array = data.getJSONArray("orderList");
            if (array != null) {
                orders = array.toJavaList(OrderInfo.class);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Exception:" + ex.getMessage());
            view.showErrorResponseView();
            return;
        }
        // Only page 1 clears the old cards and shows the empty view; an empty later page just adds
        // nothing.
        if (pageIndex == 1) {
            view.clearAllUI();
            if (orders == null || orders.isEmpty()) {
                view.showEmptyDataView();
                return;
            }
        }
        view.printNullOrEmptyDataLog("order list size: " + (orders == null ? 0 : orders.size()));
        if (orders != null) {
            for (OrderInfo orderInfo : orders) {
                view.buildCard(orderInfo);
            }
        }
        // A short page is the last one. With 20 orders back the mode is BOTH, so pulling up loads
        // more; with 7 or none, only pull-down refresh remains.
        view.updatePullToRefreshViewMode(orders == null || orders.size() < PAGE_SIZE
                ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onFailure(String error) {
        view.hideProgress();
        view.setHttpException(error);
        view.showErrorResponseView();
        view.showErrorResponsePrompt(error);
    }
}
