/*
 * Shows the outcome of a payment for one order as a list of cards and routes the user onward from
 * it. After the layout is set, the screen reads the order extras, creates the click handlers and
 * asks the presenter for the result. The presenter answers through the view callbacks. A success
 * or failure flag there picks which cards are rebuilt into the list. Card clicks and the back key
 * then start other screens. The order's deal source and whether success was reported decide which
 * screens those are.
 */
package com.health.patient.paymentresult.v.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.health.patient.IntentUtils;
import com.health.patient.appointmentdetail.CurrentAppointmentDetailActivity;
import com.health.patient.appointmentdetail.ScheduleAppointmentDetailActivity;
import com.health.patient.main.MainActivity;
import com.health.patient.paymentresult.PaymentResultContract;
import com.health.patient.paymentresult.m.Action;
import com.health.patient.paymentresult.m.PaymentSuccess;
import com.health.patient.paymentresult.m.Section;
import com.health.patient.paymentresult.p.PaymentResultPresenterImpl;
import com.health.patient.paymentresult.v.PaymentResultSectionAdapter;
import com.health.patient.paymentresult.v.provider.DescriptionAndPhoneProvider;
import com.health.patient.paymentresult.v.provider.PaymentResultFailureProvider;
import com.health.patient.paymentresult.v.provider.PaymentResultImageCardProvider;
import com.health.patient.paymentresult.v.provider.PaymentResultSingleActionCardProvider;
import com.health.patient.paymentresult.v.provider.PaymentResultTwoActionCardProvider;
import com.health.patient.util.PatientUtil;
import com.health.patient.videodiagnosis.VideoDiagnosisEvent;
import com.health.patient.videodiagnosis.appointment.order.VDAppointmentListActivity;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.CloseActivityEvent;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.garbenor.im.ui.ActivityType;
import com.seldafen.util.Logger;
import com.seldafen.util.SystemFunction;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaymentResultActivity extends PatientBaseActivity implements PaymentResultContract.PaymentResultView {
    private final static String TAG = PaymentResultActivity.class.getSimpleName();
    /**
     * Order extras read from the launching intent; all four are forwarded unchanged to the
     * presenter request and stay null when the intent has no extras.
     */
    private String mOrderId;
    private String mDealSrc;
    private String mChannelType;
    private String mCost;
    private PaymentResultContract.PaymentResultPresenter mPresenter;
    /**
     * Last result delivered by the presenter; stays null until the first callback, which is why
     * every action listener checks it before use.
     */
    private PaymentSuccess mPaymentSuccess;

    /**
     * Click handlers are created once in initView and shared by every card built later, so the
     * cards only attach them to view ids.
     */
    private ViewAction mDailerAction;
    private ViewAction mSingleAction;
    private ViewAction mLeftAction;
    private ViewAction mRightAction;
    private ViewAction payAgainAction;
    private ViewAction videoDiagnosisMyAppointmentAction;


    @BindView(R.id.pull_to_refresh_material_list_view) PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    private MaterialListView mListView;
    /**
     * False until a result with flag "0" arrives, so pressing back before any result follows the
     * failure branches in the back handlers.
     */
    private boolean isPaymentSuccess = false;

    /**
     * Reused buffer: cleared and refilled on each result, then handed to the adapter in one
     * addAll.
     */
    private final List<Card> mCardList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huabei.ligong.R.layout.activity_payment_result);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        analysisBundleExtras();
        initView();
        initData();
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
    public void getPaymentResultSuccess(PaymentSuccess success) {
        mPaymentSuccess = success;

        mListView.getAdapter().clearAll();
        mCardList.clear();

        String result = success.getResult_flag();
        if (TextUtils.equals("0", result)) {
            isPaymentSuccess = true;
            postPaymentSuccessEvent();
            buildPaymentResultSuccessCards();
        } else if (TextUtils.equals("1", result)) {
            isPaymentSuccess = false;
            buildPaymentResultFailureCards();
        } else {
            Logger.w("unknown type");
        }

        mListView.getAdapter().addAll(mCardList);

        if (Order.isVideoDiagnosis(mDealSrc)) {
            postBusEvent(VideoDiagnosisEvent.generateCloseVDProcessEvent());
        }
    }

    /**
     * The broadcast order carries only deal source and order id; nothing else is set on it.
     */
    private void postPaymentSuccessEvent() {
        Order order = new Order();
        order.setDeal_src(mDealSrc);
        order.setOrder_id(mOrderId);

        postBusEvent(new PaymentSuccessfulEvent(order));
    }

    @Override
    public void getPaymentResultFailure(String error) {
        // The presenter's error text is only toasted; the card list keeps whatever it showed
        // before.
        ToastUtil.getInstance(this).makeText(error);
    }

    private void analysisBundleExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields stay null, and the request in syncData still goes out with
        // null arguments.
        if (bundle == null) {
            Logger.w(TAG, "bundle is null");
        } else {
            mOrderId = bundle.getString("order_id");
            mDealSrc = bundle.getString("deal_src");
            mChannelType = bundle.getString("channel_type");
            mCost = bundle.getString("cost");
        }
    }


    private void initView() {
        // The pull-to-refresh wrapper hosts the real list; cards are added to this inner view.
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();

        mDailerAction = new ViewAction(this);
        mDailerAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                if (mPaymentSuccess == null) {
                    return;
                }
                IntentUtils.gotoDialerActivity(PaymentResultActivity.this, mPaymentSuccess.getKf_telephone());
            }
        });

        // The single-action card and the left button of the two-action card both handle the action
        // at index 0; the right button handles index 1. This matches the order of the list passed
        // to buildTwoActionCard.
        mSingleAction = new ViewAction(this);
        mSingleAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                if (mPaymentSuccess == null) {
                    return;
                }
                handleActionEvent(mPaymentSuccess, 0);
            }
        });

        mLeftAction = new ViewAction(this);
        mLeftAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                if (mPaymentSuccess == null) {
                    return;
                }
                handleActionEvent(mPaymentSuccess, 0);
            }
        });

        mRightAction = new ViewAction(this);
        mRightAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                if (mPaymentSuccess == null) {
                    return;
                }
                handleActionEvent(mPaymentSuccess, 1);
            }
        });

        // setListener returns the ViewAction, so the chained result can be stored directly.
        payAgainAction = new ViewAction(this).setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                handlePayAgainEvent();
            }
        });

        videoDiagnosisMyAppointmentAction = new ViewAction(this).setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                gotoVideoDiagnosisMyAppointmentActivity();
            }
        });
    }

    private void initData() {
        mPresenter = new PaymentResultPresenterImpl(this, this);

        syncData();
    }

    private void syncData() {
        // The last argument is a fixed "1" sent with every request.
        mPresenter.getPaymentResult(mOrderId, mDealSrc, mChannelType, mCost, "1");
    }


    /**
     * Cards are appended in display order: image, one card per section, description and phone
     * (video diagnosis only), then the action card. Any part whose data is missing or empty is
     * skipped, and the title is set only when head text is non-empty.
     */
    private void buildPaymentResultSuccessCards() {
        if (mPaymentSuccess != null) {
            String headText = mPaymentSuccess.getHead_text();
            if (!TextUtils.isEmpty(headText)) {
                decodeSystemTitle(headText, backClickListener);
            }

            String iconUrl = mPaymentSuccess.getIcon_url();
            if (!TextUtils.isEmpty(iconUrl)) {
                Card imageCard = buildImageCard(iconUrl, mPaymentSuccess.getHead_content());
                mCardList.add(imageCard);
            }

            List<Section> sections = mPaymentSuccess.getSection();
            if (sections != null) {
                for (Section section : sections) {
                    Card sectionCard = buildSectionCard(section);
                    mCardList.add(sectionCard);
                }
            }

            if (showOrderDesAndPhone()) {
                //订单描述和客服电话
                String des = mPaymentSuccess.getDes();
                String kfText = mPaymentSuccess.getKf_text();
                String kfTelephone = mPaymentSuccess.getKf_telephone();

                Card desAndPhoneCard = buildDescriptionAndPhoneCard(des, kfText, kfTelephone);
                mCardList.add(desAndPhoneCard);
            }

            List<Action> actions = mPaymentSuccess.getAction();
            if (actions != null) {
                // Only one or two actions produce a button card; zero or three or more are logged
                // and no action card is added.
                int actionCount = actions.size();
                if (1 == actionCount) {
                    Card singleActionCard = buildSingleActionCard(actions.get(0));
                    mCardList.add(singleActionCard);
                } else if (2 == actionCount) {
                    Card twoActionCard = buildTwoActionCard(actions);
                    mCardList.add(twoActionCard);
                } else {
                    Logger.w("action unknown type");
                }
            }
        }
    }

    /**
     * The tag identifies the card; the icon URL and head content are passed to the image provider.
     */
    private Card buildImageCard(String url, String resultDescription) {
        Card imageCard = new Card.Builder(this)
                .setTag("PAYMENT_RESULT_IMAGE_CARD")
                .withProvider(new PaymentResultImageCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_result_image_card)

                .setIconUrl(url)
                .setResultDescription(resultDescription)

                .endConfig()
                .build();

        return imageCard;
    }

    /**
     * Video diagnosis orders read the section rows from getNewList; all other deal sources use
     * getInfo_list.
     */
    private Card buildSectionCard(Section section) {
        Card sectionCard;

        String sectionHead = section.getSection_head();
        sectionCard = initSectionCard(sectionHead);

        List<Section.ListEntity> list;
        if (Order.isVideoDiagnosis(mDealSrc)) {
            list = section.getNewList();
        } else {
            list = section.getInfo_list();
        }
        
        // The cast holds because initSectionCard always builds the card with a ListCardProvider.
        ListCardProvider provider = (ListCardProvider) sectionCard.getProvider();
        setSectionCard(provider, list);

        return sectionCard;
    }

    private Card initSectionCard(String title) {
        // The adapter receives the deal source, and the rows are filled in later by
        // setSectionCard.
        PaymentResultSectionAdapter adapter = new PaymentResultSectionAdapter(this, mDealSrc);

        ListCardProvider sectionCardProvider = (ListCardProvider) new Card.Builder(this)
                .withProvider(new ListCardProvider())
                .setLayout(com.huabei.ligong.R.layout.card_payment_success_section)

                .setTitle(title)
                .setTitleResourceColor(com.health.im.R.color.index_bar_color)

                .setAdapter(adapter);

        return sectionCardProvider.endConfig().build();
    }

    private void setSectionCard(@NonNull ListCardProvider listCardProvider, @NonNull List<Section.ListEntity> data) {
        // The provider returns the adapter set in initSectionCard, so this cast relies on both
        // methods staying paired.
        PaymentResultSectionAdapter adapter = (PaymentResultSectionAdapter) listCardProvider.getAdapter();
        adapter.alertData(data);
    }

    /**
     * The phone number is only displayed; the dial action bound to the hotline view reads
     * kf_telephone from mPaymentSuccess, not this parameter.
     */
    private Card buildDescriptionAndPhoneCard(String orderDescription, String telephoneKey, String telephoneValue) {
        Card descriptionAndPhoneCard = ((DescriptionAndPhoneProvider) new Card.Builder(this)
                .withProvider(new DescriptionAndPhoneProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_description_phone_card)

                .setOrderDescription(orderDescription)
                .setTelephoneKey(telephoneKey)

                .setTelephoneValue(telephoneValue)
                .addAction(com.huabei.ligong.R.id.consumer_hotline_value,mDailerAction))
                .endConfig()
                .build();

        return descriptionAndPhoneCard;
    }

    private Card buildSingleActionCard(Action action) {
        Card singleActionCard = ((PaymentResultSingleActionCardProvider) new Card.Builder(this)
                .setTag("PAYMENT_RESULT_SINGLE_ACTION_CARD")
                .withProvider(new PaymentResultSingleActionCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_success_single_action_card)

                .setAction(action)

                .setDealSrc(mDealSrc)
                .addAction(com.huabei.ligong.R.id.single_btn, mSingleAction))
                .endConfig()
                .build();

        return singleActionCard;
    }

    private Card buildTwoActionCard(List<Action> actions) {
        Card twoActionCard = ((PaymentResultTwoActionCardProvider) new Card.Builder(this)
                .setTag("PAYMENT_RESULT_TWO_ACTION_CARD")
                .withProvider(new PaymentResultTwoActionCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_success_two_action_card)

                .setActions(actions)

                .addAction(com.huabei.ligong.R.id.left_btn, mLeftAction)
                .addAction(com.huabei.ligong.R.id.right_btn, mRightAction))
                .endConfig()
                .build();

        return twoActionCard;
    }

    /**
     * Builds the failure card with a dial action on the customer-service number. Membership card
     * and V2 drug orders then get a pay-again button, and video diagnosis orders get a button to
     * their appointment list.
     */
    private void buildPaymentResultFailureCards(){
        if (mPaymentSuccess != null) {
            String headText = mPaymentSuccess.getHead_text();
            if (!TextUtils.isEmpty(headText)) {
                decodeSystemTitle(headText, backClickListener);
            }

            PaymentResultFailureProvider paymentFailureProvider = (PaymentResultFailureProvider) new Card.Builder(this)
                    .setTag("PAYMENT_RESULT_FAILURE")
                    .withProvider(new PaymentResultFailureProvider())
                    .setLayout(com.huabei.ligong.R.layout.activity_payment_failure_card)

                    .setPaymentFailure(mPaymentSuccess)
                    .addAction(com.huabei.ligong.R.id.customer_service_tel, mDailerAction);

            Card paymentFailureCard = paymentFailureProvider.endConfig().build();
            mCardList.add(paymentFailureCard);

            if (Order.isMembershipCard(mDealSrc) || Order.isDrugOrderV2(mDealSrc)) {
                //健康卡, 药品订单
                Card payAgainCard = buildPayAgainCard();
                mCardList.add(payAgainCard);
            }

            if (Order.isVideoDiagnosis(mDealSrc)) {
                Card videoDiagnosisMyAppointmentCard = buildVideoDiagnosisMyAppointmentCard();
                mCardList.add(videoDiagnosisMyAppointmentCard);
            }
        }
    }


    private void handleActionEvent(PaymentSuccess successResult, int actionIndex) {
        // actionIndex comes from the listener that was clicked (0 or 1), and the list is the same
        // one the action cards were built from.
        Action action = successResult.getAction().get(actionIndex);

        if (action == null) {
            Logger.w("action is null");
        } else {
            // The action's deal source is parsed as an integer. Value 3 opens the scheduled
            // appointment detail and value 4 the current appointment detail when the type is "0".
            // In both cases type "1" opens a chat with the doctor. For example, deal_src "4" with
            // type "1" launches the chat.
            int src = Integer.parseInt(action.getDeal_src());
            String type = action.getType();

            if (3 == src) {
                if (TextUtils.equals(type, "0")) {
                    // An empty appointment id only logs a warning, so the click does nothing
                    // visible.
                    if (TextUtils.isEmpty(successResult.getAppointment_id())) {
                        Logger.w("appointment is null");
                    } else {
                        ScheduleAppointmentDetailActivity.start(this, successResult.getAppointment_id(), "");
                    }
                } else if (TextUtils.equals(type, "1")) {
                    ActivityType.launchChatActivity(this, 1, successResult.getDoctor_xbkp(), "");
                } else {
                    Logger.w(TAG, "Untreated type");
                }
            } else if (4 == src) {
                if (TextUtils.equals(type, "0")) {
                    if (TextUtils.isEmpty(successResult.getAppointment_id())) {
                        Logger.w("appointment is null");
                    } else {
                        gotoCurrentAppointmentDetailActivity(successResult);
                    }
                } else if (TextUtils.equals(type, "1")) {
                    ActivityType.launchChatActivity(this, 1, successResult.getDoctor_xbkp(), "");
                } else {
                    Logger.w(TAG, "Untreated type");
                }
            } else {
                Logger.w(TAG, "Untreated type");
            }

            // These flag checks run independently of the branch above, so a single click can start
            // more than one screen.
            if (action.isGotoMyMembershipCard()) {
                // 跳转到健康卡
                gotoMembershipCardActivity(action.getText());
            }

            if (action.isVideoDiagnosisMyAppointment()) {
                gotoVideoDiagnosisMyAppointmentActivity();
            }
        }
    }

    private Card buildPayAgainCard() {
        // This local Action only holds the button text and type for the provider. The ViewAction
        // field with the same name is reached through this.payAgainAction below and is what
        // handles the click.
        Action payAgainAction = new Action();
        payAgainAction.setText(getString(R.string.pay_again));
        payAgainAction.setTypePayAgain();

        Card payAgainCard = new Card.Builder(this)
                .withProvider(new PaymentResultSingleActionCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_success_single_action_card)

                .setAction(payAgainAction)
                .setDealSrc(mDealSrc)

                .addAction(com.huabei.ligong.R.id.single_btn, this.payAgainAction)
                .endConfig()
                .build();

        return payAgainCard;
    }

    private Card buildVideoDiagnosisMyAppointmentCard() {
        // As in buildPayAgainCard, the local Action describes the button while
        // this.videoDiagnosisMyAppointmentAction refers to the click handler field.
        Action videoDiagnosisMyAppointmentAction = new Action();
        videoDiagnosisMyAppointmentAction.setText(getString(com.huabei.ligong.R.string.summary_my_appointment_title));
        videoDiagnosisMyAppointmentAction.setTypeVideoDiagnosisMyAppointment();

        Card videoDiagnosisMyAppointmentCard = new Card.Builder(this)
                .withProvider(new PaymentResultSingleActionCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_payment_success_single_action_card)

                .setAction(videoDiagnosisMyAppointmentAction)
                .setDealSrc(mDealSrc)

                .addAction(com.huabei.ligong.R.id.single_btn, this.videoDiagnosisMyAppointmentAction)
                .endConfig()
                .build();

        return videoDiagnosisMyAppointmentCard;
    }




    private void handlePayAgainEvent() {
        // Closing this screen returns the user to whichever screen is below it in the back stack.
        finish();
    }

    private void gotoMembershipCardActivity(String title) {
        // The H5 item key is resolved to a runtime URL, and the page opens with the action text as
        // its title.
        String key = PatientUtil.getH5Item(this, "mymembershipcard");
        String url = SystemFunction.getRuntimeNavigationUrl(key);
        IntentUtils.gotoWebActivity(title, url);
    }

    private void gotoVideoDiagnosisMyAppointmentActivity() {
        // The appointment list is started before this screen finishes, so the list replaces the
        // result screen.
        VDAppointmentListActivity.start(this, true);
        finish();
    }



    @Override
    protected void backEvent() {
        // The title bar back button goes through the same logic as the hardware back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (Order.isDrugOrderV2(mDealSrc)) {
            postEventBus(CloseActivityEvent.generateCloseDrugOrderDetailV2ActivityEvent());
        } else if (Order.isVideoDiagnosis(mDealSrc)) {
            handleVideoDiagnosisBackEvent();
        } else if (Order.isRegistration(mDealSrc)) {
            handleRegistrationBackEvent();
        }

        finish();
    }


    private void handleVideoDiagnosisBackEvent() {
        // A successful video diagnosis payment returns to the main screen. Otherwise the
        // appointment list opens, and finish then runs both here and in onBackPressed.
        if (isPaymentSuccess) {
            MainActivity.start(this, false);
        } else {
            gotoVideoDiagnosisMyAppointmentActivity();
        }
    }

    private void handleRegistrationBackEvent() {
        // A failed or unknown registration result only finishes, leaving the previous screen in
        // place.
        if (isPaymentSuccess) {
            MainActivity.start(this, false);
        }
    }



    private boolean showOrderDesAndPhone() {
        // Only video diagnosis orders show the description and customer-service card.
        if (Order.isVideoDiagnosis(mDealSrc)) {
            return true;
        }
        return false;
    }

    private void gotoCurrentAppointmentDetailActivity(PaymentSuccess successResult) {
        // The "payment_successful" tag is passed as the entry source, and the last argument is
        // empty.
        CurrentAppointmentDetailActivity.start(this, "payment_successful",
                successResult.getAppointment_id(), "");
    }
}
