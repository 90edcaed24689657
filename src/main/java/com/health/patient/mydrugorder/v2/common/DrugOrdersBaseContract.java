/*
 * Defines the contract between the drug order list fragment and its paging presenter. The view
 * appends or replaces rows and switches between empty, error and refresh states. The presenter
 * loads the first page, the next page, or the current page again.
 */
package com.health.patient.mydrugorder.v2.common;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.mydrugorder.v2.DrugOrderData;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import java.util.List;

public interface DrugOrdersBaseContract {
  interface BaseView extends NetworkRequestAbleView {

    void addDrugOrders(List<DrugOrderData> drugOrderList);

    void replaceDrugOrders(List<DrugOrderData> drugOrderList);

    @Override
    boolean isFinishing();

    void onRefreshComplete();

    void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode);

    void showEmptyDataView(String noDataText, String imageUrl);
  }

  interface BasePresenter {

    void loadFirstPage(boolean isShowProgressDialog);

    void loadNextPage(boolean isShowProgressDialog);

    void reload(boolean isShowProgressDialog);
  }
}
