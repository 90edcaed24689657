/*
 * Shows a video-diagnosis booking, collected in earlier steps, as one read-only vertical list and
 * submits it. The booking arrives as a Parcelable intent extra, and the injected presenter is
 * attached to this view. syncData turns the booking into an ordered chain of sub-adapters that
 * ends in a submit button. A click goes to the presenter, and its answer returns through
 * handleSubmitAppointmentResult. That method either finishes the flow and opens payment, or posts
 * an event that routes the user back to an earlier step.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.health.patient.videodiagnosis.VideoDiagnosisEvent;
import com.health.patient.videodiagnosis.appointment.condition.DiseaseCategoryAdapter;
import com.health.patient.videodiagnosis.appointment.condition.PatientDiseaseInfoItem;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.health.patient.videodiagnosis.common.ButtonAdapter;
import com.health.patient.videodiagnosis.common.HorizontalDisplayInfoItemAdapter;
import com.health.patient.videodiagnosis.common.HorizontalDisplayItemData;
import com.health.patient.videodiagnosis.common.VDDoctorInfoAdapter;
import com.health.patient.videodiagnosis.common.VerticalDisplayInfoItemAdapter;
import com.health.patient.videodiagnosis.common.VerticalDisplayItemData;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonButtonViewConfig;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.appbase.common.ImagesAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 视频诊断：确认预约信息（医生、时段、就诊人、费用、病情），提交后去支付
 */
