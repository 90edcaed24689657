/*
 * Shows the paginated bill list for one patient card and keeps a status layout in step with the
 * base class's empty, error, no-network and content states. newInstance stores the query type and
 * card ID as arguments, and onCreate reads them back. initView builds the adapter and recycler
 * view, and initData injects the presenter through Dagger and attaches this fragment to it. The
 * base class's paging hooks pass both values to the presenter, which sends rows, prompts and
 * summaries back through the contract methods; summaries go on to the host activity, which must
 * implement Callback.
 */
package com.health.patient.membership.bill;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseFragment;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.util.Logger;

import java.util.List;

import javax.inject.Inject;

/**
 * 某一就诊人支付账单Fragment
 */

public class MembershipBillFragment
        extends AbsPatientPagingLoadBaseFragment<MembershipBillAdapterData>
        implements MembershipBillContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * 就诊卡ID参数
     */
    private static final String PARAM_CARD_ID = "card_id";

    /**
     * 查询类型ID参数
     */
    private static final String PARAM_QUERY_TYPE = "query_type";

    /**
     * 回调
     */
    private Callback callback;

    /**
     * 就诊卡号
     */
    private String cardId;

    /**
     * 查询账单月份列表的类型
     */
    private String queryType;

    /**
     * 获取Fragment的实例
     *
     * @param queryType  查询类型ID标识符
     * @param cardId    就诊卡号
     * @return Fragment的实例
     */
    public static MembershipBillFragment newInstance(String queryType, String cardId) {

        // Arguments survive re-creation of the fragment by the system, which constructor
        // parameters would not; onCreate reads back these same keys.
        Bundle args = new Bundle();
        args.putString(PARAM_CARD_ID, cardId);
        args.putString(PARAM_QUERY_TYPE, queryType);

        MembershipBillFragment fragment = new MembershipBillFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Callback; otherwise attaching fails with a
        // ClassCastException that keeps the original exception as its cause.
        try {
            callback = (Callback) activity;
        } catch (ClassCastException e) {
            throw (ClassCastException) new ClassCastException(
                    "Must implement MembershipBillFragment.Callback interface...").initCause(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and each load method then only logs an error.
        if (getArguments() != null) {
            cardId = getArguments().getString(PARAM_CARD_ID);
            queryType = getArguments().getString(PARAM_QUERY_TYPE);
        }
    }

    @Inject
    MembershipBillPresenter membershipBillPresenter;

    private MembershipBillAdapter membershipBillAdapter;

    @BindView(R.id.page_empty_or_error_layout)
    View pageStatusLayout;

    @Override
    protected int getMainLayoutResId() {
        return R.layout.fragment_membership_bill;
    }

    @Override
    protected void initView() {
        super.initView();

        membershipBillAdapter = new MembershipBillAdapter();
        // Taps go to onItemClick, which only logs the bill ID.
        membershipBillAdapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(membershipBillAdapter);
    }

    @Override
    protected void initData() {
        // Injection must finish before attaching, because attachViewToPresenter is called on the
        // injected field, and the load methods use the same field.
        DaggerMembershipBillComponent.builder()
                .activityContextModule(new ActivityContextModule(getActivity()))
                .build()
                .inject(this);
        membershipBillPresenter.attachViewToPresenter(this);
    }

    @Override
    protected View getContentView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    public void detachViewFromPresenter() {
        membershipBillPresenter.detachViewFromPresenter();
    }

    @Override
    protected void loadFirstPage(boolean showProgress) {
        // Both values must be non-empty; they are passed in the order the presenter's request
        // expects, query type first and then card ID.
        if (!TextUtils.isEmpty(queryType) && !TextUtils.isEmpty(cardId)) {
            membershipBillPresenter.loadFirstPage(showProgress, queryType, cardId);
        } else {
            Logger.e(TAG, "queryType or cardId is empty! card = " + cardId
                    + ", queryType = " + queryType);
        }
    }

    @Override
    protected void loadNextPage(boolean showProgress) {
        if (!TextUtils.isEmpty(queryType) && !TextUtils.isEmpty(cardId)) {
            membershipBillPresenter.loadNextPage(showProgress, queryType, cardId);
        } else {
            Logger.e(TAG, "queryType or cardId is empty! card = " + cardId
                    + ", queryType = " + queryType);
        }
    }

    @Override
    protected void reload(boolean showProgress) {
        if (!TextUtils.isEmpty(queryType) && !TextUtils.isEmpty(cardId)) {
            membershipBillPresenter.reload(showProgress, queryType, cardId);
        } else {
            Logger.e(TAG, "queryType or cardId is empty! card = " + cardId
                    + ", queryType = " + queryType);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       MembershipBillAdapterData membershipBillAdapterData = membershipBillAdapter.getItem(position);
        // A null item or an item without a bill is ignored; otherwise the click is only logged.
        if (membershipBillAdapterData == null || membershipBillAdapterData.getBill() == null) {
            return;
        }
        Logger.i(TAG, "Bill item click,billId = " + membershipBillAdapterData.getBill().getBillId());
    }

    @Override
    public void refreshBillSummary(BillSummary billSummary) {
        // Forwards to the host activity; callback is set in onAttach, so this must not run before
        // the fragment is attached.
        callback.refreshBillSummary(billSummary);
    }

    @Override
    public void addData(List<MembershipBillAdapterData> list) {
        // The adapter exists only after initView has run, so data that arrives earlier is dropped.
        if (membershipBillAdapter != null) {
            membershipBillAdapter.addData(list);
        }
    }

    @Override
    public void setNewData(List<MembershipBillAdapterData> list) {
        if (membershipBillAdapter != null) {
            membershipBillAdapter.setNewData(list);
        }
    }

    @Override
    public void addPromptData(MembershipBillAdapterData data) {
        // Appends the single prompt row after whatever the adapter already holds.
        if (membershipBillAdapter != null) {
            membershipBillAdapter.addData(data);
        }
    }

    @Override
    public void showErrorResponseView() {
        super.showErrorResponseView();

        // After the base class shows its error view, the reload button and explanation text are
        // hidden and the status layout is made visible.
        pageEmptyOrErrorView.setReloadBtnVisibility(View.GONE);
        pageEmptyOrErrorView.setExplainTvVisibility(View.GONE);
        pageStatusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyDataView() {
        super.showEmptyDataView();

        // Replaces the text of the base empty view with the membership empty-record prompt.
        PageNullOrErrorView.showResponseNullDataView(
                pageEmptyOrErrorView, getString(R.string.membership_empty_record_prompt));
        pageStatusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoInternetView() {
        super.showNoInternetView();

        pageEmptyOrErrorView.setReloadBtnVisibility(View.GONE);
        pageStatusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentView() {
        super.showContentView();

        // Only this method hides the status layout, so the error, empty and no-network states each
        // leave it visible until content is shown.
        pageStatusLayout.setVisibility(View.GONE);
    }

    /**
     * 回调
     */
    interface Callback {
        /**
         * Implemented by the host activity to receive the summary part of each loaded page.
         */
        void refreshBillSummary(BillSummary billSummary);
    }
}
