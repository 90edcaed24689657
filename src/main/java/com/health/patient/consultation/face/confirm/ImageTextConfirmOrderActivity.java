/*
 * Confirmation screen for an image-text consultation order before payment. initData reads the
 * order, injects the presenters and wires the helper views. syncData then loads the confirm info,
 * and onGetConfirmImageTextOrderInfoFinish builds the adapter list and picks any preselected
 * discount card. Tapping pay uploads the order's local images in batches of up to three, caching
 * each path's returned URL. Once every image has a URL, the order is generated, and a successful
 * result opens the payment flow. Choosing a card in the discount window updates the reservation
 * item and the payment bar in place.
 */
package com.health.patient.consultation.face.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.google.common.base.Strings;
import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.health.patient.binhai.cards.GetBHMembershipCardsView;
import com.health.patient.binhai.select.RefreshInChargeDoctorSigningStatusEvent;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.health.patient.consultation.imagetext.confirm.DaggerImageTextConfirmOrderComponent;
import com.health.patient.consultation.imagetext.confirm.ImageTextConfirmOrderContract;
import com.health.patient.consultation.imagetext.confirm.ImageTextConfirmOrderPresenter;
import com.health.patient.consultation.imagetext.confirm.ImageTextConfirmReservationInfoAdapter;
import com.health.patient.consultation.imagetext.confirm.ImageTextGenerateOrderContract;
import com.health.patient.consultation.imagetext.confirm.ImageTextGenerateOrderPresenter;
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.health.patient.consultation.telephone.confirm.TCPaymentBarAdapter;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ImageTextConfirmOrderActivity extends TCConfirmOrderActivity implements ImageTextConfirmOrderContract.View, ImageTextGenerateOrderContract.View, Presenter.View {
    private static final int UPLOAD_COUNT = 3;

    @Inject
    ImageTextConfirmOrderPresenter confirmOrderPresenter;
    @Inject
    ImageTextGenerateOrderPresenter imageTextGenerateOrderPresenter;

    private ImageTextConfirmReservationInfoAdapter confirmReservationInfoAdapter;
    private SelectDiscountCardWindow selectDiscountCardWindow;

    /**
     * Stores the chosen card and writes its display text into the order model. It then refreshes
     * only position 0 of the reservation adapter by passing the text as a payload, which allows a
     * partial rebind. Finally it resets the payment bar to the card's payable and discount
     * amounts.
     */
    private SelectDiscountCardWindow.SelectDiscountCardListener selectCardListener = new SelectDiscountCardWindow.SelectDiscountCardListener() {
        @Override
        public void onMembershipCardClick(BinHaiMembershipCard card) {
            selectedCard = card;
            List<String> payloads = new ArrayList<>(1);
            payloads.add(selectedCard.getSelectedShowText());
            consultationOrder.getTCConfirmOrderModel().setRightsDiscount(selectedCard.getSelectedShowText());
            confirmReservationInfoAdapter.notifyItemChanged(0, payloads);
            tcPaymentBarAdapter.setData(selectedCard.getAccountsPayable(), selectedCard.getDiscountAmountInfo());
        }
    };

    /**
     * Puts the order into the intent extras under the key "data" and starts this activity.
     */
    public static void start(Context context, TelephoneConsultationOrder consultationOrder) {
        Intent intent = new Intent(context, ImageTextConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", consultationOrder);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Order matters here. The presenters are null until inject runs, so injection must come
        // before attachViewToPresenter. signInChargeDoctorView must exist before it is handed to
        // getBHMembershipCardsView.
        parseIntent();
        DaggerImageTextConfirmOrderComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        confirmOrderPresenter.attachViewToPresenter(this);
        presenter = new Presenter(this, this);
        imageTextGenerateOrderPresenter.attachViewToPresenter(this);

        signInChargeDoctorView = new SignInChargeDoctorView(this);
        signInChargeDoctorView.initPresenter();
        signInChargeDoctorView.setCallback(this);

        getBHMembershipCardsView = new GetBHMembershipCardsView(this);
        getBHMembershipCardsView.initPresenter();
        getBHMembershipCardsView.setShowConfirmSignDialog(false);
        getBHMembershipCardsView.setCallback(this);
        getBHMembershipCardsView.setSignInChargeDoctorView(signInChargeDoctorView);
    }

    @Override
    public void detachViewFromPresenter() {
        confirmOrderPresenter.detachViewFromPresenter();
        signInChargeDoctorView.detachViewFromPresenter();
        getBHMembershipCardsView.detachViewFromPresenter();
        imageTextGenerateOrderPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean showProgress) {
        String doctorGuid = consultationOrder.getDoctor().getId();
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
            return;
        }
        // Loads the confirm info with a progress indicator. The result arrives in
        // onGetConfirmImageTextOrderInfoFinish.
        confirmOrderPresenter.getConfirmImageTextOrderInfo(true, doctorGuid);
    }

    @Override
    public void generateOrder(List<String> fileList) {
        // With no card selected, both ids are sent as "". A card whose ids are null also yields
        // "".
        String membershipCardId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getMemberId());
        String rightId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getRightId());
        imageTextGenerateOrderPresenter.generateOrder(true, consultationOrder.getDoctor().getId(), consultationOrder.getAnswerPhone(),
                membershipCardId, consultationOrder.getDescription(), fileList, rightId);
    }

    @Override
    public void refreshReservationInfoUI(TelephoneConsultationOrder consultationOrder) {
        // The adapter is created once and then reused. The discount click listener is attached
        // only when rightsStatus is 1 at creation, so later status changes do not add or remove
        // it.
        if (null == confirmReservationInfoAdapter) {
            confirmReservationInfoAdapter = new ImageTextConfirmReservationInfoAdapter(this, consultationOrder);
            if (consultationOrder.getTCConfirmOrderModel().getRightsStatus() == 1) {
                confirmReservationInfoAdapter.setDiscountItemClickListener(discountItemClickListener);
            }
        }
        confirmReservationInfoAdapter.setData(consultationOrder);

        // Every call appends to the shared adapters list, which is handed to delegateAdapter at
        // the end of onGetConfirmImageTextOrderInfoFinish.
        adapters.add(confirmReservationInfoAdapter);
    }

    @Override
    public void selectDiscountCard(List<BinHaiMembershipCard> cards) {
        // The window and its listener are created lazily on first use. Later calls only replace
        // the card list before showing it again at the content view with zero offsets.
        if (null == selectDiscountCardWindow) {
            selectDiscountCardWindow = new SelectDiscountCardWindow(this);
            selectDiscountCardWindow.setSelectDiscountCardListener(selectCardListener);
        }
        selectDiscountCardWindow.setNewData(cards);
        selectDiscountCardWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.END, 0, 0);
    }

    @Override
    public void addBottomFixedLocationButton(String accountsPayable, String discountAmountInfo) {
        if (null == tcPaymentBarAdapter) {
            // The payment bar uses a fixed-position layout with zero x and y offsets. It is
            // created once, and later calls only update its amounts.
            FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(2, 0, 0);
            tcPaymentBarAdapter = new TCPaymentBarAdapter(this, fixLayoutHelper);
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }
        tcPaymentBarAdapter.setData(accountsPayable, discountAmountInfo);

        adapters.add(tcPaymentBarAdapter);
    }

    @Override
    public void onGenerateOrderSuccess(GenerateOrderResultModel model) {
        // A successful result opens the payment flow with the returned payment info. Any other
        // result shows the server's failure tips.
        if (model.isSuccessful()) {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity2(model.getPaymentInfo());
        } else {
            showErrorResponsePrompt(model.getFailureTips());
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        // A signing-status change reloads the confirm info for the doctor named in the event. An
        // event with an empty doctor id is logged and dropped, and every other event type goes to
        // the superclass.
        if (event instanceof RefreshInChargeDoctorSigningStatusEvent) {
            RefreshInChargeDoctorSigningStatusEvent e = (RefreshInChargeDoctorSigningStatusEvent) event;

            String doctorGuid = e.getDoctorGuid();
            if (TextUtils.isEmpty(doctorGuid)) {
                Logger.e(TAG, "doctorGuid is empty!");
                return;
            }
            confirmOrderPresenter.getConfirmImageTextOrderInfo(true, doctorGuid);
        } else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void onGetConfirmImageTextOrderInfoFinish(TCConfirmOrderModel tcConfirmOrderModel) {

        addnoDiscountCard(tcConfirmOrderModel);

        // This must come before refreshReservationInfoUI, which reads getRightsStatus from the
        // model stored here.
        consultationOrder.setTCConfirmOrderModel(tcConfirmOrderModel);

        addHigherDividerView();
        refreshAppointmentDoctorUI(consultationOrder.getDoctor());

        addHigherDividerView();
        refreshReservationInfoUI(consultationOrder);

        addImagesUI(consultationOrder.getImageList());

        addBottomFixedLocationButton(tcConfirmOrderModel.getAccountsPayable(), tcConfirmOrderModel.getDiscountAmountInfo());

        addPlaceHolderView();

        // The adapters are handed over only after the whole list has been built, in the order
        // added above.
        delegateAdapter.setAdapters(adapters);

        // The first card with isSelected equal to 1 becomes selectedCard. If none is marked,
        // selectedCard keeps its previous value.
        if (!tcConfirmOrderModel.getOptionalDiscountInfo().isEmpty()) {
            for (BinHaiMembershipCard card : tcConfirmOrderModel.getOptionalDiscountInfo()) {
                if (card.getIsSelected() == 1) {
                    selectedCard = card;
                    break;
                }
            }
        }

    }

    /**
     * cachedUrl maps local image paths to uploaded URLs for the life of the activity, so a
     * repeated payment tap skips images already uploaded. prepared2UploadFiles holds the current
     * attempt's images. uploadingFiles holds the batch in flight, index-aligned with the URLs
     * returned for it.
     */
    private Map<String, String> cachedUrl = new HashMap<>();
    private List<String> prepared2UploadFiles = new ArrayList<>();
    private List<String> uploadingFiles = new ArrayList<>();

    public View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no images, the order is generated at once with an empty list and nothing is
            // uploaded.
            final List<String> imageList = consultationOrder.getImageList();
            if (null == imageList || imageList.isEmpty()) {
                generateOrder(Collections.<String>emptyList());
                return;
            }
            prepared2UploadFiles.clear();
            prepared2UploadFiles.addAll(imageList);
            uploadImg();
        }
    };

    private Presenter presenter;

    // Uploads not yet cached images in batches; once all have URLs, the order is generated.
    private void uploadImg() {
        // Trace with five uncached images: the first pass sends images 1 to 3. On success those
        // are cached and this runs again, sending images 4 and 5. The next pass finds nothing left
        // to upload and generates the order with all five URLs in the original image order.
        uploadingFiles.clear();
        for (String url : prepared2UploadFiles) {
            if (cachedUrl.containsKey(url)) {
                continue;
            }
            uploadingFiles.add(url);
            if (uploadingFiles.size() >= UPLOAD_COUNT) {
                break;
            }
        }
        if (uploadingFiles.isEmpty()) {
            final List<String> allUrls = new ArrayList<>();
            for (String url : prepared2UploadFiles) {
                if (cachedUrl.containsKey(url)) {
                    allUrls.add(cachedUrl.get(url));
                }
            }
            generateOrder(allUrls);
            return;
        }
        presenter.uploadPictures(uploadingFiles);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void uploadImageSuccess(List<String> urls) {
        // Files and URLs are paired by index up to the shorter list. A file left without a URL
        // stays uncached and is picked again on the next pass.
        for (int i = 0; i < uploadingFiles.size() && i < urls.size(); i++) {
            cachedUrl.put(uploadingFiles.get(i), urls.get(i));
        }

        uploadImg();
    }

    @Override
    public void uploadImageFailure(String info) {
        // The batch chain stops here. URLs cached so far are kept, so another payment tap uploads
        // only the remaining images.
        ToastUtil.getInstance(this).showPromptDialog(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload still in flight after the screen is destroyed.
        presenter.cancelRequest();
    }
}
