/*
 * Shows the patient's drug orders as cards in a pull-to-refresh list and switches between list,
 * empty, error and no-network panels. onCreate sets the layout, and onContentChanged then sets up
 * the views, creates the presenter and runs the first query. The presenter reports back through
 * the QueryDrugOrderView callbacks: clearAllUI empties the adapter, buildCard adds one card per
 * order, and the show and hide methods switch panels. Tapping a card hands that card's OrderInfo
 * to the presenter's navigateToIM.
 */
package com.health.patient.mydrugorder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peldavan.materialList.card.Action;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.health.patient.util.UnifiedResultActivity;
import com.evtario.appbase.bean.OrderInfo;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

/**
 * 我的药品订单列表
 */
public class MyDrugOrderListActivity extends PatientBaseActivity implements QueryDrugOrderContact.QueryDrugOrderView {

    @BindView(com.seldafen.R.id.page_status_view)
    PageNullOrErrorView mPageNullOrErrorView;

    @BindView(com.huabei.ligong.R.id.order_list_view)
    PullToRefreshMaterialListView mPullToRefreshRecycleView;

    @BindView(R.id.empty_view_include)
    View mEmptyView;

    @BindView(R.id.none_iv)
    ImageView mEmptyPromptImageView;

    @BindView(R.id.none_tv)
    TextView mEmptyPromptTextView;

    private QueryDrugOrderContact.QueryDrugOrderPresenter mQueryDrugOrderPresenter;

    private MaterialListView mListView;

    /**
     * Built during field initialisation, before onCreate, but the presenter is read only when a
     * card is tapped, by which time initData has set it.
     */
    private final Action viewAction =
            new ViewAction(this).setListener(new OnActionClickListener() {
                @Override
                public void onActionClicked(View view, Card card) {
                    // The cast holds because buildCard gives every card a QueryDrugOrderProvider.
                    mQueryDrugOrderPresenter.navigateToIM(((QueryDrugOrderProvider) card.getProvider()).getOrderInfo());
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_my_drug_order_list);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initView();
        initData();
        syncData(true);
    }

    private void initView() {
        initTitle();
        // Cards go into the adapter of this inner MaterialListView, not into the pull-to-refresh
        // wrapper.
        mListView = (MaterialListView) mPullToRefreshRecycleView.getRefreshableView();

        mPullToRefreshRecycleView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down resets paging to the first page and reloads without the blocking
                // wait view, since the refresh header already shows progress.
                mQueryDrugOrderPresenter.setPageIndex(1);
                syncData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Paging is left to the presenter, which tracks the current page itself.
                mQueryDrugOrderPresenter.loadMoreData();
            }
        });
        mEmptyPromptImageView.setImageResource(R.drawable.no_msg);
        mEmptyPromptTextView.setText(com.huabei.ligong.R.string.empty_drug_order_prompt_text);
    }

    private void initData() {
        mQueryDrugOrderPresenter = new QueryDrugOrderPresenterImpl(this, this);
    }

    private void syncData(boolean isShowWait) {
        mQueryDrugOrderPresenter.queryAsk(isShowWait);
    }

    private void initTitle() {
        decodeSystemTitle(com.huabei.ligong.R.string.title_my_drug_order_list, backClickListener);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        // Also ends any pull-to-refresh animation, so one call stops both kinds of progress
        // indicator.
        dismissLoadingView();
        if (mPullToRefreshRecycleView != null) {
            mPullToRefreshRecycleView.onRefreshComplete();
        }
    }

    @Override
    public void buildCard(OrderInfo orderInfo) {
        // A null order adds no card.
        if (orderInfo != null) {
            Card card = new Card.Builder(this)
                    .setTag("MY_DRUG_ORDER")
                    .withProvider(new QueryDrugOrderProvider())
                    .setLayout(com.huabei.ligong.R.layout.activity_my_drug_order_card)
                    .setOrderInfo(orderInfo)
                    .addAction(R.id.cardView, viewAction)
                    .endConfig()
                    .build();
            mListView.getAdapter().add(card, false);
        }
    }

    @Override
    public void setHttpException(String msg) {
        // A failed request must still stop the refresh spinner, or the list stays in its
        // refreshing state.
        if (mPullToRefreshRecycleView != null) {
            mPullToRefreshRecycleView.onRefreshComplete();
        }
    }

    @Override
    public void hidePageNullOrErrorView() {
    }

    @Override
    public void showErrorResponseView() {
        // The error, no-network and empty methods each show one panel and hide the list, so only
        // one state shows at a time.
        mEmptyView.setVisibility(View.GONE);
        PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
        mPullToRefreshRecycleView.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternetView() {
        mEmptyView.setVisibility(View.GONE);
        mPullToRefreshRecycleView.setVisibility(View.GONE);
        PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
    }

    @Override
    public void showEmptyDataView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mPullToRefreshRecycleView.setVisibility(View.GONE);
        mPageNullOrErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResponsePrompt(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
    }

    @Override
    public void printNullOrEmptyDataLog(String msg) {
        // Hides the empty panel and passes both the status view and the list to
        // PageNullOrErrorView.hide.
        mEmptyView.setVisibility(View.GONE);
        PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshRecycleView);
    }

    @Override
    public void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode) {
        mPullToRefreshRecycleView.setMode(mode);
    }

    @Override
    public void clearAllUI() {
        // 刷新或清空数据
        mListView.getAdapter().clearAll();
    }

    @Override
    public void navigateToOrderDetailUI(OrderInfo orderInfo) {
        Bundle bundle = new Bundle();
        // The detail screen receives the order as a Parcelable under this key, so the key must
        // match the one it reads.
        bundle.putParcelable("intent_param_key_order_info", orderInfo);
        startActivityBase(DrugOrderDetailActivity.class, bundle);
    }

    @Override
    public void onEventMainThread(Object event) {
        // A reload request from the status view queries again with the wait view only when the
        // network is available; otherwise it shows a toast and the current panel stays.
        if (event instanceof PageStatusReloadEvent) {
            if (Utils.isNetworkAvailable(this)) {
                showProgress();
                syncData(true);
            } else {
                Toast.makeText(this, R.string.tip_no_network, Toast.LENGTH_SHORT).show();
            }
        }
        // Every event, reload or not, is still passed to the base class.
        super.onEventMainThread(event);
    }

    @Override
    public void onBackPressed() {
        // When this screen was opened from UnifiedResultActivity, back goes to the main screen
        // instead of the previous one.
        if (UnifiedResultActivity.isFromUnifiedResultActivity(this)) {
            UnifiedResultActivity.back2MainActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backEvent() {
        // The title bar's back button goes through onBackPressed, so both back paths follow the
        // same rule.
        onBackPressed();
    }
}
