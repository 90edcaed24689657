/*
 * Paging presenter shared by the drug order lists. It keeps the current page number and an
 * accumulated list of rows, and leaves sending the request and parsing the JSON to subclasses. A
 * load checks the network, shows the content and optionally the progress view, then calls
 * sendNetworkRequest. onSuccess and onFailure end the progress and pull indicators, unless the
 * view is finishing. refreshDrugOrdersUI merges a parsed page, picks the pull mode and hands the
 * rows to the view.
 */
package com.health.patient.mydrugorder.v2.common;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.mydrugorder.v2.DrugOrderData;
import com.evtario.appbase.EmptyDataPageInfo;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class DrugOrdersBasePresenter implements DrugOrdersBaseContract.BasePresenter, NetworkRequestListener {
    /**
     * The row count of a full page; a shorter page means no more pages are offered.
     */
    protected static final int PAGE_SIZE = 20;

    private final String TAG = getClass().getSimpleName();
    protected final DrugOrdersBaseContract.BaseView view;
    /**
     * 1 means the first page. loadFirstPage resets it, loadNextPage increments it, and reload
     * leaves it unchanged.
     */
    protected int pageIndex = 1;
    private List<DrugOrderData> drugOrderList;

    public DrugOrdersBasePresenter(final DrugOrdersBaseContract.BaseView view) {
        this.view = view;
        drugOrderList = new ArrayList<>();
    }

    protected abstract void sendNetworkRequest();

    protected abstract void parseModel(final String json);

    @Override
    public void loadFirstPage(final boolean isShowProgressDialog) {
        pageIndex = 1;
        loadData(isShowProgressDialog);
    }

    @Override
    public void loadNextPage(final boolean isShowProgressDialog) {
        // Incremented before the request, so sendNetworkRequest sees the page being asked for.
        pageIndex++;
        loadData(isShowProgressDialog);
    }

    @Override
    public void reload(final boolean isShowProgressDialog) {
        loadData(isShowProgressDialog);
    }

    private void loadData(final boolean isShowProgressDialog) {
        if (view.isNetworkAvailable()) {
            view.showContentView();
            if (isShowProgressDialog) {
                view.showProgress();
            }
            sendNetworkRequest();
        } else {
            view.showNoInternetView();
            view.onRefreshComplete();
        }
    }

    @Override
    public void onSuccess(String json) {
        // Responses that arrive after the view is finishing are dropped without touching any
        // views.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        view.hideProgress();
        view.onRefreshComplete();
        parseModel(json);
    }

    @Override
    public void onFailure(String errorMsg) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        view.showErrorResponseView();
        view.showErrorResponsePrompt(errorMsg);

        view.hideProgress();
        view.onRefreshComplete();
    }

    /**
     * 更新订单列表UI
     *
     * @param newDrugOrderList 新增的订单数据
     */
    protected void refreshDrugOrdersUI(final List<DrugOrderData> newDrugOrderList, final EmptyDataPageInfo emptyDataPageInfo) {
        if (newDrugOrderList == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,order list is null!");
            return;
        }
        // A first page clears the accumulated rows. Emptiness is checked on the total, so an empty
        // later page keeps the rows already shown.
        if (isLoadFirstPage()) {
            drugOrderList.clear();
        }
        drugOrderList.addAll(newDrugOrderList);
        if (drugOrderList.isEmpty()) {
            showEmptyDataView(emptyDataPageInfo);
            return ;
        }
        // Example: a first page of 20 rows sets BOTH and replaces the list. A next page of 7 rows
        // sets PULL_FROM_START and appends them, which ends pull-up loading.
        updatePagingLoadViewMode(newDrugOrderList.size());

        if (isLoadFirstPage()) {
            view.replaceDrugOrders(newDrugOrderList);
        } else {
            view.addDrugOrders(newDrugOrderList);
        }
        view.showContentView();
    }

    private void showEmptyDataView(final EmptyDataPageInfo emptyDataPageInfo) {
        if (emptyDataPageInfo == null) {
            view.showEmptyDataView();
        } else {
            view.showEmptyDataView(emptyDataPageInfo.getDescription(), emptyDataPageInfo.getImageUrl());
        }
    }

    private boolean isLoadFirstPage() {
        return 1 == pageIndex;
    }

    private void updatePagingLoadViewMode(final int size) {
        if (size < PAGE_SIZE) {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
