/*
 * Shows a patient's consultation confirmation bill as a single card and drives payment from it. On
 * creation it obtains a ConfirmationProvider from a retained fragment, reads the order, doctor and
 * consult type extras, and asks ConfirmationBillPresenterImpl for the bill. The JSON reply is
 * parsed into a ConfirmationBill and rendered as one card. The card's payment action opens
 * PaymentChannelsActivity with a bundle of order data. The chosen voucher comes back through
 * onActivityResult and goes to DalraRaClient, whose callbacks lead to the Ping++ SDK, a zero-cost
 * result screen, or error dialogs. DalraRaClient's pay listener also reports through onPaySuccess
 * and onPayFailure.
 */
package com.health.patient.confirmationbill.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.R;
import com.health.patient.IntentUtils;
import com.health.patient.confirmationbill.model.ChannelList;
import com.health.patient.confirmationbill.model.ConfirmationBill;
import com.health.patient.confirmationbill.model.ConfirmationProvider;
import com.health.patient.confirmationbill.presenter.ConfirmationBillPresenter;
import com.health.patient.confirmationbill.presenter.ConfirmationBillPresenterImpl;
import com.health.patient.paymentchannels.model.PaymentVoucherModel;
import com.health.patient.paymentchannels.view.PaymentChannelsActivity;
import com.health.patient.paymentchannels.view.PaymentChannelsView;
import com.health.patient.tabsummary.VersionHelper;
import com.health.patient.util.UnifiedResultActivity;
import com.multi_image_selector.ImagePickerSelection;
import com.seldavio.utils.JSonUtils;
import com.pingplusplus.android.PaymentActivity;
import com.dalrara.DalraRaClient;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationBillActivity extends PatientBaseActivity implements ConfirmationBillView
        , PaymentChannelsView, DalraRaClient.Listener
{
    private static final String TAG = ConfirmationBillActivity.class.getSimpleName();
    @BindView(R.id.pull_to_refresh_material_list_view)
    PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    private MaterialListView mListView;
    private List<Card> mCardList;
    private ConfirmationBillPresenter mPresenter;
    private ConfirmationBill mModel;
    private String doctor_guid;
    private String orderId;
    private String consult_type;
    /**
     * Channel type returned with the voucher on request code 1; it is used to label the result
     * screen after payment.
     */
    private String selectedChannelType;
    /**
     * Shared with RetainFragment so that its data, such as picture paths and the video-bill flag,
     * outlives configuration changes. It is set in onCreate before setContentView.
     */
    private ConfirmationProvider mConfirmationProvider = null;
    private ViewAction mAction;
    private Dialog mPaymengPromptDialog;
    private Dialog mChargeInvalidDialog;
    private Dialog mwWXInvalidDialog = null;
    private DalraRaClient mDalraRa;
    /**
     * True when the launching intent gave an empty order id; only then may DalraRaClient's
     * updateOrderId replace orderId.
     */
    private boolean updateOrderid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The retained fragment is looked up by its tag first, so after recreation the same
        // provider is reused instead of a new one being built.
        Fragment imsgFragment = getSupportFragmentManager().findFragmentByTag("TAG");

        if(imsgFragment != null && imsgFragment instanceof RetainFragment )
        {
            RetainFragment consultationFragment = (RetainFragment)imsgFragment;
            mConfirmationProvider = consultationFragment.getProvider();
        }
        else
        {
            RetainFragment consultationFragment = new RetainFragment();
            consultationFragment.initActivity(this);
            mConfirmationProvider = consultationFragment.getProvider();
            // commit() is asynchronous, but the provider is already held in the field, so the
            // steps that follow don't depend on the fragment being attached.
            getSupportFragmentManager().beginTransaction().add(consultationFragment, "TAG").commit();
        }

        // setContentView triggers onContentChanged, which reads the extras and starts the bill
        // request. The provider must already be set at this point, because analysisBundle may call
        // setVideoBill on it.
        setContentView(com.huabei.ligong.R.layout.activity_confirmation_bill);

        mDalraRa = new DalraRaClient(this);
        // Registered here and removed in onDestroy, which ties onPaySuccess and onPayFailure to
        // this activity's lifetime.
        mDalraRa.registerPayListener(this);
    }

    @Override
    public void onContentChanged()
    {
        super.onContentChanged();
        // Order matters here. The extras are read before the presenter is created and before sync
        // sends them. initView and initData prepare the list view, the card list and the action
        // before any reply can reach loadCards.
        analysisBundle();
        initTitle();
        initView();
        initData();
        mPresenter = new ConfirmationBillPresenterImpl(this, this);
        sync();
    }

    private void sync()
    {
        // The net-hospital version also sends consult_type; other versions use the two-argument
        // request.
        if (VersionHelper.isNetHosVersion())
        {
            mPresenter.getConfirmationBill(orderId, doctor_guid, consult_type);
        }
        else
        {
            mPresenter.getConfirmationBill(orderId, doctor_guid);
        }
    }


    /**
     * Hands a payment voucher to DalraRaClient and maps each of its callbacks to a screen. Zero
     * cost goes straight to the result screen. A charge string opens the Ping++ PaymentActivity
     * with request code 2. Invalid charges and errors raise dialogs.
     */
    private void backFromOrderChange(final PaymentVoucherModel model)
    {
        mDalraRa.pay(model, new DalraRaClient.CallbackInterface()
        {
            @Override
            public void finishPayment4ZeroCost()
            {
                // The result screen gets the order id from the voucher itself rather than from the
                // field, together with the zero channel type.
                UnifiedResultActivity.start(ConfirmationBillActivity.this, model.getOrderId(),
                        UnifiedResultActivity.getDealSrcByConsultType(consult_type),
                        UnifiedResultActivity.getChannelTypeByChannelId(UnifiedResultActivity.ZERO_CHANNEL_TYPE), "");
                finish();
            }

            @Override
            public void updateOrderId(String orderId)
            {
                if (updateOrderid)
                {
                    ConfirmationBillActivity.this.orderId = orderId;
                }
                // This log line runs whether or not orderId was replaced, so it shows the
                // voucher's own charge and order id.
                Logger.d(TAG, "charge: " + model.getCharge() +
                        ", order_id: " + model.getOrderId());
            }

            @Override
            public void showInvalidateCharge()
            {
                showChargeInvalidDialog();
            }

            @Override
            public void goSdkPay(String charge)
            {
                Intent intent = new Intent(ConfirmationBillActivity.this, PaymentActivity.class);
                // The charge string is passed under this extra key. The SDK's reply comes back in
                // onActivityResult as request code 2.
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                startActivityForResult(intent, 2);
            }

            @Override
            public void showError()
            {
                showPaymengPrompt();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any non-OK result is only logged, including a cancelled channel choice or a cancelled
        // Ping++ screen, and super is not called.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 1:
                    // Request code 1 returns the chosen voucher under "charge", plus the channel
                    // type. The channel type is stored so that a later success screen can name the
                    // channel.
                    PaymentVoucherModel model = (PaymentVoucherModel) data.getExtras().getSerializable("charge");
                    selectedChannelType = data.getExtras().getString("CommonConstantDef_channel_type");
                    backFromOrderChange(model);
                    return;
                case 2:  //ping++ 回跳
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                    Logger.d(TAG, "PING++ paymentByOrderId message: result: " + result + ", errorMsg: " + errorMsg
                            + ", extraMsg: " + extraMsg);
                    // A pay_result of "success" opens the result screen for the current orderId
                    // and closes this screen. "invalid" shows the dialog built from
                    // wx_app_not_installed_prompt. Any other value shows the retry prompt.
                    if (TextUtils.equals("success", result))
                    {
                        UnifiedResultActivity.start(this, orderId,
                                UnifiedResultActivity.getDealSrcByConsultType(consult_type),
                                UnifiedResultActivity.getChannelTypeByChannelId(selectedChannelType), "");
                        finish();
                    }
                    else if (TextUtils.equals("invalid", result))
                    {
                        showWXInvalidDialog();
                    }
                    else
                    {
                        showPaymengPrompt();
                    }
                    return;
                case 20001:
                    // For an image picker result, the selected paths are copied into the provider
                    // and the shared selection is then discarded. Unlike cases 1 and 2, this
                    // result still reaches super.
                    mConfirmationProvider.setPictPaths(ImagePickerSelection.getInstance().getList());
                    ImagePickerSelection.getInstance().discard();
                    break;
            }
            // Reached for request code 20001 and for any unlisted code; cases 1 and 2 return
            // before this line.
            super.onActivityResult(requestCode, resultCode, data);
        }
        else
        {
            Logger.d(TAG, "resultCode="+resultCode);
        }
    }

    @Override
    public void showProgress()
    {
        showLoadingView();
    }

    @Override
    public void hideProgress()
    {
        dismissLoadingView();
        // The null check lets this run even when the list view field has not been bound.
        if (mPullToRefreshMaterialListView != null)
        {
            mPullToRefreshMaterialListView.onRefreshComplete();
        }
    }

    @Override
    public void refreshPaymentChannelsSuccess(String result)
    {
        Logger.d(TAG, "result: " + result);
        // Expects a JSON body whose "data" object parses to a PaymentVoucherModel. A body without
        // "data" is ignored without a log line. An unparsable "data" is logged and dropped. In
        // both cases no payment starts.
        JSONObject dataObj = JSONObject.parseObject(result);
        JSONObject dataItem = dataObj.getJSONObject("data");
        if (dataItem != null)
        {
            PaymentVoucherModel mModel = JSonUtils.parseObjectWithoutException(dataItem.toJSONString(), PaymentVoucherModel.class);
            if (mModel == null)
            {
                Logger.e(TAG, "refreshMyInfo, invalid doctor model, result = " + result);
                return;
            }
            backFromOrderChange(mModel);
        }
    }

    @Override
    public void refreshPaymentChannelsFailure(String error)
    {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void refreshConfirmationBillSuccess(String result)
    {
        // Same parsing as refreshPaymentChannelsSuccess. Only a successfully parsed
        // ConfirmationBill replaces mModel and rebuilds the card. For example, a body whose "data"
        // parses renders one card, while a body with no "data" leaves the current list untouched.
        JSONObject dataObj = JSONObject.parseObject(result);
        JSONObject dataItem = dataObj.getJSONObject("data");
        if (dataItem != null)
        {
            mModel = JSonUtils.parseObjectWithoutException(dataItem.toJSONString(), ConfirmationBill.class);
            if (mModel == null)
            {
                Logger.e(TAG, "refreshMyInfo, invalid doctor model, result = " + result);
                return;
            }
            loadCards();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with registerPayListener in onCreate.
        mDalraRa.removePayListener(this);
    }

    @Override
    public void refreshConfirmationBillFailure(String error)
    {
        // The presenter has already called hideProgress before this, so the refresh is ended a
        // second time here, without a null check.
        mPullToRefreshMaterialListView.onRefreshComplete();
        ToastUtil.getInstance(this).makeText(error);
    }

    private void analysisBundle()
    {
        // Reads the launch extras into fields. With no bundle, orderId, doctor_guid and
        // consult_type all stay null, and sync still runs afterwards.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
        {
            Logger.e(TAG, "bundle is null");
        }
        else
        {
            orderId = bundle.getString("ConfirmationBillActivity:orderId");

            // An empty order id sets the flag that lets DalraRaClient's updateOrderId supply the
            // id later.
            if (orderId.isEmpty())
            {
                updateOrderid = true;
            }

            doctor_guid = bundle.getString("ConfirmationBillActivity:doctor_guid");
            // consult_type defaults to "1" when the extra is absent. The value "4" marks the
            // shared provider as a video bill.
            consult_type = bundle.getString("ConfirmationBillActivity:consult_type", "1");
            if (consult_type.equals("4") && mConfirmationProvider != null)
            {
                mConfirmationProvider.setVideoBill();
            }
        }
    }

    /**
     * Built on first use and reused afterwards. Cancel dismisses, opens the order list and closes
     * this screen. Retry only dismisses, leaving the user on the bill to press pay again.
     */
    public void showPaymengPrompt()
    {
        if (mPaymengPromptDialog == null)
        {
            mPaymengPromptDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this,
                    getString(R.string.prompt), getString(com.huabei.ligong.R.string.dailog_payment_msg),
                    getString(com.huabei.ligong.R.string.common_cancel), getString(com.huabei.ligong.R.string.dailog_btn_retry),
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // 取消
                            mPaymengPromptDialog.dismiss();
                            IntentUtils.gotoMyOrderActivity(ConfirmationBillActivity.this);
                            finish();
                        }
                    },
                    new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // 重试
                            mPaymengPromptDialog.dismiss();
                        }
                    },
                    0, R.color.primary);
        }
        mPaymengPromptDialog.show();
    }

    private void showWXInvalidDialog()
    {
        // Built on first use; later calls re-show the cached dialog with show(). Its single button
        // dismisses, opens the order list and closes this screen.
        if (mwWXInvalidDialog == null)
        {
            String title = getString(com.seldafen.R.string.common_dialog_title);
            String message = getString(com.huabei.ligong.R.string.wx_app_not_installed_prompt);
            String btnStr = getString(com.garbenor.library.R.string.dialog_i_know);
            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mwWXInvalidDialog.dismiss();
                    IntentUtils.gotoMyOrderActivity(ConfirmationBillActivity.this);
                    finish();
                }
            };


            mwWXInvalidDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this,
                    title, message, btnStr, "", clickListener, null);
        }
        else
        {
            mwWXInvalidDialog.show();
        }
    }

    private void showChargeInvalidDialog()
    {
        // Same caching as showWXInvalidDialog, but its button only dismisses, so the user stays on
        // the bill.
        if (mChargeInvalidDialog == null)
        {
            String title = getString(com.seldafen.R.string.common_dialog_title);
            String message = getString(com.huabei.ligong.R.string.dailog_chager_invalid_msg);
            String btnStr = getString(com.huabei.ligong.R.string.dailog_chager_invalid_btn);
            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mChargeInvalidDialog.dismiss();
                }
            };
            mChargeInvalidDialog = MyDialogFactory.getDialogFactory().showCommonDialog(this,
                    title, message, btnStr, "", clickListener, null);
        }
        else
        {
            mChargeInvalidDialog.show();
        }
    }

    private void initTitle()
    {
        decodeSystemTitle(com.huabei.ligong.R.string.confirmation_bill_title, backClickListener);
    }

    private void initView()
    {
        // The pull-to-refresh wrapper holds the MaterialListView that the cards are added to.
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
    }

    private void initData()
    {
        mCardList = new ArrayList<>();
        mAction = new ViewAction(this);
        // A single action serves the card's payment button. It reads the bill and the contact
        // details from the card's provider, which is mConfirmationProvider.
        mAction.setListener(new OnActionClickListener()
        {
            @Override
            public void onActionClicked(View view, Card card)
            {
                ConfirmationProvider provider = (ConfirmationProvider) card.getProvider();
                ConfirmationBill mConfirmationBill = provider.getConfirmationBill();
                if (mConfirmationBill != null)
                {
                    String phone = provider.getPhone();
                    // A missing phone on the provider blocks payment with a toast, and nothing is
                    // opened.
                    if (TextUtils.isEmpty(phone))
                    {
                        ToastUtil.getInstance(ConfirmationBillActivity.this).makeText(com.huabei.ligong.R.string.confirmation_bill_hit_phone);
                    }
                    else
                    {
                        String telephone = provider.getPatientMobile();
                        String description = provider.getSymptomDescription();
                        Bundle bd = new Bundle();
                        bd.putString("PaymentChannelsActivity:doctor_guid", doctor_guid);
                        bd.putString("PaymentChannelsActivity:description", description);
                        bd.putString("PaymentChannelsActivity:telephone", telephone);
                        bd.putString("PaymentChannelsActivity:order_id", orderId);
                        // consult_type is passed under this activity's own key prefix, unlike the
                        // other values. The picture paths come from the retained provider, so
                        // images picked before a rotation are still included.
                        bd.putString("ConfirmationBillActivity:consult_type", consult_type);
                        bd.putStringArrayList("PaymentChannelsActivity:picture_list",
                                mConfirmationProvider.getPictPaths());

                        //选择支付方式
                        ArrayList<ChannelList> list = new ArrayList<>();
                        // Copying into an ArrayList gives putSerializable a Serializable
                        // container, whatever List type getChannel_list returns.
                        list.addAll(mConfirmationBill.getChannel_list());
                        bd.putSerializable("PaymentChannelsActivity:channel_list", list);
                        // This activity is passed twice, as the context and as the
                        // PaymentChannelsView.
                        PaymentChannelsActivity.showPayChannelList(ConfirmationBillActivity.this, ConfirmationBillActivity.this, bd);
                    }
                }
            }
        });
    }

    private void loadCards()
    {
        // Both the adapter and mCardList are cleared first, so a repeated reply replaces the card
        // instead of adding a second one.
        mListView.getAdapter().clearAll();
        mCardList.clear();
        buildCards();
        mListView.getAdapter().addAll(mCardList);
    }

    //网络医院版本使用单独的卡片布局
    private int getCardLayout()
    {
        if (VersionHelper.isNetHosVersion())
            return com.huabei.ligong.R.layout.activity_confirmation_bill_card_net_hos;
        else
            return com.huabei.ligong.R.layout.activity_confirmation_bill_card;
    }

    private void buildCards()
    {
        // With no parsed bill the list stays empty. Otherwise exactly one card is built, sharing
        // mConfirmationProvider and with the payment button bound to mAction.
        if (mModel != null)
        {
            Card card = new Card.Builder(this)
                    .setTag("CONFIRMATION_BILL")
                    .withProvider(mConfirmationProvider)
                    .setLayout(getCardLayout())
                    .setConfirmationBill(mModel)
                    .addAction(R.id.payment, mAction)
                    .endConfig()
                    .build();
            mCardList.add(card);
        }
    }

    @Override
    public void onPaySuccess()
    {
        //转到统一结果
        UnifiedResultActivity.start(this, orderId, UnifiedResultActivity.getDealSrcByConsultType(consult_type)
            , UnifiedResultActivity.getChannelTypeByChannelId(selectedChannelType), "");
        // Called through DalraRaClient's pay listener. Like the Ping++ success path, it opens the
        // result screen for orderId with the stored channel type and then closes this screen.
        finish();
    }

    @Override
    public void onPayFailure()
    {
        // Failure reuses the same retry prompt as a failed Ping++ payment.
        showPaymengPrompt();
    }
}
