/*
 * Base fragment for a paged, pull-to-refresh list of drug orders, driven by a presenter that
 * subclasses supply through getPresenter. The fragment inflates the subclass layout, binds it and
 * attaches a DrugOrdersAdapter. Once the activity is created, it runs the subclass's initData and
 * then syncData. Pull gestures, retries and events all go through the presenter, which calls the
 * view methods here to fill the adapter and switch between content, empty, error and no-internet
 * states. A row click opens the order details, and a payment click opens the payment flow.
 */
package com.health.patient.mydrugorder.v2.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.patient.mydrugorder.v2.DrugOrderData;
import com.health.patient.mydrugorder.v2.detail.DrugOrderDetailsV2Activity;
import com.huabei.ligong.R;
import com.evtario.appbase.event.DataExpiredEvent;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.seldafen.app.BaseApplication;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.List;

public abstract class DrugOrdersBaseFragment extends BaseFragment implements DrugOrdersBaseContract.BaseView, PullToRefreshBase.OnRefreshListener2<RecyclerView>, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected final String TAG = getClass().getSimpleName();

    @BindView(R.id.drug_orders_view)
    View drugOrdersView;

    @BindView(com.seldafen.R.id.page_status_view)
    PageNullOrErrorView pageNullOrErrorView;
    @BindView(com.health.im.R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Created in initView and null before that; the add and replace methods check for this.
     */
    private DrugOrdersAdapter drugOrdersAdapter;

    protected abstract DrugOrdersBaseContract.BasePresenter getPresenter();

    protected abstract int getLayoutResId();

    protected abstract void initData();

    protected abstract void syncData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which reads pullToRefreshRecyclerView.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        syncData();
    }

    protected void initView() {
        // The pull-to-refresh wrapper holds the actual RecyclerView. This fragment is its refresh
        // listener, so pull down and pull up arrive at the two callbacks below.
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        drugOrdersAdapter = new DrugOrdersAdapter();
        drugOrdersAdapter.setOnItemClickListener(this);
        drugOrdersAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(drugOrdersAdapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Passes false, so pull gestures show no loading view.
        loadFirstPage(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadNextPage(false);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void updatePullToRefreshViewMode(final PullToRefreshBase.Mode mode) {
        // The presenter sets PULL_FROM_START after a short page and BOTH after a full page, which
        // turns pull-up loading off or on.
        pullToRefreshRecyclerView.setMode(mode);
    }

    protected void loadFirstPage(final boolean isShowProgressDialog) {
        getPresenter().loadFirstPage(isShowProgressDialog);
    }

    protected void loadNextPage(final boolean isShowProgressDialog) {
        getPresenter().loadNextPage(isShowProgressDialog);
    }

    protected void reload(final boolean isShowProgressDialog) {
        getPresenter().reload(isShowProgressDialog);
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(pageNullOrErrorView);
        hideContentView();
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(pageNullOrErrorView);
        hideContentView();
    }

    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(getContext()).makeText(error);
    }

    @Override
    public void showContentView() {
        PageNullOrErrorView.hide(pageNullOrErrorView, drugOrdersView);
    }

    protected void hideContentView() {
        if (drugOrdersView != null) {
            drugOrdersView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyDataView(final String noDataText, final String imageUrl) {
        PageNullOrErrorView.showResponseEmptyDataView(pageNullOrErrorView, noDataText, imageUrl);
        hideContentView();
    }

    @Override
    public void showEmptyDataView() {
        // Shows the null-data page with empty text; the presenter uses this when it has no
        // EmptyDataPageInfo.
        PageNullOrErrorView.showResponseNullDataView(pageNullOrErrorView, "");
        hideContentView();
    }

    @Override
    public boolean isFinishing() {
        // True when there is no activity, the activity is finishing, or the fragment is being
        // removed or is detached. In any of these cases the presenter drops responses.
        return getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached();
    }

    @Override
    public void showProgress() {
        // Skips showing the loading view when one is already on screen.
        if (null == loadingView || !loadingView.isShown()) {
            showLoadingView(getView());
        }
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void addDrugOrders(List<DrugOrderData> drugOrderList) {
        if (drugOrdersAdapter != null) {
            drugOrdersAdapter.addData(drugOrderList);
        }
    }

    @Override
    public void replaceDrugOrders(List<DrugOrderData> drugOrderList) {
        if (drugOrdersAdapter != null ) {
            // setNewData replaces the whole list for a first page, while addData above appends a
            // later page.
            drugOrdersAdapter.setNewData(drugOrderList);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data. Only payment_view is registered as a child click,
        // so any other id does nothing.
        final DrugOrderData data = drugOrdersAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.payment_view:
                onPaymentViewClick(data.getOrderInfo());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final DrugOrderData data = drugOrdersAdapter.getItem(position);
        DrugOrderDetailsV2Activity.start(getContext(), data.getOrderId());
    }

    /**
     * 页面跳转: 进入支付页面
     *
     * @param order 订单信息
     */
    private void onPaymentViewClick(final Order order) {
        if (order == null) {
            Logger.e(TAG, "Order information is null!");
            return;
        }
        // The application instance is cast to PatientBaseApplication, which opens the payment flow
        // for this order.
        PatientBaseApplication app = (PatientBaseApplication)BaseApplication.getInstance();
        app.gotoPaymentProcessorActivity(order);
    }

    public void onEventMainThread(final DataExpiredEvent dataExpiredEvent) {
        // Only the v2 drug-order payment expiry flag reloads the first page.
        if (dataExpiredEvent.isPayDrugOrderV2Expired()) {
            Logger.i(TAG, "receive DataExpiredEvent ");
            loadFirstPage(false);
        }
    }

    /**
     * Unlike the onEventMainThread handlers, this one goes through refreshUI, which posts the load
     * with runOnUiThread.
     */
    public void onEvent(final PaymentSuccessfulEvent paymentSuccessfulEvent) {
        if (paymentSuccessfulEvent.isDrugOrderV2Event()) {
            Logger.i(TAG, "receive PaymentSuccessfulEvent");
            refreshUI();
        }
    }

    public void onEventMainThread(final PageStatusReloadEvent pageStatusReloadEvent) {
        // Passes true, so a retry shows the loading view, and pageIndex stays unchanged.
        reload(true);
    }

    protected void refreshUI() {
        // With no activity, or an activity that is finishing, there is nothing to post to, so the
        // reload is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            Logger.d(TAG, "Activity is finishing!");
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadFirstPage(false);
            }
        });
    }
}
