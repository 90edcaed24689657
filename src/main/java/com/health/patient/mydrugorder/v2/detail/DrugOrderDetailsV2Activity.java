/*
 * Shows the details of one drug order, identified by an order id passed in the starting Intent,
 * which start builds. After setContentView, onContentChanged wires the views, reads the id,
 * creates the presenter and requests the details. The presenter then drives the screen through the
 * contract View callbacks: progress, empty, error or no-network pages, content, the contact
 * mobile, list items and the payment bar. The mobile is kept in a field for the title's dial
 * button, and the Order to pay is stored as the pay button's tag. Event handlers reload the data
 * when it expires or a page reload is requested, and finish the screen on a close event.
 */
package com.health.patient.mydrugorder.v2.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.evtario.appbase.event.DataExpiredEvent;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.CloseActivityEvent;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.UiUtils;
import com.seldafen.widget.SystemTitle;

import java.util.List;

/**
 * 订单详情界面
 */
public class DrugOrderDetailsV2Activity extends PatientBaseActivity implements DrugOrderDetailsContract.View {
    /**
     * Intent extra key shared by start, which writes it, and initData, which reads it.
     */
    private static final String INTENT_PARAMETER_ORDER_ID = "orderId";
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private DrugOrderDetailsContract.Presenter detailsPresenter;

    @BindView(com.seldafen.R.id.content_layout)
    View contentView;//内容部分

    @BindView(R.id.system_title)
    SystemTitle systemTitle;

    @BindView(R.id.drug_order_details_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.bottom_btn_layout)
    LinearLayout bottomBtnLayout;
    @BindView(R.id.payment_text_view)
    TextView payTextView;
    //处方单编号
    private String drugOrderId;
    private DrugOrderDetailsAdapter drugOrderDetailsAdapter;
    //缺省页
    @BindView(com.seldafen.R.id.page_status_view)
    PageNullOrErrorView pageEmptyOrErrorView;//缺省页
    private String mobile;

    /**
     * Reads the mobile field at click time, so it dials whatever refreshMobileUI stored last; an
     * empty value only logs.
     */
    private View.OnClickListener mobileViwOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(mobile)) {
                Logger.e(TAG, "Mobile is empty!");
            } else {
                UiUtils.emitCalling(DrugOrderDetailsV2Activity.this, mobile);
            }
        }
    };

    /**
     * Payment starts only when refreshPaymentUI has set an Order as the button's tag; with a null
     * tag or any other type, the click does nothing.
     */
    private View.OnClickListener payViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ((v.getTag() instanceof Order)) {
                ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity((Order) v.getTag());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_order_details_v2);
    }

    /**
     * setContentView leads to this callback, so the steps run once the layout exists. The order
     * matters: initView uses the view fields, and initData creates the presenter that syncData
     * calls.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initView();
        initData();
        syncData(true);
    }

    private void initView() {
        initTitle();
        payTextView.setOnClickListener(payViewOnClickListener);
        // The adapter is kept in a field so refreshDrugOrderDetailsUI can later replace its items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        drugOrderDetailsAdapter = new DrugOrderDetailsAdapter();
        recyclerView.setAdapter(drugOrderDetailsAdapter);
    }

    private void initTitle() {
        // The title text comes from another module's resources; back uses the base class's
        // backClickListener.
        decodeSystemTitle(com.health.im.R.string.title_order_detail, backClickListener);
    }

    private void initData() {
        drugOrderId = getIntent().getStringExtra(INTENT_PARAMETER_ORDER_ID);
        // A missing or empty id becomes "" and is logged; syncData then skips the request, so
        // nothing loads, although the presenter is still created below.
        if (TextUtils.isEmpty(drugOrderId)) {
            drugOrderId = "";
            Logger.e(TAG, "Drug order id is empty!");
        }
        // The activity is passed twice, as the context and as the contract View that receives the
        // callbacks.
        detailsPresenter = new DrugOrderDetailsPresenterImpl(this, this);
    }

    /**
     * The isNeedDialog flag is passed on to the presenter; every caller in this class passes true.
     */
    private void syncData(boolean isNeedDialog) {
        if (TextUtils.isEmpty(drugOrderId)) {
            Logger.e(TAG, "Drug order id is empty!");
        } else {
            detailsPresenter.getDrugOrderDetails(isNeedDialog, drugOrderId);
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void showEmptyDataView() {
        // The empty, error and no-network states each fill the status view through a static helper
        // and then hide the content.
        PageNullOrErrorView.showResponseNullDataView(pageEmptyOrErrorView, "");
        hideContentView();
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(pageEmptyOrErrorView);
        hideContentView();
    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(pageEmptyOrErrorView);
        hideContentView();
    }

    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void showContentView() {
        // The reverse of the three state methods: both views go to the helper, which decides their
        // visibility.
        PageNullOrErrorView.hide(pageEmptyOrErrorView, contentView);
    }

    protected void hideContentView() {
        // Guards the case where contentView is not bound yet or has been cleared by the unbinder.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshMobileUI(String mobile) {
        // An empty mobile hides the title's right image and stores "", which keeps the dial
        // listener on its logging branch. A non-empty one installs the dialer icon with that
        // listener.
        if (TextUtils.isEmpty(mobile)) {
            this.mobile = "";
            systemTitle.getRightImage().setVisibility(View.GONE);
        } else {
            this.mobile = mobile;
            overrideRightActionImageBtn(com.seldafen.R.drawable.mm_title_dialer, mobileViwOnClickListener);
        }
    }

    @Override
    public void refreshDrugOrderDetailsUI(List<DrugOrderDetailsAdapterData> items) {
        drugOrderDetailsAdapter.setNewData(items);
    }

    @Override
    public void refreshPaymentUI(int flag, Order order) {
        // flag goes straight to setVisibility, so the caller must pass View.VISIBLE, INVISIBLE or
        // GONE. The Order becomes the tag that payViewOnClickListener reads.
        bottomBtnLayout.setVisibility(flag);
        payTextView.setTag(order);
    }

    /**
     * Entry point for other screens; a null or empty id leads initData to log, and nothing is
     * loaded.
     */
    public static void start(Context context, String drugOrderId) {
        Intent intent = new Intent(context, DrugOrderDetailsV2Activity.class);
        intent.putExtra(INTENT_PARAMETER_ORDER_ID, drugOrderId);
        context.startActivity(intent);
    }

    /**
     * 收到这个事件后刷新数据
     */
    public void onEventMainThread(DataExpiredEvent event) {
        // Only the drug order v2 expiry flag triggers a reload with the dialog; other expiry
        // events are ignored.
        if (event.isPayDrugOrderV2Expired()) {
            Logger.i(TAG, "receive DataExpiredEvent");
            syncData(true);
        }
    }

    /**
     * 收到这个消息后关闭
     */
    public void onEventMainThread(CloseActivityEvent event) {
        // Closes only when the event's flag targets this screen.
        if (event.isFlagCloseDrugOrderDetailV2Activity()) {
            Logger.i(TAG, "receive CloseActivityEvent");
            finish();
        }
    }

    /**
     * Reloads for every reload event, whatever page posted it.
     */
    public void onEventMainThread(PageStatusReloadEvent event) {
        syncData(true);

    }
}
