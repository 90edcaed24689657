/*
 * Shows one telephone consultation order as a stack of vlayout sections in a single RecyclerView.
 * initData injects the presenter with Dagger and attaches it, and syncData asks it to load the
 * order whose id came with the intent. When the result arrives, onGetOrderDetailFinish appends one
 * adapter per section to the adapters list in display order, then hands the whole list to the
 * DelegateAdapter at once. clear empties both holders; without it, a second result would be
 * appended below the first. The payment bar and its click listener read the model stored in
 * orderDetailModel.
 */
package com.health.patient.consultation.telephone.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.health.patient.consultation.telephone.confirm.TCPaymentBarAdapter;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bean.PromptBean;
import com.evtario.appbase.binhai.OrderDetailDescriptionAdapter;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.appbase.common.DisplayItemAdapter;
import com.evtario.appbase.common.DisplayItemData;
import com.evtario.appbase.common.ImagesAdapter;
import com.evtario.appbase.common.TitleAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail of a telephone consultation order (patientGetTelephoneConsultationDetails): status,
 * appointment, description and pictures, contact, payment, prompt, and the payment bar while it
 * waits for payment. The face and image-text details reuse its sections.
 */
public class TCOrderDetailActivity extends AbsPatientParentActivity implements TCOrderDetailContract.View,
        ImagesAdapter.PicturePickHelper {
    /**
     * start and parseIntent must use this same key.
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    @Inject
    TCOrderDetailPresenter orderDetailPresenter;

    /**
     * Sections are collected here in display order and only pushed to the DelegateAdapter at the
     * end of onGetOrderDetailFinish. Because the list is protected, subclasses can append their
     * own sections.
     */
    protected final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    protected DelegateAdapter delegateAdapter;
    protected TCOrderDetailModel orderDetailModel;
    protected String orderId;
    /**
     * Created on first use and then reused, so the same instance and its click listener survive a
     * refresh.
     */
    protected TCPaymentBarAdapter tcPaymentBarAdapter;

    private RecyclerView recyclerView;

    /**
     * Reads orderDetailModel when the tap happens, so it pays for the most recently loaded order.
     * It is attached only to the payment bar, which is built only after a model has been stored.
     */
    private View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity2(orderDetailModel.getPaymentInfo());
        }
    };

    /**
     * Only the order id travels in the intent; the screen fetches everything else itself.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TCOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void initView() {
        super.initView();
        // The id comes from com.health.im.R, so it must match a view in the layout from
        // getMainLayoutResId, or the cast and the calls after it fail.
        recyclerView = (RecyclerView) findViewById(com.health.im.R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Passing true marks item view types as consistent across sub-adapters, which lets views
        // be recycled between sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected int getTitleResId() {
        return R.string.order_detail_title;
    }

    public void parseIntent() {
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    protected void initData() {
        // orderId must be set before syncData passes it to the presenter.
        parseIntent();
        // Dagger fills orderDetailPresenter here, so the attach call below must come after
        // injection; otherwise the presenter is still null.
        DaggerTCOrderDetailComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        orderDetailPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean showProgress) {
        // The id is passed exactly as read from the intent; a missing extra sends null.
        orderDetailPresenter.getOrderDetail(showProgress, orderId);
    }

    @Override
    public void detachViewFromPresenter() {
        orderDetailPresenter.detachViewFromPresenter();
    }

    @Override
    public void clear() {
        // Both the local list and the DelegateAdapter are emptied before the redraw. Skipping
        // either one would leave old sections in place when the next result is appended.
        adapters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOrderDetailFinish(TCOrderDetailModel model) {
        orderDetailModel = model;
        // Each call appends its sections, so the order of these calls is the top-to-bottom order
        // on screen.
        refreshOrderStatusUI(model.getStatusText(), model.getStatusDesText(), model.getStatusBackground());
        refreshAppointmentDetailsUI(model.getAppointInfo());
        // The flag is true only for a non-null, non-empty image list. That is exactly the case in
        // which addImagesUI adds a grid.
        refreshDescriptionUI(model.getDiseaseDescription(), model.getImageList() != null && !model.getImageList().isEmpty());
        addImagesUI(convertToImageData(model.getImageList()));
        addHigherDividerView();
        refreshContactDetailsUI(model.getContactInfo());
        addHigherDividerView();
        refreshPaymentDetailsUI(model.getPaymentDetails());
        addPromptUI(model.getPrompt());
        // When showPaymentBar is true, getPaymentInfo must be non-null, because its cost is read
        // here.
        if (model.showPaymentBar()) {
            addBottomFixedLocationButton(model.getPaymentInfo().getCost(), model.getPaymentTips());
        }
        // setAdapters replaces whatever the DelegateAdapter held with the full list gathered
        // above.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Always adds a status section, even when the texts are null.
     */
    public void refreshOrderStatusUI(String statusText, String statusDescription, String bgImageUrl) {
        OrderStatusAdapter statusAdapter = new OrderStatusAdapter(this);
        statusAdapter.setData(statusText, statusDescription, bgImageUrl);
        adapters.add(statusAdapter);
    }

    public void refreshAppointmentDetailsUI(List<KeyValue> appointInfo) {
        addKeyValuesUI(appointInfo);
    }

    public void refreshContactDetailsUI(List<KeyValue> contactInfo) {
        addKeyValuesUI(contactInfo);
    }

    public void refreshPaymentDetailsUI(List<KeyValue> paymentDetails) {
        addKeyValuesUI(paymentDetails);
    }

    /**
     * Turns each pair into one row whose value uses the primary text color, and adds all rows as a
     * single linear section. For example, three pairs give one adapter with three rows, while a
     * null or empty list adds nothing.
     */
    private void addKeyValuesUI(List<KeyValue> keyValues) {
        if (keyValues == null || keyValues.isEmpty()) {
            return;
        }
        List<DisplayItemData> items = new ArrayList<>();
        for (KeyValue keyValue : keyValues) {
            DisplayItemData data = new DisplayItemData(keyValue.getKey(), keyValue.getValue());
            data.setRightCommonTextColorResId(R.color.appbase_text_primary);
            items.add(data);
        }
        DisplayItemAdapter adapter = new DisplayItemAdapter(this, R.layout.registration_details_item_view, new LinearLayoutHelper());
        adapter.setItemDataList(items);
        adapters.add(adapter);
    }

    /**
     * Added every time, so the description block appears even when its text is empty.
     */
    public void refreshDescriptionUI(String description, boolean isShowPictures) {
        OrderDetailDescriptionAdapter descriptionAdapter = new OrderDetailDescriptionAdapter(this);
        descriptionAdapter.setData(description, isShowPictures);
        adapters.add(descriptionAdapter);
    }

    /**
     * Keeps the order of the image list. A null list gives an empty list rather than null.
     */
    public List<String> convertToImageData(List<BaseImageInfo> imageInfoList) {
        List<String> urls = new ArrayList<>();
        if (imageInfoList != null) {
            for (BaseImageInfo info : imageInfoList) {
                urls.add(info.getUrl());
            }
        }
        return urls;
    }

    public void addImagesUI(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            Logger.d(TAG, "imageList is empty!");
            return;
        }
        // Three pictures per row. With auto-expand off, a short last row keeps the column width
        // instead of stretching; for example, five urls give rows of 3 and 2.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        ImagesAdapter imagesAdapter = new ImagesAdapter(this, gridLayoutHelper, urls);
        // Taps on pictures come back to this activity through previewPicture.
        imagesAdapter.setPicturePickHelper(this);
        adapters.add(imagesAdapter);
    }

    /**
     * A null prompt adds nothing. A non-empty head is added in the primary color, then each line
     * of the array becomes its own section in the secondary color, all at the same text size.
     */
    public void addPromptUI(PromptBean prompt) {
        if (prompt == null) {
            return;
        }
        if (!TextUtils.isEmpty(prompt.getPromptHead())) {
            adapters.add(new TitleAdapter(this, prompt.getPromptHead(), R.dimen.registration_details_prompt_size,
                    R.color.appbase_text_primary, new LinearLayoutHelper()));
        }
        if (prompt.getPromptArray() != null) {
            for (String line : prompt.getPromptArray()) {
                adapters.add(new TitleAdapter(this, line, R.dimen.registration_details_prompt_size,
                        R.color.appbase_text_secondary, new LinearLayoutHelper()));
            }
        }
    }

    /**
     * A spacer section whose height comes from a dimension resource, converted to whole pixels.
     */
    public void addHigherDividerView() {
        adapters.add(new CommonDividerViewAdapter.Builder(this)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10))
                .build());
    }

    /**
     * Updates and re-adds the same adapter on each call, so it must run at most once per pass; a
     * second call would put the same instance into adapters twice.
     */
    public void addBottomFixedLocationButton(String cost, String tips) {
        if (tcPaymentBarAdapter == null) {
            // Pinned at the bottom left with zero offsets, so it stays in place while the list
            // scrolls.
            tcPaymentBarAdapter = new TCPaymentBarAdapter(this, new FixLayoutHelper(FixLayoutHelper.BOTTOM_LEFT, 0, 0));
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }
        tcPaymentBarAdapter.setData(cost, tips);
        adapters.add(tcPaymentBarAdapter);
    }

    @Override
    public void previewPicture(int position, List<String> urlList) {
        // The intent is limited to this app's package, so only an in-app screen that handles this
        // action can open it. The extras carry the url list, the start index and two display
        // flags.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Wrapped in a new ArrayList because putExtra takes a Serializable and a plain List is not
        // one.
        intent.putExtra("all_source", new ArrayList<>(urlList));
        intent.putExtra("preview_index", position);
        intent.putExtra("hide_check_button", true);
        intent.putExtra("show_url_img", true);
        intent.setPackage(getPackageName());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException error) {
            Logger.e(TAG, "previewPicture failed: " + error.getMessage());
        }
    }
}
