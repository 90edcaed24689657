/*
 * Declares the three roles of the first-version drug order list. The view is what the presenter
 * drives. The presenter is what the screen calls for paging and taps. The interactor fetches one
 * page of orders, given a page number and size, and reports to a NetworkRequestListener.
 */
package com.health.patient.mydrugorder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.appbase.bean.OrderInfo;
import com.evtario.mvp.base.NetworkRequestListener;

/**
 * 我的药品订单（第一版）列表
 */
public class QueryDrugOrderContact {
    public interface QueryDrugOrderView {
        void showProgress();

        void hideProgress();

        void buildCard(OrderInfo orderInfo);

        void setHttpException(String msg);

        void hidePageNullOrErrorView();

        void showErrorResponseView();

        void showNoInternetView();

        void showEmptyDataView();

        void showErrorResponsePrompt(String msg);

        void printNullOrEmptyDataLog(String msg);

        /**
         * The presenter sets BOTH while full pages keep arriving and PULL_FROM_START once a short
         * page shows the list has ended.
         */
        void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode);

        void clearAllUI();

        void navigateToOrderDetailUI(OrderInfo orderInfo);
    }

    public interface QueryDrugOrderPresenter {
        void queryAsk(boolean isShowWait);

        void setPageIndex(int pageIndex);

        void loadMoreData();

        void navigateToIM(OrderInfo orderInfo);
    }

    public interface QueryDrugOrderInteractor {
        void queryDrugOrder(int pageNo, int pageSize, NetworkRequestListener listener);
    }
}
