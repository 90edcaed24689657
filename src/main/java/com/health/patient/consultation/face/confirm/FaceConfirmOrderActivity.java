/*
 * Builds and runs the order-confirmation screen for a consultation booked with a doctor. The order
 * arrives in the intent, and the confirmation details for its doctor are then fetched. The reply
 * fills a list of adapters: doctor, reservation details, images and a fixed payment bar. A
 * discount card can be picked from a side window, which updates the shown discount and amount due.
 * Tapping pay uploads any images first, or generates the order straight away, and a successful
 * order hands its payment info to the application's payment processor. State shared across these
 * callbacks lives in inherited fields: consultationOrder, selectedCard, adapters and
 * tcPaymentBarAdapter.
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
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.health.patient.consultation.telephone.confirm.GenerateOrderResultModel;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.health.patient.consultation.telephone.confirm.TCPaymentBarAdapter;
import com.health.patient.consultation.telephone.confirm.UploadPicturesPresenter;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FaceConfirmOrderActivity extends TCConfirmOrderActivity {

    @Inject
    FaceConfirmOrderPresenter confirmOrderPresenter;
    @Inject
    UploadPicturesPresenter uploadPicturesPresenter;
    @Inject
    FaceGenerateOrderPresenter faceGenerateOrderPresenter;

    /**
     * Created on the first call to selectDiscountCard and reused after that, so the listener is
     * attached only once.
     */
    private SelectDiscountCardWindow selectDiscountCardWindow;
    /**
     * Created once. Its discount click listener is attached only at creation, so the rights status
     * of the first confirmation model decides whether the discount row can be tapped.
     */
    private FaceConfirmReservationInfoAdapter confirmReservationInfoAdapter;

    /**
     * The order travels as a Parcelable stored under the key "data".
     */
    public static void start(Context context, TelephoneConsultationOrder consultationOrder) {
        Intent starter = new Intent(context, FaceConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", consultationOrder);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        // The intent is read before injection, and the injected presenters exist only after
        // inject(this). Attaching them any earlier would dereference null fields.
        parseIntent();
        DaggerFaceConfirmOrderComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // Each presenter is given this activity as its view before any request is sent.
        confirmOrderPresenter.attachViewToPresenter(this);
        uploadPicturesPresenter.attachViewToPresenter(this);
        faceGenerateOrderPresenter.attachViewToPresenter(this);

        // The signing view is built first because the membership-cards view is handed it on
        // setSignInChargeDoctorView below.
        signInChargeDoctorView = new SignInChargeDoctorView(FaceConfirmOrderActivity.this);
        signInChargeDoctorView.initPresenter();
        signInChargeDoctorView.setCallback(this);

        getBHMembershipCardsView = new GetBHMembershipCardsView(FaceConfirmOrderActivity.this);
        getBHMembershipCardsView.initPresenter();
        getBHMembershipCardsView.setShowConfirmSignDialog(false);
        getBHMembershipCardsView.setCallback(this);
        getBHMembershipCardsView.setSignInChargeDoctorView(signInChargeDoctorView);
    }

    /**
     * Undoes every attach made in initData, including the two helper views.
     */
    @Override
    public void detachViewFromPresenter() {
        confirmOrderPresenter.detachViewFromPresenter();
        signInChargeDoctorView.detachViewFromPresenter();
        getBHMembershipCardsView.detachViewFromPresenter();
        uploadPicturesPresenter.detachViewFromPresenter();
        faceGenerateOrderPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean showProgressBar) {
        // The showProgressBar argument is ignored; the request always asks for the progress bar.
        // This assumes consultationOrder and its doctor are non-null. An empty doctor id only logs
        // and sends no request.
        String doctorGuid = consultationOrder.getDoctor().getId();
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
        } else {
            confirmOrderPresenter.getConfirmTCOrderInfo(true, doctorGuid);
        }
    }

    @Override
    public void onGetConfirmTCOrderInfoFinish(TCConfirmOrderModel confirmTCOrderInfoModel) {
        // The model is stored on the order before refreshReservationInfoUI runs, because that
        // method reads getTCConfirmOrderModel().getRightsStatus(). The adapters are appended in
        // display order, and setAdapters hands the whole list over in one call.
        addnoDiscountCard(confirmTCOrderInfoModel);
        consultationOrder.setTCConfirmOrderModel(confirmTCOrderInfoModel);
        addHigherDividerView();
        refreshAppointmentDoctorUI(consultationOrder.getDoctor());
        addHigherDividerView();
        refreshReservationInfoUI(consultationOrder);
        addImagesUI(consultationOrder.getImageList());
        addBottomFixedLocationButton(confirmTCOrderInfoModel.getAccountsPayable(), confirmTCOrderInfoModel.getDiscountAmountInfo());
        addPlaceHolderView();
        delegateAdapter.setAdapters(adapters);

        // Preselects the first card whose isSelected is 1. If no card matches, selectedCard keeps
        // whatever value it had before.
        if (!confirmTCOrderInfoModel.getOptionalDiscountInfo().isEmpty()) {
            for (BinHaiMembershipCard card : confirmTCOrderInfoModel.getOptionalDiscountInfo()) {
                if (card.getIsSelected() == 1) {
                    selectedCard = card;
                    break;
                }
            }
        }
    }

    @Override
    public void generateOrder(List<String> imageList) {
        // With no card chosen, both ids are sent as "". Null member or right ids on a chosen card
        // also become "".
        String selectedCardId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getMemberId());
        String selectedCardRightId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getRightId());
        faceGenerateOrderPresenter.generateOrder(true, consultationOrder.getDoctor().getId(),
                consultationOrder.getScheduleId(), consultationOrder.getAnswerPhone(),
                selectedCardId, consultationOrder.getDescription(), imageList, selectedCardRightId);
    }

    // 添加预约信息UI
    @Override
    public void refreshReservationInfoUI(TelephoneConsultationOrder consultationOrder) {
        // The adapter is reused across refreshes and only its data is replaced, but it is appended
        // to adapters on every call.
        if (confirmReservationInfoAdapter == null) {
            confirmReservationInfoAdapter = new FaceConfirmReservationInfoAdapter(FaceConfirmOrderActivity.this, consultationOrder);
            // Only a rights status of exactly 1 makes the discount row open the card picker.
            if (consultationOrder.getTCConfirmOrderModel().getRightsStatus() == 1) {
                confirmReservationInfoAdapter.setDiscountItemClickListener(discountItemClickListener);
            }
        }
        confirmReservationInfoAdapter.setData(consultationOrder);
        adapters.add(confirmReservationInfoAdapter);
    }

    /**
     * Applies a picked card. The card's show text is stored on the model as the rights discount
     * and sent as a payload, so only position 0 of the reservation adapter is rebound. The payment
     * bar then takes the card's own payable amount and discount info.
     */
    private SelectDiscountCardWindow.SelectDiscountCardListener selectCardListener = new SelectDiscountCardWindow.SelectDiscountCardListener() {

        @Override
        public void onMembershipCardClick(BinHaiMembershipCard selectedCard) {
            FaceConfirmOrderActivity.this.selectedCard = selectedCard;
            List<String> payloads = new ArrayList<>(1);
            payloads.add(FaceConfirmOrderActivity.this.selectedCard.getSelectedShowText());
            consultationOrder.getTCConfirmOrderModel().setRightsDiscount(FaceConfirmOrderActivity.this.selectedCard.getSelectedShowText());
            confirmReservationInfoAdapter.notifyItemChanged(0, payloads);
            tcPaymentBarAdapter.setData(FaceConfirmOrderActivity.this.selectedCard.getAccountsPayable(), FaceConfirmOrderActivity.this.selectedCard.getDiscountAmountInfo());
        }
    };

    @Override
    public void selectDiscountCard(List<BinHaiMembershipCard> membershipCardList) {
        // The window is shown over the activity's content view, aligned to Gravity.END with zero
        // offsets.
        if (selectDiscountCardWindow == null) {
            selectDiscountCardWindow = new SelectDiscountCardWindow(FaceConfirmOrderActivity.this);
            selectDiscountCardWindow.setSelectDiscountCardListener(selectCardListener);
        }
        selectDiscountCardWindow.setNewData(membershipCardList);
        selectDiscountCardWindow.showAtLocation((View) FaceConfirmOrderActivity.this.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.END, 0, 0);
    }

    /**
     * Orders with images upload them first. With no images, or a null list, the order is generated
     * right away with an empty list.
     */
    private View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            List<String> imagePathList = consultationOrder.getImageList();
            if (imagePathList != null && !imagePathList.isEmpty()) {
                uploadPicturesPresenter.uploadPictures(true, imagePathList);
            } else {
                generateOrder(Collections.<String>emptyList());
            }
        }
    };

    //添加底部浮动的UI,用来支付
    @Override
    public void addBottomFixedLocationButton(String accountsPayable, String discountAmountInfo) {
        // The bar is built once with a fixed-position layout helper, so it stays in place while
        // the content scrolls. Later calls only update its amounts and append it to adapters
        // again.
        if (tcPaymentBarAdapter == null) {
            FixLayoutHelper layoutHelper = new FixLayoutHelper(2, 0, 0);
            tcPaymentBarAdapter = new TCPaymentBarAdapter(FaceConfirmOrderActivity.this, layoutHelper);
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }
        tcPaymentBarAdapter.setData(accountsPayable, discountAmountInfo);
        adapters.add(tcPaymentBarAdapter);
    }

    @Override
    public void onGenerateOrderSuccess(GenerateOrderResultModel resultModel) {
        // A reply can arrive here and still be unsuccessful. In that case its failure tips are
        // shown and no payment starts.
        if (resultModel.isSuccessful()) {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity2(resultModel.getPaymentInfo());
        } else {
            showErrorResponsePrompt(resultModel.getFailureTips());
        }
    }

    @Override
    public void onEventMainThread(Object object) {
        // A signing-status refresh re-fetches the confirmation info for the doctor named in the
        // event, which rebuilds the screen through onGetConfirmTCOrderInfoFinish. Any other event
        // goes to the parent handler.
        if (object instanceof RefreshInChargeDoctorSigningStatusEvent) {
            RefreshInChargeDoctorSigningStatusEvent event = (RefreshInChargeDoctorSigningStatusEvent) object;
            String doctorGuid = event.getDoctorGuid();
            if (TextUtils.isEmpty(doctorGuid)) {
                Logger.e(TAG, "doctorGuid is empty!");
            } else {
                confirmOrderPresenter.getConfirmTCOrderInfo(true, doctorGuid);
            }
        } else {
            super.onEventMainThread(object);
        }
    }

}
