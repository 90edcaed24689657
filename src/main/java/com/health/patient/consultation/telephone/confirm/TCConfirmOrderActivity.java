/*
 * Shows the consultation order passed in when the screen starts and asks the confirm presenter for
 * its discount and price info. The result is laid out as a vertical list of sections through one
 * DelegateAdapter: dividers, doctor, reservation, pictures and a fixed payment bar. The chosen
 * card is kept in selectedCard and in the order's confirm model, and the card window listener, the
 * payment bar and generateOrder all share it. Tapping pay uploads any pictures first and then
 * generates the order with the returned urls; a successful order goes to payment. Signing a doctor
 * posts an event that makes the screen reload the confirm info.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.common.base.Strings;
import com.health.patient.binhai.cards.BinHaiMembershipCard;
import com.health.patient.binhai.cards.GetBHMembershipCardsView;
import com.health.patient.binhai.select.RefreshInChargeDoctorSigningStatusEvent;
import com.health.patient.binhai.sign.SignInChargeDoctorModel;
import com.health.patient.binhai.sign.SignInChargeDoctorView;
import com.health.patient.consultation.face.confirm.SelectDiscountCardWindow;
import com.health.patient.consultation.telephone.DoctorInfoAdapter;
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.appbase.common.ImagesAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldavio.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Confirms a telephone consultation order: the doctor, the reservation and the membership
 * discount, then uploads the pictures, generates the order and goes to payment. The face and
 * image-text confirm screens reuse its sections.
 */
