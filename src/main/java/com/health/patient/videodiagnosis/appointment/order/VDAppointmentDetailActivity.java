/*
 * Shows one video-diagnosis appointment, found by order id, as a stack of vlayout sections built
 * from the detail model. The sections are a status bar with at most one action, appointment info,
 * the condition sections from ConfirmVDAppointmentActivity.addConditionAdapters, order info rows,
 * tips and a cancel button. Three presenters share this view: one loads the detail, one checks the
 * doctor's register number, and one cancels. Taps on the bar and the cancel button arrive at
 * onButtonClick, which acts on the last loaded detailModel. A cancel reply carries the new detail,
 * so the page rebuilds from it and posts an event for the appointment list to reload.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.health.patient.videodiagnosis.appointment.ConfirmVDAppointmentActivity;
import com.health.patient.videodiagnosis.appointment.VDAppointmentActivity;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.health.patient.videodiagnosis.common.ButtonAdapter;
import com.health.patient.videodiagnosis.common.HorizontalDisplayInfoItemAdapter;
import com.health.patient.videodiagnosis.common.HorizontalDisplayItemData;
import com.health.patient.videodiagnosis.common.VerticalDisplayInfoItemAdapter;
import com.health.patient.videodiagnosis.common.VerticalDisplayItemData;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonButtonViewConfig;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 视频诊断预约详情：预约信息、病情、订单信息，按状态可支付、取消、重新预约或联系客服
 */