public class ConfirmVDAppointmentActivity extends AbsPatientParentActivity
        implements SubmitVDAppointmentContract.View, ButtonAdapter.Callback {
    /**
     * start stores the booking under this key and initData reads it back, so both sides must use
     * the same key.
     */
    private static final String INTENT_PARAMS_DATA = "data";
    /**
     * Type id handed to the ButtonAdapter and echoed back in onButtonClick, which is how the
     * submit button is recognised.
     */
    private static final int BUTTON_TYPE_SUBMIT = 1;

    @Inject
    SubmitAppointmentPresenter submitAppointmentPresenter;

    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    private VDAppointmentData vdAppointmentData;

    public static void start(Context context, VDAppointmentData vdAppointmentData) {
        Intent intent = new Intent(context, ConfirmVDAppointmentActivity.class);
        intent.putExtra(INTENT_PARAMS_DATA, vdAppointmentData);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_fill_in_treatment_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.confirmation_bill_title;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = ButterKnife.findById(this, R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void initData() {
        // May be null when the activity was started without the extra; syncData checks for that.
        vdAppointmentData = getIntent().getParcelableExtra(INTENT_PARAMS_DATA);
        // Injection must come before the attach call below, because submitAppointmentPresenter
        // stays null until inject fills it.
        DaggerConfirmVDAppointmentComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        submitAppointmentPresenter.attachViewToPresenter(this);
    }

    /**
     * 所有内容都来自前面几步填写的数据，无需请求
     */
    @Override
    protected void syncData(boolean isShowProgress) {
        // With no booking there is nothing to draw, so the empty view is shown and no adapters are
        // set.
        if (vdAppointmentData == null) {
            Logger.e(TAG, "vdAppointmentData is null!");
            showEmptyDataView();
            return;
        }
        // Adapter order is display order: doctor card, divider, time/person/fee rows, divider,
        // condition section, optional tips, then the submit button.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        if (vdAppointmentData.getDoctorInfo() != null) {
            adapters.add(new VDDoctorInfoAdapter(this, vdAppointmentData.getDoctorInfo(), false));
        }
        // This divider is added even when the doctor card was skipped.
        adapters.add(new CommonDividerViewAdapter.Builder(this).build());

        List<HorizontalDisplayItemData> appointInfo = new ArrayList<>();
        if (vdAppointmentData.getAppointmentTime() != null) {
            appointInfo.add(newItem(getString(R.string.label_visit_time), vdAppointmentData.getAppointmentTime().getDisplayTime()));
        }
        if (vdAppointmentData.getTreatPeopleInfo() != null) {
            appointInfo.add(newItem(getString(R.string.select_visiting_person), vdAppointmentData.getTreatPeopleInfo().getName()));
        }
        // The fee text is the amount followed by the unit when the unit is non-empty. For example,
        // amount "50" with unit "U" gives "50U", and an empty unit gives "50". A null amount
        // leaves the fee row with null text, but the row itself is always added.
        String price = vdAppointmentData.getPriceAmount() == null ? null
                : vdAppointmentData.getPriceAmount().concat(TextUtils.isEmpty(vdAppointmentData.getPriceUnit()) ? "" : vdAppointmentData.getPriceUnit());
        appointInfo.add(newItem(getString(R.string.consult_fee), price));
        adapters.add(new HorizontalDisplayInfoItemAdapter(this, appointInfo, new LinearLayoutHelper()));
        adapters.add(new CommonDividerViewAdapter.Builder(this).build());

        // Appends the description, the images and the disease history after the second divider.
        addConditionAdapters(this, adapters, vdAppointmentData.getDiseaseDes(), vdAppointmentData.getImageList(),
                vdAppointmentData.getDiseaseInfoList());

        // The tips row has only a subtitle and appears only when the order description is
        // non-empty.
        if (!TextUtils.isEmpty(vdAppointmentData.getOrderDescription())) {
            VerticalDisplayItemData tipsData = new VerticalDisplayItemData();
            tipsData.setSubtitleTvText(vdAppointmentData.getOrderDescription());
            adapters.add(new VerticalDisplayInfoItemAdapter(this, tipsData, new SingleLayoutHelper()));
        }

        // The submit button spans the full width with white, centred text and stays enabled;
        // clicks come back through onButtonClick because of setCallback.
        CommonButtonViewConfig viewConfig = new CommonButtonViewConfig();
        viewConfig.setFontColorResId(android.R.color.white);
        viewConfig.setGravity(Gravity.CENTER);
        viewConfig.setBgResId(R.drawable.bg_bottom_large_button);
        viewConfig.setEnabled(true);
        viewConfig.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        viewConfig.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        ButtonAdapter buttonAdapter = new ButtonAdapter(this, new SingleLayoutHelper(),
                getString(R.string.confirm_vd_appointment), BUTTON_TYPE_SUBMIT);
        buttonAdapter.setViewConfig(viewConfig);
        buttonAdapter.setCallback(this);
        adapters.add(buttonAdapter);

        delegateAdapter.setAdapters(adapters);
        showContentView();
    }

    /**
     * The condition as the confirmation and the appointment detail show it: the description, its
     * pictures and the disease history.
     */
    public static void addConditionAdapters(Context context, List<DelegateAdapter.Adapter> adapters, String description,
                                            List<BaseImageInfo> imageList, List<PatientDiseaseInfoItem> diseaseInfoList) {
        // The description row is added even when the description is null or empty, so its title
        // always shows.
        VerticalDisplayItemData descriptionData = new VerticalDisplayItemData();
        descriptionData.setTitleTvText(context.getString(R.string.consult_description));
        descriptionData.setSubtitleTvText(description);
        adapters.add(new VerticalDisplayInfoItemAdapter(context, descriptionData, new SingleLayoutHelper()));

        // Only the image URLs are kept. A null imageList gives no URLs and therefore no image
        // grid.
        List<String> imageUrls = new ArrayList<>();
        if (imageList != null) {
            for (BaseImageInfo imageInfo : imageList) {
                imageUrls.add(imageInfo.getUrl());
            }
        }
        if (!imageUrls.isEmpty()) {
            // The grid holds four images per row, so six images fill one full row and two cells of
            // the next.
            adapters.add(new ImagesAdapter(context, new GridLayoutHelper(4), imageUrls));
        }

        // The disease history gets its own divider and a display-mode category adapter whose texts
        // are end-aligned and vertically centred. When there are no items, neither is added.
        if (diseaseInfoList != null && !diseaseInfoList.isEmpty()) {
            adapters.add(new CommonDividerViewAdapter.Builder(context).build());
            adapters.add(new DiseaseCategoryAdapter.Builder()
                    .setContext(context)
                    .setDisplayMode(true)
                    .setDiseaseInfoList(diseaseInfoList)
                    .setExtendInfoViewGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                    .setDiseaseContentViewGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                    .build());
        }
    }

    /**
     * Builds one label/value row for HorizontalDisplayInfoItemAdapter; the value may be null.
     */
    public static HorizontalDisplayItemData newItem(String left, String right) {
        HorizontalDisplayItemData itemData = new HorizontalDisplayItemData();
        itemData.setLeftTvText(left);
        itemData.setRightTvText(right);
        return itemData;
    }

    @Override
    protected View getContentView() {
        return ButterKnife.findById(this, R.id.content_view);
    }

    @Override
    public void detachViewFromPresenter() {
        // Delegates to the injected presenter, so it must only run after initData has injected it.
        submitAppointmentPresenter.detachViewFromPresenter();
    }

    @Override
    public void onButtonClick(int type) {
        // Only the submit button type triggers a submission, and the booking is sent exactly as it
        // was collected.
        if (BUTTON_TYPE_SUBMIT == type) {
            submitAppointmentPresenter.submitAppointment(true, vdAppointmentData);
        }
    }

    /**
     * 成功则结束整个预约流程并去支付；号源已满时回到选时段或选医生，重复预约时结束流程
     */
    @Override
    public void handleSubmitAppointmentResult(SubmitVDAppointmentResultModel resultModel) {
        // On success the flow-close event is posted first, then payment opens if payment info
        // exists. The activity finishes in both cases, so missing payment info only leaves a log
        // entry.
        if (resultModel.isSuccess()) {
            postEventBus(VideoDiagnosisEvent.generateCloseVDProcessEvent());
            if (resultModel.getPaymentInfo() == null) {
                Logger.e(TAG, "Order information is null!");
            } else {
                ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity(resultModel.getPaymentInfo());
            }
            finish();
            return;
        }
        // On failure the server tips are always toasted. The checks below run in order, so a reply
        // flagged both today-out-of-stock and doctor-out-of-stock sends the user back to time
        // selection only.
        ToastUtil.getInstance(this).makeText(resultModel.getTips());
        if (resultModel.isTodayOutOfStock()) {
            postEventBus(VideoDiagnosisEvent.generateReselectAppointmentTimeEvent());
            finish();
        } else if (resultModel.isCurDoctorOutOfStock()) {
            postEventBus(VideoDiagnosisEvent.generateReselectDoctorEvent());
            finish();
        } else if (resultModel.isRepeatOrder()) {
            postEventBus(VideoDiagnosisEvent.generateCloseVDProcessEvent());
            finish();
        }
    }
}