public class TCConfirmOrderActivity extends AbsPatientParentActivity implements TCConfirmOrderContract.View,
        TCGenerateOrderContract.View, UploadPicturesContract.View, GetBHMembershipCardsView.Callback,
        SignInChargeDoctorView.Callback {
    /**
     * Key under which start stores the order parcel and parseIntent reads it.
     */
    private static final String EXTRA_DATA = "data";

    @Inject
    TCConfirmOrderPresenter confirmOrderPresenter;
    @Inject
    UploadPicturesPresenter uploadPicturesPresenter;
    @Inject
    TCGenerateOrderPresenter generateOrderPresenter;

    /**
     * Sections in display order. onGetConfirmTCOrderInfoFinish appends to it and hands it to
     * delegateAdapter, and clear empties it so a reload starts from nothing.
     */
    protected final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    protected DelegateAdapter delegateAdapter;
    protected TelephoneConsultationOrder consultationOrder;
    /**
     * Card sent with the order. While it is null, generateOrder sends empty card and right ids.
     */
    protected BinHaiMembershipCard selectedCard;
    protected TCPaymentBarAdapter tcPaymentBarAdapter;
    protected SignInChargeDoctorView signInChargeDoctorView;
    protected GetBHMembershipCardsView getBHMembershipCardsView;

    private RecyclerView recyclerView;
    private TCConfirmReservationInfoAdapter confirmReservationInfoAdapter;
    private SelectDiscountCardWindow selectDiscountCardWindow;

    /**
     * The discount row: with cards to choose from it opens the card window, else it looks for a
     * membership card to sign the doctor with.
     */
    protected View.OnClickListener discountItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            List<BinHaiMembershipCard> cards = consultationOrder.getTCConfirmOrderModel().getOptionalDiscountInfo();
            // addnoDiscountCard turns a null card list into an empty one. When the server sent no
            // cards, the list stays empty, and the tap looks up membership cards for the doctor
            // instead of opening the window.
            if (cards != null && !cards.isEmpty()) {
                selectDiscountCard(cards);
            } else {
                getBHMembershipCardsView.getBHMembershipCards(consultationOrder.getDoctor().getId());
            }
        }
    };

    private SelectDiscountCardWindow.SelectDiscountCardListener selectCardListener = new SelectDiscountCardWindow.SelectDiscountCardListener() {
        @Override
        public void onMembershipCardClick(BinHaiMembershipCard card) {
            selectedCard = card;
            List<Object> payloads = new ArrayList<>(1);
            payloads.add(card.getSelectedShowText());
            consultationOrder.getTCConfirmOrderModel().setRightsDiscount(card.getSelectedShowText());
            confirmReservationInfoAdapter.notifyItemChanged(0, payloads);
            tcPaymentBarAdapter.setData(card.getAccountsPayable(), card.getDiscountAmountInfo());
        }
    };

    private View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With pictures, the upload runs first and onUploadPicturesSuccess generates the
            // order. Without pictures, the order is generated at once with an empty url list.
            List<String> imagePathList = consultationOrder.getImageList();
            if (imagePathList != null && !imagePathList.isEmpty()) {
                uploadPicturesPresenter.uploadPictures(true, imagePathList);
            } else {
                generateOrder(Collections.<String>emptyList());
            }
        }
    };

    /**
     * Puts the order under EXTRA_DATA, where parseIntent looks for it.
     */
    public static void start(Context context, TelephoneConsultationOrder consultationOrder) {
        Intent intent = new Intent(context, TCConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, consultationOrder);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void initView() {
        super.initView();
        // The list view is found by an id from the com.health.im resources.
        recyclerView = (RecyclerView) findViewById(com.health.im.R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected int getTitleResId() {
        return R.string.confirmation_bill_title;
    }

    /**
     * A missing parcel is only logged; consultationOrder then stays null.
     */
    protected void parseIntent() {
        consultationOrder = getIntent().getParcelableExtra(EXTRA_DATA);
        if (consultationOrder == null) {
            Logger.e(TAG, "consultationOrder is null!");
        }
    }

    @Override
    protected void initData() {
        // parseIntent runs first so the order is ready. Injection has to come before the three
        // attach calls, which read the injected presenter fields.
        parseIntent();
        DaggerTCConfirmOrderComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        confirmOrderPresenter.attachViewToPresenter(this);
        uploadPicturesPresenter.attachViewToPresenter(this);
        generateOrderPresenter.attachViewToPresenter(this);

        // This view is built first because getBHMembershipCardsView is given it below.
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
    protected void syncData(boolean showProgress) {
        // Loads by the doctor of the passed-in order; the result arrives in
        // onGetConfirmTCOrderInfoFinish.
        confirmOrderPresenter.getConfirmTCOrderInfo(showProgress, consultationOrder.getDoctor().getId());
    }

    @Override
    public void detachViewFromPresenter() {
        confirmOrderPresenter.detachViewFromPresenter();
        uploadPicturesPresenter.detachViewFromPresenter();
        generateOrderPresenter.detachViewFromPresenter();
        signInChargeDoctorView.detachViewFromPresenter();
        getBHMembershipCardsView.detachViewFromPresenter();
    }

    @Override
    public void clear() {
        adapters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetConfirmTCOrderInfoFinish(TCConfirmOrderModel confirmTCOrderInfoModel) {
        // The no-discount card is added before the model is stored, because
        // refreshReservationInfoUI and the loop below read that list. Sections end up in this
        // order: divider, doctor, divider, reservation, pictures if any, payment bar, then a 50dp
        // blank view.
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

        // Picks the first card flagged 1, which is the added no-discount card when the server
        // flagged none. If no card is flagged, selectedCard keeps its earlier value.
        for (BinHaiMembershipCard card : confirmTCOrderInfoModel.getOptionalDiscountInfo()) {
            if (card.getIsSelected() == 1) {
                selectedCard = card;
                break;
            }
        }
    }

    /**
     * Adds the "no discount" choice after the served cards, at the full price; it is the chosen
     * one when the server chose none.
     */
    protected void addnoDiscountCard(TCConfirmOrderModel model) {
        // Example: if the server sends card A with flag 0 and card B with flag 1, the no-discount
        // card is appended with flag 0. If both are 0, it is appended with flag 1 and becomes
        // selectedCard. A null list becomes an empty list with nothing appended.
        List<BinHaiMembershipCard> cards = model.getOptionalDiscountInfo();
        if (cards == null) {
            model.setOptionalDiscountInfo(new ArrayList<BinHaiMembershipCard>());
            return;
        }
        if (cards.isEmpty()) {
            return;
        }
        boolean anySelected = false;
        for (BinHaiMembershipCard card : cards) {
            anySelected |= card.getIsSelected() == 1;
        }
        // Its empty member and right ids make generateOrder send empty ids when it is chosen, and
        // its price is the order's full cost.
        BinHaiMembershipCard noDiscountCard = new BinHaiMembershipCard();
        noDiscountCard.setMemberId("");
        noDiscountCard.setRightId("");
        noDiscountCard.setDiscountInfo(getString(R.string.no_discount));
        noDiscountCard.setSelectedShowText(getString(R.string.no_discount));
        noDiscountCard.setAccountsPayable(consultationOrder.getCost());
        noDiscountCard.setIsSelected(anySelected ? 0 : 1);
        noDiscountCard.setShowDividerLine(true);
        cards.add(noDiscountCard);
    }

    /**
     * 10dp divider between sections.
     */
    public void addHigherDividerView() {
        adapters.add(new CommonDividerViewAdapter.Builder(this)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10))
                .build());
    }

    public void addPlaceHolderView() {
        adapters.add(new CommonDividerViewAdapter.Builder(this)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_50))
                .setShowUpperLineView(false)
                .setShowLowerLineView(false)
                .build());
    }

    /**
     * Copies the order's doctor into a DoctorInfo so DoctorInfoAdapter can show it with the
     * telephone doctor layout.
     */
    public void refreshAppointmentDoctorUI(TelephoneConsultationOrder.Doctor doctor) {
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDoctor_guid(doctor.getId());
        doctorInfo.setAvatar(doctor.getAvatar());
        doctorInfo.setDoctor_name(doctor.getName());
        doctorInfo.setTitle(doctor.getJobTitle());
        doctorInfo.setDepartment_name(doctor.getDepartmentName());
        doctorInfo.setHospital_name(doctor.getHospitalName());
        DoctorInfoAdapter infoAdapter = new DoctorInfoAdapter(this, R.layout.telephone_consultation_doctor_view);
        infoAdapter.setDoctorInfo(doctorInfo);
        adapters.add(infoAdapter);
    }

    public void refreshReservationInfoUI(TelephoneConsultationOrder consultationOrder) {
        // Made once and reused on reload. The discount click listener is set only when this first
        // creation sees rightsStatus 1, so a later reload with a different status leaves it as it
        // was.
        if (confirmReservationInfoAdapter == null) {
            confirmReservationInfoAdapter = new TCConfirmReservationInfoAdapter(this, consultationOrder);
            if (consultationOrder.getTCConfirmOrderModel().getRightsStatus() == 1) {
                confirmReservationInfoAdapter.setDiscountItemClickListener(discountItemClickListener);
            }
        }
        confirmReservationInfoAdapter.setData(consultationOrder);
        adapters.add(confirmReservationInfoAdapter);
    }

    public void addImagesUI(List<String> imagePathList) {
        // Adds nothing without pictures. Otherwise paths become image-loader urls, shown three per
        // row on white.
        if (imagePathList == null || imagePathList.isEmpty()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (String path : imagePathList) {
            urls.add(ImageUtils.pareImageLoaderFileUrl(path));
        }
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
        adapters.add(new ImagesAdapter(this, gridLayoutHelper, urls));
    }

    public void addBottomFixedLocationButton(String accountsPayable, String discountAmountInfo) {
        // Made once with the pay listener and pinned at the bottom left with zero offsets; later
        // calls only update the prices.
        if (tcPaymentBarAdapter == null) {
            tcPaymentBarAdapter = new TCPaymentBarAdapter(this, new FixLayoutHelper(FixLayoutHelper.BOTTOM_LEFT, 0, 0));
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }
        tcPaymentBarAdapter.setData(accountsPayable, discountAmountInfo);
        adapters.add(tcPaymentBarAdapter);
    }

    public void selectDiscountCard(List<BinHaiMembershipCard> cards) {
        // Made once with the card listener. Each call gives it the current cards and shows it at
        // the END side of the content view.
        if (selectDiscountCardWindow == null) {
            selectDiscountCardWindow = new SelectDiscountCardWindow(this);
            selectDiscountCardWindow.setSelectDiscountCardListener(selectCardListener);
        }
        selectDiscountCardWindow.setNewData(cards);
        selectDiscountCardWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.END, 0, 0);
    }

    @Override
    public void onUploadPicturesSuccess(UploadPicturesResultModel uploadPicturesResult) {
        List<String> urls = new ArrayList<>();
        // A null image list still leads to an order, sent with an empty url list.
        if (uploadPicturesResult.getImageList() != null) {
            for (BaseImageInfo info : uploadPicturesResult.getImageList()) {
                urls.add(info.getUrl());
            }
        }
        generateOrder(urls);
    }

    public void generateOrder(List<String> imageList) {
        // No card or null ids send empty strings; for example, choosing the no-discount card sends
        // "" for both ids.
        String cardId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getMemberId());
        String rightId = selectedCard == null ? "" : Strings.nullToEmpty(selectedCard.getRightId());
        generateOrderPresenter.generateOrder(true, consultationOrder.getDoctor().getId(), consultationOrder.getScheduleId(),
                consultationOrder.getAnswerPhone(), cardId, consultationOrder.getDescription(), imageList, rightId);
    }

    @Override
    public void onGenerateOrderSuccess(GenerateOrderResultModel resultModel) {
        // isSuccessful is true only for flag 1; any other flag shows the failure tips.
        if (resultModel.isSuccessful()) {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity2(resultModel.getPaymentInfo());
        } else {
            showErrorResponsePrompt(resultModel.getFailureTips());
        }
    }

    @Override
    public void onSignInChargeDoctorFinish(SignInChargeDoctorModel model) {
        // The message is toasted either way. Only on success is the refresh event posted, and
        // onEventMainThread reloads on that event type.
        ToastUtil.getInstance(this).makeText(model.getMessage());
        if (model.isSuccessful()) {
            postEventBus(new RefreshInChargeDoctorSigningStatusEvent(model.getDoctorGuid(), true));
        }
    }

    @Override
    public void onEventMainThread(Object object) {
        // Reloads the confirm info for the event's doctor so a newly signed discount can show. An
        // empty guid is only logged, and other event types go to the parent class.
        if (object instanceof RefreshInChargeDoctorSigningStatusEvent) {
            String doctorGuid = ((RefreshInChargeDoctorSigningStatusEvent) object).getDoctorGuid();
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
