/*
 * Drives a paged list of payment cards with pull-to-refresh. onCreate sends pull-down to refresh
 * and pull-up to the next page, and both go through the abstract syncPayments. mPageIndex is
 * shared by these paths: it starts at 1, refresh resets it, and dealDefaultPage moves it on once a
 * page has arrived. refresh empties mCardList, and refreshList replaces the adapter's rows with
 * that list. dealPullable decides whether another page can be pulled. showNoPaymentData reads
 * mPaymentStatus to explain an empty result. hideProgress also ends the pull animation for either
 * direction.
 */
package com.health.patient.payment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Order;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.IntentUtils;
import com.health.patient.payment.neimengforest.paymentlist.PaymentStatus;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.view.MaterialListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the outpatient payment list: a paged pull-to-refresh list of cards and the page shown
 * when there is nothing to pay. Subclasses load a page (syncPayments) and turn replies into cards.
 */
public abstract class PaymentActivity extends PatientBaseActivity implements PaymentView {
    /**
     * Tells syncPayments whether a request starts over from page 1 (refresh) or adds the next page
     * (more).
     */
    protected static final int DIRECTION_REFRESH = 0;
    protected static final int DIRECTION_MORE = 1;
    /**
     * Items asked for per page. dealPullable compares each reply's size with it to decide whether
     * another page may exist.
     */
    protected static final int PAGE_SIZE = 10;

    protected PaymentPresenter mPaymentPresenter;
    protected PullToRefreshMaterialListView mPullListView;
    protected final List<Card> mCardList = new ArrayList<>();
    protected PaymentStatus mPaymentStatus;

    private MaterialListView mListView;
    private TextView mNoPaymentView;
    /**
     * The 1-based page the next request asks for. refresh sets it back to 1.
     */
    private int mPageIndex = 1;

    /**
     * Pays an order in the payment screen.
     */
    public static void startPayActivity(Context context, String dealSrc, String orderId, String cost, String cardId) {
        Order order = new Order();
        order.setDeal_src(dealSrc);
        order.setOrder_id(orderId);
        order.setCost(cost);
        order.setCard_id(cardId);
        IntentUtils.gotoPaymentProcessorActivity(context, order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);
        decodeSystemTitle(R.string.payment_list_title, backClickListener);
        mNoPaymentView = findById(R.id.no_payment_tv);
        mPullListView = findById(com.health.im.R.id.pull_to_refresh_material_list_view);
        mListView = (MaterialListView) mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refresh(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up keeps the current cards and asks for mPageIndex as it stands. Only
                // dealDefaultPage moves it forward, so the same page is asked for again until a
                // page arrives.
                syncPayments(DIRECTION_MORE, mPageIndex, PAGE_SIZE, false);
            }
        });
        // Created before the first refresh, so it is already set when syncPayments first runs.
        mPaymentPresenter = new PaymentPresenterImpl(this, this);
        // Only the first load shows the loading view. Pull-down refresh passes false.
        refresh(true);
    }

    /**
     * Starts over with page 1 and an empty card list, so the reply's cards replace the old ones
     * instead of adding to them.
     */
    private void refresh(boolean showLoading) {
        mPageIndex = 1;
        mCardList.clear();
        syncPayments(DIRECTION_REFRESH, mPageIndex, PAGE_SIZE, showLoading);
    }

    protected abstract void syncPayments(int direction, int ID, int page_count, boolean showLoading);

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
        // Ends the pull-to-refresh animation whether a pull started the request or not.
        mPullListView.onRefreshComplete();
    }

    /**
     * A page with payments arrived: the next request asks for the page after it.
     */
    protected void dealDefaultPage() {
        mPageIndex++;
    }

    /**
     * A page shorter than the page size is the last one: only pulling down is left.
     */
    protected void dealPullable(int size) {
        // Example with PAGE_SIZE 10: a reply of 7 items sets PULL_FROM_START and turns pull-up
        // off; a reply of 10 sets BOTH. A full last page therefore still allows one more pull-up.
        mPullListView.setMode(size < PAGE_SIZE ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
    }

    protected void hideNoPayment() {
        mNoPaymentView.setVisibility(View.GONE);
    }

    protected void hideOther() {
        mPullListView.setVisibility(View.VISIBLE);
    }

    protected void refreshList() {
        // The adapter is cleared first, so after this it holds exactly the cards in mCardList, in
        // that order.
        mListView.getAdapter().clearAll();
        mListView.getAdapter().addAll(mCardList);
    }

    /**
     * Shows why there is nothing to pay, as the status of the reply tells.
     */
    protected void showNoPaymentData() {
        // This message is the default for every other status, including NORMAL, UNRECORD and null.
        int text = R.string.payment_list_empty;
        if (mPaymentStatus == PaymentStatus.UNBINGCARD) {
            text = R.string.payment_list_no_card;
        } else if (mPaymentStatus == PaymentStatus.UNPATIENT) {
            text = R.string.payment_list_no_patient;
        }
        mNoPaymentView.setText(text);
        mNoPaymentView.setVisibility(View.VISIBLE);
        // Hides the list so only the message shows. hideOther and hideNoPayment undo this.
        mPullListView.setVisibility(View.GONE);
    }
}
