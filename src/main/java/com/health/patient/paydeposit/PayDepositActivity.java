/*
 * Shows a patient's inpatient deposit details as a list of cards, with a way to open deposit
 * records and to start a payment. The intent extras are read once after the content view is set,
 * and the presenter is created at the same point. Each onResume fetches again through the
 * presenter, which calls back into getPayDepositSuccess, getPayDepositFailure or showEmptyUI.
 * Before each rebuild, the adapter is cleared and the cards are rebuilt from the stored
 * PayDeposit. An event from the unified result page changes back navigation so that it returns to
 * the main page.
 */
package com.health.patient.paydeposit;

import android.app.Dialog;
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
import com.health.patient.IntentUtils;
import com.health.patient.util.UnifiedResultActivity;
import com.evtario.appbase.bean.Info;
import com.evtario.appbase.util.ViewUtil;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.R;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.MyDialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院押金缴纳界面.
 */
public class PayDepositActivity extends PatientBaseActivity implements PayDepositContract.PayDepositView {
    private static final String TAG = PayDepositActivity.class.getSimpleName();

    @BindView(com.health.im.R.id.pull_to_refresh_material_list_view)
    PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    @BindView(R.id.page_status_view)
    PageNullOrErrorView mPageNullOrErrorView;
    /**
     * Null until the first successful fetch; the record action and the dialog both read from it.
     */
    private PayDeposit mPayDeposit;

    private Dialog mHospitalizationInformationDialog;

    private PayDepositContract.PayDepositPresenter mPayDepositPresenter;

    private MaterialListView mListView;
    private String mPersonId;
    private String mHealthCardId;
    /**
     * Intent extras, forwarded unchanged to every fetch.
     */
    private String mInPatientNO;
    /**
     * Starts as the card_no extra; each successful fetch replaces it with the returned card_id,
     * and the pay action sends that value on.
     */
    private String mCardNo;
    private String mSerialNo;
    private int mShowType;
    private ViewAction mPatientInfoViewAction;
    private ViewAction mRecordViewAction;
    private ViewAction mPayViewAction;