public class VDAppointmentDetailActivity extends AbsPatientParentActivity implements VDAppointmentDetailContract.View,
        CheckVDRegisterNumberContract.View, CancelVDAppointmentContract.View,
        VDDetailSuspensionBarAdapter.Callback, ButtonAdapter.Callback {
    /**
     * Action codes shared by the status bar and the cancel button; onButtonClick switches on them.
     */
    private static final String INTENT_PARAMS_ORDER_ID = "order_id";
    private static final int ACTION_TYPE_PAY = 1;
    private static final int ACTION_TYPE_MAKE_APPOINTMENT_AGAIN = 2;
    private static final int ACTION_TYPE_CONTACT_CUSTOM_SERVICE = 3;
    private static final int ACTION_TYPE_CANCEL = 4;

    @Inject
    VDAppointmentDetailPresenter vdAppointmentDetailPresenter;
    @Inject
    CheckVDRegisterNumberPresenter checkVDRegisterNumberPresenter;
    @Inject
    CancelVDAppointmentPresenter cancelVDAppointmentPresenter;

    private String orderId;
    /**
     * Last detail shown. It is null until the first load, and onButtonClick ignores taps while it
     * is null.
     */
    private VDAppointmentDetailModel detailModel;
    private DelegateAdapter delegateAdapter;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, VDAppointmentDetailActivity.class);
        intent.putExtra(INTENT_PARAMS_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_fill_in_treatment_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_schedule_appointment_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = ButterKnife.findById(this, R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // The order id has to be read here, because syncData and cancel both send it.
        orderId = getIntent().getStringExtra(INTENT_PARAMS_ORDER_ID);
        DaggerVDAppointmentDetailComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // All three presenters attach after injection and detach together in
        // detachViewFromPresenter.
        vdAppointmentDetailPresenter.attachViewToPresenter(this);
        checkVDRegisterNumberPresenter.attachViewToPresenter(this);
        cancelVDAppointmentPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean isShowProgress) {
        vdAppointmentDetailPresenter.getAppointmentDetail(isShowProgress, orderId);
    }

    @Override
    protected View getContentView() {
        return ButterKnife.findById(this, R.id.content_view);
    }

    @Override
    public void detachViewFromPresenter() {
        vdAppointmentDetailPresenter.detachViewFromPresenter();
        checkVDRegisterNumberPresenter.detachViewFromPresenter();
        cancelVDAppointmentPresenter.detachViewFromPresenter();
    }

    /**
     * Empties the delegate so the next rebuild starts from nothing.
     */
    @Override
    public void clear() {
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAppointmentDetailSuccess(VDAppointmentDetailModel model) {
        detailModel = model;
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // Only one action is offered, chosen in this priority: pay, then book again, then contact
        // customer service. actionType stays 0 when none applies.
        String actionText = null;
        int actionType = 0;
        if (model.showPaymentUI()) {
            actionText = getString(R.string.vd_action_pay);
            actionType = ACTION_TYPE_PAY;
        } else if (model.showMakeAppointmentAgain()) {
            actionText = getString(R.string.vd_action_make_appointment_again);
            actionType = ACTION_TYPE_MAKE_APPOINTMENT_AGAIN;
        } else if (model.showContactCustomService()) {
            actionText = getString(R.string.vd_action_contact_custom_service);
            actionType = ACTION_TYPE_CONTACT_CUSTOM_SERVICE;
        }
        // The bar is shown when there is status text or an action. With neither, the page starts
        // with appointment info.
        if (!TextUtils.isEmpty(model.getPaymentStatusDes()) || !TextUtils.isEmpty(actionText)) {
            VDDetailSuspensionBarAdapter barAdapter = new VDDetailSuspensionBarAdapter(this, new SingleLayoutHelper());
            barAdapter.setData(model.getPaymentStatusDes(), actionText, actionType);
            barAdapter.setCallback(this);
            adapters.add(barAdapter);
        }

        if (model.getAppointInfo() != null) {
            adapters.add(new VDAppointmentInfoAdapter(this, model.getAppointInfo()));
            // A divider follows the appointment info only when that section exists.
            adapters.add(new CommonDividerViewAdapter.Builder(this).build());
        }

        // The condition sections come from the same helper the confirm screen uses.
        ConfirmVDAppointmentActivity.addConditionAdapters(this, adapters, model.getDiseaseDescription(),
                model.getImageList(), model.getDiseaseHistory());

        // Order info is added only when non-empty. Each key-value pair becomes one horizontal row,
        // with a divider placed above the rows.
        if (model.getOrderInfo() != null && !model.getOrderInfo().isEmpty()) {
            List<HorizontalDisplayItemData> orderInfo = new ArrayList<>();
            for (KeyValue keyValue : model.getOrderInfo()) {
                orderInfo.add(ConfirmVDAppointmentActivity.newItem(keyValue.getKey(), keyValue.getValue()));
            }
            adapters.add(new CommonDividerViewAdapter.Builder(this).build());
            adapters.add(new HorizontalDisplayInfoItemAdapter(this, orderInfo, new LinearLayoutHelper()));
        }

        if (!TextUtils.isEmpty(model.getTips())) {
            VerticalDisplayItemData tipsData = new VerticalDisplayItemData();
            tipsData.setSubtitleTvText(model.getTips());
            adapters.add(new VerticalDisplayInfoItemAdapter(this, tipsData, new SingleLayoutHelper()));
        }

        // Full-width cancel button with centred white text on the large bottom button background.
        if (model.showCancelOrderUI()) {
            CommonButtonViewConfig viewConfig = new CommonButtonViewConfig();
            viewConfig.setFontColorResId(android.R.color.white);
            viewConfig.setGravity(Gravity.CENTER);
            viewConfig.setBgResId(R.drawable.bg_bottom_large_button);
            viewConfig.setEnabled(true);
            viewConfig.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            viewConfig.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            ButtonAdapter cancelAdapter = new ButtonAdapter(this, new SingleLayoutHelper(),
                    getString(R.string.cancel_appointment), ACTION_TYPE_CANCEL);
            cancelAdapter.setViewConfig(viewConfig);
            cancelAdapter.setCallback(this);
            adapters.add(cancelAdapter);
        }

        // Replaces all sections at once, so a second call does not stack onto the first.
        delegateAdapter.setAdapters(adapters);
        showContentView();
    }

    @Override
    public void onButtonClick(int type) {
        // Taps that arrive before the detail has loaded are ignored.
        if (detailModel == null) {
            return;
        }
        switch (type) {
            case ACTION_TYPE_PAY:
                // Without payment info the tap only logs an error.
                if (detailModel.getPaymentInfo() == null) {
                    Logger.e(TAG, "Order information is null!");
                } else {
                    ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity(detailModel.getPaymentInfo());
                }
                break;
            case ACTION_TYPE_MAKE_APPOINTMENT_AGAIN:
                if (detailModel.getAppointInfo() != null) {
                    // Checks whether the doctor still has a number to book; the answer arrives in
                    // handleCheckVDRegisterNumberResult.
                    checkVDRegisterNumberPresenter.checkVDRegisterNumber(true, detailModel.getAppointInfo().getDoctorGuid());
                }
                break;
            case ACTION_TYPE_CONTACT_CUSTOM_SERVICE:
                String telephone = detailModel.getServiceTele();
                if (TextUtils.isEmpty(telephone)) {
                    Logger.e(TAG, "Consumer hotline is empty!");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                }
                break;
            case ACTION_TYPE_CANCEL:
                cancelVDAppointmentPresenter.cancelVDAppointment(true, orderId);
                break;
        }
    }

    @Override
    public void handleCheckVDRegisterNumberResult(CheckVDRegisterNumberResultModel model, String doctorGuid) {
        if (model.isHaveRegisterNumber()) {
            // When a number is still free, booking opens for the same doctor.
            VDAppointmentActivity.start(this, doctorGuid, "");
        } else {
            // Otherwise the tip from the check is shown as a toast.
            ToastUtil.getInstance(this).makeText(model.getTips());
        }
    }

    /**
     * 取消结果里带着取消后的详情，直接刷新本页，并通知列表重新加载
     */
    @Override
    public void handleCancelVDAppointmentResult(CancelVDAppointmentResultModel model) {
        // The cancel message is shown only when it is non-empty.
        if (!TextUtils.isEmpty(model.getCancelOrderResult())) {
            ToastUtil.getInstance(this).makeText(model.getCancelOrderResult());
        }
        // The page is cleared and rebuilt from the reply's detail, which also updates detailModel,
        // and then the list is told to reload.
        clear();
        onGetAppointmentDetailSuccess(model);
        postEventBus(new RefreshVDAppointmentListEvent());
    }
}
