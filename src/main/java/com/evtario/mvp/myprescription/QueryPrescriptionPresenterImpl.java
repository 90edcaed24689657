/*
 * Presenter for a paged prescription list filtered by keyword, acting as its own network callback.
 * loadFirstPage, loadNextPage and reload each set pageIndex, then call loadData. If the network is
 * up, loadData asks the interactor for one page of PAGE_SIZE rows. onSuccess binds the JSON "data"
 * object to a PrescriptionInfoList, and refreshUI replaces or appends rows depending on whether
 * pageIndex is 1. Both callbacks return early if the view is finishing. The pull-to-refresh mode
 * offers pulling from the end only while the last page came back full.
 */
package com.evtario.mvp.myprescription;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.bean.PrescriptionInfoList;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class QueryPrescriptionPresenterImpl implements QueryPrescriptionContact.QueryPrescriptionPresenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();

    private final QueryPrescriptionContact.QueryPrescriptionView view;
    private final QueryPrescriptionContact.QueryPrescriptionInteractor interactor;

    /**
     * Holds the rows of every page loaded so far. It is used only to decide whether to show the
     * empty view, because the view itself is handed just the rows of the current page.
     */
    private List<PrescriptionInfo> prescriptionInfoList;

    protected static final int PAGE_SIZE = 20;
    /**
     * Pages count from 1, and isLoadFirstPage treats 1 as the cue to clear the cache and replace
     * the view's items. loadNextPage increments before the request is sent, and reload re-requests
     * whatever page this field points at.
     */
    protected int pageIndex = 1;

    public QueryPrescriptionPresenterImpl(QueryPrescriptionContact.QueryPrescriptionView queryPrescriptionView, Context context) {
        this.view = queryPrescriptionView;
        interactor = new QueryPrescriptionInteractorImpl(context);
        prescriptionInfoList = new ArrayList<>();
    }

    //加载第一页数据
    @Override
    public void loadFirstPage(boolean needShowProgress, String keyword) {
        pageIndex = 1;
        loadData(needShowProgress, keyword);
    }

    //加载下一页数据
    @Override
    public void loadNextPage(boolean needShowProgress, String keyword) {
        pageIndex++;
        loadData(needShowProgress, keyword);
    }

    //重新加载当前页数据
    @Override
    public void reload(boolean needShowProgress, String keyword) {
        loadData(needShowProgress, keyword);

    }

    private void loadData(boolean needShowProgress, String keyword) {
        // With no network, no request is sent, so onRefreshComplete is called here to stop the
        // pull-to-refresh indicator; pageIndex keeps whatever value the caller set.
        if (view.isNetworkAvailable()) {
            view.showContentView();
            if (needShowProgress) {
                view.showProgress();
            }
            sendNetworkRequest(keyword);
        } else {
            view.showNoInternetView();
            view.onRefreshComplete();
        }
    }

    private void sendNetworkRequest(String keyword) {
        interactor.queryPrescription(keyword, pageIndex, PAGE_SIZE, this);
    }

    @Override
    public void onSuccess(String operation) {
        // The callback can arrive after the screen has started closing; in that case the view is
        // not touched and the response is dropped.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        view.hideProgress();
        view.onRefreshComplete();
        // getModel returns null for unparsable text or a missing "data" object, and parseModel
        // turns that null into the error view.
        PrescriptionInfoList prescriptionInfoList = getModel(operation);
        parseModel(prescriptionInfoList);
    }

    @Override
    public void onFailure(String errMsg) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        view.showErrorResponseView();
        view.showErrorResponsePrompt(errMsg);
        view.hideProgress();
        view.onRefreshComplete();

    }

    private void parseModel(PrescriptionInfoList prescriptionInfoList) {
        if (prescriptionInfoList == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,drugOrdersModel is null!");
            return;
        }
        refreshUI(prescriptionInfoList.getInfoList());
    }

    protected void refreshUI(List<PrescriptionInfo> infoList) {
        if (infoList == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,order list is null!");
            return;
        }
        // Clearing on page 1 keeps a refresh from stacking a second copy of the rows onto the
        // cache.
        if (isLoadFirstPage()) {
            prescriptionInfoList.clear();
        }
        prescriptionInfoList.addAll(infoList);
        // Emptiness is judged on the accumulated list. If a later page comes back empty, the view
        // still shows the earlier rows and is given an empty list to append.
        if (prescriptionInfoList.isEmpty()) {
            view.showEmptyDataView();
        } else {
            updatePagingLoadViewMode(infoList.size());
            if (isLoadFirstPage()) {
                view.replacePrescriptions(infoList);
            } else {
                view.addPrescriptions(infoList);
            }
            view.showContentView();
        }
    }

    private boolean isLoadFirstPage() {
        return 1 == pageIndex;
    }

    //当返回数据的长度小于定义的PAGE_SIZE，则该界面将没有下一页。
    private void updatePagingLoadViewMode(int length) {
        // With PAGE_SIZE 20, a page of 13 rows means there is no further page, so only
        // pull-from-start stays enabled. A page of exactly 20 keeps both directions, even if the
        // next page later comes back empty.
        if (length < PAGE_SIZE) {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    private PrescriptionInfoList getModel(String operation) {
        PrescriptionInfoList prescriptionInfoList = null;
        try {
            JSONObject json = JSONObject.parseObject(operation);
            JSONObject data = json.getJSONObject("data");
            // The "data" object is serialized back to a string and bound to PrescriptionInfoList.
            // A null "data" throws inside this try, so the method returns null.
            prescriptionInfoList = JSonUtils.parseObjectWithoutException(data.toJSONString(), PrescriptionInfoList.class);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage());
        } catch (Exception ex) {
            Logger.e(TAG, "Exception:" + ex.getMessage());
        }
        return prescriptionInfoList;
    }

}