    //是否是统一支付结果页返回
    private boolean mBackFromUnifiedResultActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.health.im.R.layout.activity_pay_deposit_info);
    }


    /**
     * This runs when setContentView is called inside onCreate, so the presenter exists before the
     * first onResume calls syncData.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        analysisBundleExtras();
        initTitle();
        initView();
        initData();
    }

    /**
     * Fetches on every resume, so the cards are refreshed after returning from the payment or
     * record pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        syncData();
    }


    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    /**
     * A non-empty serial number keeps the prompt that mentions the serial; a null or empty one
     * falls back to the generic prompt.
     */
    @Override
    public void showEmptyUI() {
        mPullToRefreshMaterialListView.setVisibility(View.GONE);
        mPageNullOrErrorView.setVisibility(View.VISIBLE);
        String emptyMsg = getString(com.huabei.ligong.R.string.empty_deposit_info_prompt_with_serial);
        if (TextUtils.isEmpty(mSerialNo)) {
            emptyMsg = getString(com.huabei.ligong.R.string.empty_deposit_info_prompt);
        }
        PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, emptyMsg);
    }

    /**
     * The adapter is cleared first because each resume fetches again; without clearing, every
     * refresh would append a duplicate set of cards.
     */
    @Override
    public void getPayDepositSuccess(PayDeposit payDeposit) {
        this.mPayDeposit = payDeposit;
        mCardNo = mPayDeposit.getCard_id();
        PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshMaterialListView);
        mListView.getAdapter().clearAll();
        buildPayDepositCards();
    }

    @Override
    public void getPayDepositFailure(String error) {
        ToastUtil.getInstance(this).makeText(error);
        // Guards the views, which are bound through annotations, before switching to the error
        // page that shows the same message as the toast.
        if (mPullToRefreshMaterialListView != null && mPageNullOrErrorView != null) {
            mPullToRefreshMaterialListView.setVisibility(View.GONE);
            mPageNullOrErrorView.setVisibility(View.VISIBLE);
            PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, error);
        }
    }

    /**
     * 解析外部数据.
     */
    private void analysisBundleExtras() {
        // With no extras the activity finishes, but onContentChanged still goes on to initView and
        // initData, leaving every request field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.w(TAG, "bundle is null");
            finish();
        } else {
            mPersonId = bundle.getString("person_id");
            mHealthCardId = bundle.getString("health_card_id");
            mInPatientNO = bundle.getString("in_patient_no");
            mCardNo = bundle.getString("card_no");
            mSerialNo = bundle.getString("serial_no");
            mShowType = bundle.getInt("show_type");
        }

    }

    /**
     * 初始化标题.
     */
    private void initTitle() {
        decodeSystemTitle(getString(com.huabei.ligong.R.string.deposit_record_title), backClickListener);
    }


    private void initView() {
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
        mPatientInfoViewAction = new ViewAction(this);
        mPatientInfoViewAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                showHospitalizationInformationDialog();
            }
        });
        mRecordViewAction = new ViewAction(this);
        mRecordViewAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                // Sends the HIS patient id from the last successful result, along with two empty
                // strings and "2".
                IntentUtils.gotoPayDepositRecordActivity(PayDepositActivity.this, mPayDeposit.getPatientIdFromHIS(), mInPatientNO, "", "", "2");
            }
        });
        mPayViewAction = new ViewAction(this);
        mPayViewAction.setListener(new OnActionClickListener() {
            @Override
            public void onActionClicked(View view, Card card) {
                IntentUtils.gotoPayDepositAmountActivity(PayDepositActivity.this, mCardNo);
            }
        });
    }

    private void initData() {
        mPayDepositPresenter = new PayDepositPresenterImpl(this, this);
    }

    private void syncData() {
        mPayDepositPresenter.getPayDeposit(mPersonId, mHealthCardId, mInPatientNO, mSerialNo, mCardNo, mShowType);
    }

    /**
     * 根据数据构建Card数据
     */
    private void buildPayDepositCards() {
        // For flag "1", the cards are added in this order: the header (only if name is non-empty),
        // one card per array entry, the prompt (only if desc is non-empty), then the bottom card,
        // which is always added.
        String flag = mPayDeposit.getFlag();
        if (TextUtils.equals("1", flag)) {
            if (!TextUtils.isEmpty(mPayDeposit.getName())) {
                mListView.getAdapter().add(buildPayDepositHeader(), false);
            }
            if (mPayDeposit.getArray() != null && !mPayDeposit.getArray().isEmpty()) {
                for (PayDepositInfo info : mPayDeposit.getArray()) {
                    String title = info.getTitle();
                    List<Info> infos = new ArrayList<>();
                    Info ifo;
                    List<String> content = info.getContent();
                    for (String item : content) {
                        // Empty lines and lines without a colon are skipped, so they produce no
                        // row.
                        if (!TextUtils.isEmpty(item) && item.contains(":")) {
                            ifo = new Info();
                            // Quotes and braces are stripped, then the line is split at the first
                            // colon only. For example, {"Amount":"10:30"} becomes Amount:10:30,
                            // giving the key Amount and the value 10:30.
                            String[] arrays = item.replaceAll("\"", "").replaceAll("\\{", "").replaceAll("\\}", "").split(":", 2);
                            ifo.setKey(arrays[0]);
                            ifo.setValue(arrays[1]);
                            infos.add(ifo);
                        }
                    }
                    mListView.getAdapter().add(buildPayDepositInfoCard(title, infos), false);
                }

            }
            if (!TextUtils.isEmpty(mPayDeposit.getDesc())) {
                mListView.getAdapter().add(buildPayDepositPrompt());
            }

            mListView.getAdapter().add(buildPayDepositBottom(mPayDeposit.hidePayButton()), false);
        }
        if (TextUtils.equals("3", flag) || TextUtils.equals("2", flag)) {
            showEmptyUI();
        }
    }

    /**
     * 押金头部Card:添加点击事件.
     *
     * @return Card
     */
    private Card buildPayDepositHeader() {
        // The info view on the header opens the hospitalization dialog built from personInfo.
        return new Card.Builder(this)
                .setTag("PAY_DEPOSIT_HEADER_CARD")
                .withProvider(new PayDepositHeaderCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_pay_deposit_header_card)
                .setName(mPayDeposit.getName())
                .setPersonInfo(mPayDeposit.getPersonInfo())
                .addAction(R.id.info, mPatientInfoViewAction)
                .endConfig()
                .build();
    }

    /**
     * 押金提示Card
     *
     * @return Card
     */
    private Card buildPayDepositPrompt() {
        return new Card.Builder(this)
                .setTag("PAY_DEPOSIT_PROMPT_CARD")
                .withProvider(new PayDepositPromptCardProvider())
                .setLayout(com.huabei.ligong.R.layout.activity_pay_deposit_prompt_card)
                .setPrompt(mPayDeposit.getDesc())
                .endConfig()
                .build();
    }

    /**
     * 押金缴纳Card:添加点击事件.
     *
     * @return Card
     */
    private Card buildPayDepositBottom(boolean hidePayBtn) {
        // The hide flag is handed to the provider, which applies it when the card renders.
        return new Card.Builder(this)
                .setTag("PAY_DEPOSIT_BOTTOM_CARD")
                .withProvider(new PayDepositBottomCardProvider())
                .hidePayButton(hidePayBtn)
                .setLayout(com.huabei.ligong.R.layout.activity_pay_deposit_bottom_card)
                .addAction(com.huabei.ligong.R.id.record, mRecordViewAction)
                .addAction(com.huabei.ligong.R.id.pay, mPayViewAction)
                .endConfig()
                .build();
    }

    /**
     * 住院信息弹出框.
     */
    private void showHospitalizationInformationDialog() {
        // Shows nothing when personInfo is null; the header card that opens this dialog is added
        // whenever name is not empty, even when personInfo is null.
        if (mPayDeposit.getPersonInfo() == null) {
            return;
        }
        // The dialog is kept in a field so the button's click handler can dismiss it.
        mHospitalizationInformationDialog = MyDialogFactory.getDialogFactory()
                .showCommonDialog(this,
                        ViewUtil.createMappingListView(this,
                                mPayDeposit.getPersonInfo().getTitle(),
                                "", mPayDeposit.getPersonInfo().getContent(),
                                ViewUtil.ItemAlignmentType.ALIGNMENT_BOTH_SIDES),
                        null,
                        getString(com.huabei.ligong.R.string.dialog_button), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mHospitalizationInformationDialog.dismiss();
                            }
                        }, 0, 0);
    }

    /**
     * 就诊信息Card
     *
     * @param title 标题
     * @param infos 具体内容
     * @return Card
     */

    private Card buildPayDepositInfoCard(String title, List<Info> infos) {
        // The card is built with an empty adapter, and then that adapter is given the rows.
        Card card = initPayDepositInfoCard(title);
        setPayDepositInfoCard((ListCardProvider) card.getProvider(), infos);
        return card;
    }

    /**
     * 就诊信息Card Adapter
     *
     * @param title 标题
     * @return Card
     */

    private Card initPayDepositInfoCard(String title) {
        // Each info card gets its own adapter, so the rows of different cards stay separate.
        PayDepositAdapter adapter = new PayDepositAdapter(this);
        ListCardProvider listCardProvider = new Card.Builder(this)
                .withProvider(new ListCardProvider())
                .setLayout(com.huabei.ligong.R.layout.card_pay_deposit_item)
                .setTitle(title)
                .setTitleResourceColor(com.health.im.R.color.index_bar_color)
                .setAdapter(adapter);
        return listCardProvider.endConfig().build();
    }

    /**
     * 为就诊信息Card的Adapter设置数据.
     *
     * @param listCardProvider 当前对象
     * @param data             key:value
     */
    private void setPayDepositInfoCard(@NonNull ListCardProvider listCardProvider, @NonNull List<Info> data) {
        ((PayDepositAdapter) listCardProvider.getAdapter()).alertData(data);
    }

    /**
     * Only the result page's event is consumed here, where it switches back navigation; every
     * other event goes to the base class.
     */
    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof BackFromUnifiedResultActivityEvent) {
            mBackFromUnifiedResultActivity = true;
        } else {
            super.onEventMainThread(event);
        }
    }

    /**
     * The title bar's back button goes through onBackPressed, so it follows the same rule as the
     * system back key.
     */
    @Override
    protected void backEvent() {
        onBackPressed();
    }

    /**
     * Once the unified result event has arrived, back goes to the main page rather than to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        if (mBackFromUnifiedResultActivity) {
            // 返回到首页
            UnifiedResultActivity.back2MainActivity(this);
        } else {
            super.onBackPressed();
        }
    }
}
