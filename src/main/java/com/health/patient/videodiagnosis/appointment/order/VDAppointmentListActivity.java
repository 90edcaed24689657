/*
 * Shows a paged list of appointment entries in a RecyclerView and handles taps on rows and on
 * their three action buttons. Loading is delegated to the injected list presenter, and results
 * come back through setNewData, addData, refreshTitle and showEmptyDataView. The re-appointment
 * button goes through a second presenter, whose answer arrives in
 * handleCheckVDRegisterNumberResult. initView builds the adapter, and initData injects both
 * presenters before attaching this view to them. The back_to_home_page extra decides whether back
 * opens the main screen or behaves normally.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.patient.main.MainActivity;
import com.health.patient.videodiagnosis.appointment.VDAppointmentActivity;
import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.Order;
import com.seldafen.R;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 预约列表界面
 */
public class VDAppointmentListActivity extends AbsPatientPagingLoadBaseActivity<VDAppointmentListModel.Entity> implements VDAppointmentListContract.View,
        CheckVDRegisterNumberContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @Inject
    VDAppointmentListPresenter appointmentListPresenter;
    @Inject
    CheckVDRegisterNumberPresenter checkVDRegisterNumberPresenter;
    @BindView(R.id.page_status_view)
    PageNullOrErrorView pageEmptyOrErrorView;
    private VDAppointmentListAdapter appointmentListAdapter;
    /**
     * Read from the intent in parseIntent. When it is true, both the title bar back button and the
     * system back key open the main screen instead of the default back handling.
     */
    private boolean isBackToHomePage = false;

    /**
     * Intent extra key shared by start and parseIntent; a missing extra reads as false.
     */
    private static final String INTENT_PARAMS_BACK_TO_HOME_PAGE = "back_to_home_page";

    @Override
    protected int getMainLayoutResId() {
        return com.huabei.ligong.R.layout.activity_video_diagnosis_appointment_list;
    }

    @Override
    protected int getTitleResId() {
        return com.huabei.ligong.R.string.summary_my_appointment_title;
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        appointmentListAdapter = new VDAppointmentListAdapter(this);
        // Row taps go to onItemClick and button taps go to onItemChildClick; the adapter registers
        // the three buttons as child click targets in convert.
        appointmentListAdapter.setOnItemClickListener(this);
        appointmentListAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(appointmentListAdapter);
        // Adds a gap of the dimen_dp_6 size, converted to pixels, above every row except the
        // first; see SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.health.im.R.dimen.dimen_dp_6)));
    }

    @Override
    protected void initData() {
        // The extra is read first and the component then fills both presenter fields. Attaching
        // before injection would hit null fields.
        parseIntent();
        DaggerVDAppointmentListComponent
                .builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        appointmentListPresenter.attachViewToPresenter(this);
        checkVDRegisterNumberPresenter.attachViewToPresenter(this);
    }

    private void parseIntent() {
        isBackToHomePage = getIntent().getBooleanExtra(INTENT_PARAMS_BACK_TO_HOME_PAGE, false);
    }

    @Override
    protected View getContentView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    public void detachViewFromPresenter() {
        // Both presenters are detached, matching the two attachments in initData.
        appointmentListPresenter.detachViewFromPresenter();
        checkVDRegisterNumberPresenter.detachViewFromPresenter();
    }

    @Override
    protected void loadFirstPage(boolean isRefresh) {
        // Paging requests from the base class are passed unchanged to the list presenter, as are
        // loadNextPage and reload below.
        appointmentListPresenter.loadFirstPage(isRefresh);
    }

    @Override
    protected void loadNextPage(boolean isContinuePagination) {
        appointmentListPresenter.loadNextPage(isContinuePagination);
    }

    @Override
    protected void reload(boolean isReload) {
        appointmentListPresenter.reload(isReload);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's entity is looked up by adapter position and handed to the handler for the
        // clicked button id; any other id is ignored.
        VDAppointmentListModel.Entity itemData = appointmentListAdapter.getItem(position);
        switch (view.getId()) {
            case com.huabei.ligong.R.id.contact_customer_service:
                onContactCustomServiceClick(itemData);
                break;
            case com.huabei.ligong.R.id.make_appointment_again_tv:
                onMakeAppointmentAgainClick(itemData);
                break;
            case com.huabei.ligong.R.id.pay_tv:
                onPaymentClick(itemData);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row with no order id is only logged, so no detail screen opens for it.
        String orderId = appointmentListAdapter.getItem(position).getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            Logger.e(TAG, "orderId is empty!");
        } else {
            VDAppointmentDetailActivity.start(this, orderId);
        }
    }

    @Override
    public void refreshTitle(String title) {
        // A null or empty title falls back to the summary_my_appointment_title string.
        decodeSystemTitle(TextUtils.isEmpty(title) ? getString(com.huabei.ligong.R.string.summary_my_appointment_title) : title, backClickListener);
    }

    @Override
    public void showEmptyDataView(String desc, String url) {
        // The status view shows the description and url, and the content view is hidden so that
        // only the empty page is visible.
        PageNullOrErrorView.showResponseEmptyDataView(pageEmptyOrErrorView, desc, url);
        hideContentView();
    }

    @Override
    public void addData(List<VDAppointmentListModel.Entity> pageModelList) {
        // Pages that arrive before initView has created the adapter are dropped.
        if (appointmentListAdapter != null) {
            appointmentListAdapter.addData(pageModelList);
        }
    }

    @Override
    public void setNewData(List<VDAppointmentListModel.Entity> pageModelList) {
        if (appointmentListAdapter != null) {
            // Replaces the whole list, unlike addData, which appends the next page.
            appointmentListAdapter.setNewData(pageModelList);
        }
    }

    private void onContactCustomServiceClick(VDAppointmentListModel.Entity itemData) {
        String telephone = itemData.getServiceTele();
        // A missing hotline is only logged. Otherwise the dial action opens with the number filled
        // in, so 123 becomes tel:123, and the user still has to place the call.
        if (TextUtils.isEmpty(telephone)) {
            Logger.e(TAG, "Consumer hotline is empty!");
        } else {
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telephone));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }
    }

    private void onMakeAppointmentAgainClick(VDAppointmentListModel.Entity itemData) {
        // Asks whether this doctor still has register numbers; the result is expected in
        // handleCheckVDRegisterNumberResult.
        checkVDRegisterNumberPresenter.checkVDRegisterNumber(true, itemData.getDoctorGuid());
    }

    private void onPaymentClick(VDAppointmentListModel.Entity itemData) {
        Order order = itemData.getPaymentInfo();
        // Rows without payment info only log. Otherwise the order goes to the payment screen
        // through the application instance, which must be a PatientBaseApplication for the cast to
        // succeed.
        if (order == null) {
            Logger.e(TAG, "Order information is null!");
        } else {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity(order);
        }
    }

    @Override
    public void handleCheckVDRegisterNumberResult(CheckVDRegisterNumberResultModel model, String doctorGuid) {
        // There are three outcomes. A null model is logged. An available register number opens the
        // booking screen for the doctor, with an empty second argument. In every other case the
        // model's tips text is shown as a toast.
        if (model == null) {
            Logger.e(TAG, "CheckVDRegisterNumberResultModel is null!");
        } else if (model.isHaveRegisterNumber()) {
            VDAppointmentActivity.start(this, doctorGuid, "");
        } else {
            ToastUtil.getInstance(this).makeText(model.getTips());
        }
    }

    /**
     * 启动预约列表界面
     *
     * @param context
     */
    public static void start(Context context) {
        // Opens the list with normal back behaviour.
        start(context,false);
    }

    public static void start(Context context, boolean isBackToHomePage) {
        Intent intent = new Intent(context, VDAppointmentListActivity.class);
        intent.putExtra(INTENT_PARAMS_BACK_TO_HOME_PAGE, isBackToHomePage);
        context.startActivity(intent);
    }

    @Override
    protected void backEvent() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Starting the main screen replaces the usual back handling. Because super is not called
        // on this path, this method does not finish the activity.
        if(isBackToHomePage){
            MainActivity.start(this,false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * RecyclerView item 边距
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Position 0 gets no offset, so the spacing appears only between rows and never above
            // the first one.
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // A RefreshVDAppointmentListEvent reloads the list through syncData(false); every other
        // event keeps the base handling.
        if (event instanceof RefreshVDAppointmentListEvent) {
            syncData(false);
        } else {
            super.onEventMainThread(event);
        }
    }
}
