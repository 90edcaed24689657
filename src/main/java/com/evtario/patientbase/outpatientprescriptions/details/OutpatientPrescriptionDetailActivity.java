/*
 * Shows one outpatient prescription's details as a list of cards plus an action area.
 * setContentView in onCreate triggers onContentChanged, which reads the prescription id, finds the
 * views, creates the presenter with this activity as its View, and requests the detail. A
 * successful result appends patient, prescription and remark cards, then places the actions by
 * count: one or two go to a fixed bottom bar, and three or more go to a grid card in the list.
 * Clicks from either place end in handleAction, which reports a timing statistic and opens the
 * action's URL in a web view.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ExpandableGridCardProvider;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.details.model.Action;
import com.evtario.patientbase.outpatientprescriptions.details.model.ActionEvent;
import com.evtario.patientbase.outpatientprescriptions.details.model.ActionGridViewAdapter;
import com.evtario.patientbase.outpatientprescriptions.details.model.Drug;
import com.evtario.patientbase.outpatientprescriptions.details.model.Parameters;
import com.evtario.patientbase.outpatientprescriptions.details.model.Prescription;
import com.evtario.patientbase.outpatientprescriptions.details.model.PrescriptionDetail;
import com.evtario.patientbase.outpatientprescriptions.details.model.Remarks;
import com.evtario.patientbase.outpatientprescriptions.list.model.NullPageInfo;
import com.evtario.patientbase.outpatientprescriptions.list.model.Status;
import com.evtario.statistics.StatisticsUtils;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊处方单详情界面
 */
public class OutpatientPrescriptionDetailActivity extends
        PatientBaseActivity implements OutpatientPrescriptionDetailContract.View {

    private static String TAG = OutpatientPrescriptionDetailActivity.class
            .getSimpleName();

    private PageNullOrErrorView mPageNullOrErrorView;

    private PullToRefreshMaterialListView mPullToRefreshMaterialListView;

    private MaterialListView mListView;

    private OutpatientPrescriptionDetailContract.Presenter mPresenter;

    /**
     * Start time handed over with each reported action. It is reset in onResume and after every
     * reported action, so each report starts from the later of those two moments.
     */
    private long mLastClickTime;

    /**
     * Prescription id from the "id" extra. It stays null when the intent has no extras and is
     * passed to the presenter as is.
     */
    private String mDetailId;

    /**
     * Tag set on the remark card built by initRemarkCard; the action grid card uses
     * CARD_TAG_ACTION.
     */
    private static final int CARD_TAG_REMARK = 1;

    private static final int CARD_TAG_ACTION = 2;


    /**
     * It is made visible and given a fixed height only for one or two actions; otherwise it is set
     * GONE and the grid card takes over.
     */
    private RecyclerView mActionListView; //first display, only two actions

    private static final int LIST_DISPLAY_MAX_SIZE = 3;

    /**
     * get Intent extra
     */
    private void parseIntent() {
        // getExtras returns null for an intent without extras, hence the check.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            mDetailId = bd.getString("id");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setting the content view calls onContentChanged, where the rest of the setup runs once
        // the views exist.
        setContentView(R.layout.activity_outpatient_prescription_detail);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Order matters here. The id must be parsed before syncData sends it, the views must be
        // found before a result can add cards, and initData must create mPresenter before syncData
        // calls it.
        parseIntent();
        initTitle();
        initView();
        initData();

        syncData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timing window each time the screen returns to the foreground.
        mLastClickTime = System.currentTimeMillis();
    }

    private void initView() {
        mPageNullOrErrorView = (PageNullOrErrorView) findById(R.id.page_status_view);
        mPullToRefreshMaterialListView = (PullToRefreshMaterialListView) findById(R.id.pull_to_refresh_material_list_view);
        // Cards are added to the adapter of this inner list, not to the pull-to-refresh wrapper.
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();

        mActionListView = (RecyclerView) findById(R.id.actions);
    }

    private void initTitle() {
        decodeSystemTitle(R.string.outpatient_prescription_list_detail, backClickListener);
    }

    private void initData() {
        mPresenter = new OutpatientPrescriptionDetailPresenter(this, this);
    }


    /**
     * 请求门诊处方单详情数据
     */
    private void syncData(boolean showProgress) {
        // Forwards only the progress flag and the id; no result is returned here.
        mPresenter.getOutpatientPrescriptionDetail(showProgress, mDetailId);
    }

    private void mockData() {
        //patient
        PrescriptionDetail prescriptionDetail = new PrescriptionDetail();

        List<KeyValue> keyValues = new ArrayList<>();
        KeyValue patientKv1 = new KeyValue();
        patientKv1.setKey("就诊人");
        patientKv1.setValue("患者甲 男 42岁dsfffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
        keyValues.add(patientKv1);

        KeyValue patientKv2 = new KeyValue();
        patientKv2.setKey("卡号");
        patientKv2.setValue("123456789");
        keyValues.add(patientKv2);
        prescriptionDetail.setPatient(keyValues);

        Prescription prescription = new Prescription();
        prescription.setTitle("处方信息");
        prescription.setId("11111111111");

        List<Drug> drugs = new ArrayList<>();
        Drug drug1 = new Drug();
        drug1.setDrugs("啊笨达锡片222222");
        drug1.setConsumption("200mg * 一盒 *3");
        drug1.setSpecifications("每日一次每次一片");
        drugs.add(drug1);

        Drug drug2 = new Drug();
        drug2.setDrugs("啊笨达锡片22222222222222222222222dsffffffffffffffffffffffffffff222222222");
        drug2.setConsumption("200mg * 一盒 *3");
        drug2.setSpecifications("每日一次每次一片");
        drugs.add(drug2);

        prescription.setList(drugs);

        prescriptionDetail.setPrescription(prescription);

        Remarks remarks = new Remarks();
        remarks.setTitle("备注");
        remarks.setContext("具体的送药上门时间,示例药业稍后会与您电话联系");
        remarks.setTelTip("示例药业/示例医药客服电话: ");
        remarks.setTelNumber("13800000000");

        prescriptionDetail.setRemarks(remarks);

        Status status = new Status();
        status.setText("待缴费");
        prescriptionDetail.setState(status);

        List<Action> actions = new ArrayList<>();
        Action action = new Action();
        action.setActionType("weblink");
        action.setTitle("联系客户");
        Parameters parameters = new Parameters();
        parameters.setUrl("http://www.demo.example");
        action.setParameters(parameters);

        actions.add(action);

        Action action1 = new Action();
        action1.setActionType("weblink");
        action1.setTitle("确认购买");
        Parameters parameters1 = new Parameters();
        parameters1.setUrl("http://www.baidu.com");
        action1.setParameters(parameters1);

        actions.add(action1);

        Action action2 = new Action();
        action2.setActionType("weblink");
        action2.setTitle("确认购买");
        Parameters parameters2 = new Parameters();
        parameters2.setUrl("http://www.baidu.com");
        action2.setParameters(parameters2);

        actions.add(action2);

        Action action3 = new Action();
        action3.setActionType("weblink");
        action3.setTitle("确认购买");
        Parameters parameters3 = new Parameters();
        parameters3.setUrl("http://www.baidu.com");
        action3.setParameters(parameters3);

        actions.add(action3);

        Action action4 = new Action();
        action4.setActionType("weblink");
        action4.setTitle("确认购买");
        Parameters parameters4 = new Parameters();
        parameters4.setUrl("www.baidu.com");
        action4.setParameters(parameters4);

        actions.add(action4);

        prescriptionDetail.setActions(actions);

        onOutpatientPrescriptionDetailSuccess(prescriptionDetail);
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
    public void onOutpatientPrescriptionDetailSuccess(PrescriptionDetail result) {
        // Each section is added only when present, in the order patient, prescription, remark,
        // then any action grid. Cards are appended, so every call adds to what the list already
        // holds.
        if (result.getPatient() != null && !result.getPatient().isEmpty()) {
            mListView.getAdapter().add(buildPatientCard(result.getPatient()));
        }

        if (result.getPrescription() != null) {
            mListView.getAdapter().add(buildPrescriptionCard(result.getPrescription()));
        }

        if (result.getRemarks() != null) {
            mListView.getAdapter().add(initRemarkCard(result.getRemarks()));
        }

        if (null != result.getActions() && !result.getActions().isEmpty()) {
            mActionListView.setVisibility(View.VISIBLE);
            //dynamic change action layout listview height

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mActionListView.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;

            int actionMaxHeight = (int) (55 * density + 0.5f);
            // One or two actions fit the two-button bar; three or more skip this branch and go to
            // the grid card.
            if (result.getActions().size() <= 2) {
                // Converts 40dp to pixels, with +0.5f rounding to the nearest pixel. At density
                // 1.33, 40 × 1.33 = 53.2, plus 0.5 is 53.7, which is cast to 53.
                int actionMiniHeight = (int) (40 * density + 0.5f);
                params.height = actionMiniHeight;
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                mActionListView.setLayoutManager(layoutManager);
                // The adapter also receives the prescription state, so the bar can show its status
                // text beside the buttons.
                ActionStyle2Adapter actionAdapter = new ActionStyle2Adapter(this,
                        result.getState(), result.getActions());
                mActionListView.setAdapter(actionAdapter);
                params.addRule(12); //对齐父布局底部
                // Reassigning the params applies the new height and bottom rule to the view.
                mActionListView.setLayoutParams(params);

            } else {

                // Undoes the VISIBLE set just above, since these actions go into a grid card at
                // the end of the list instead.
                mActionListView.setVisibility(View.GONE);
                Card actionCard = buildActionCard(result.getActions());
                mListView.getAdapter().add(actionCard);
            }
        } else {
            // With no actions the bar is hidden entirely.
            mActionListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOutpatientPrescriptionDetailFailure(String msg) {
        // A failure only shows the message; cards already in the list stay.
        ToastUtil.getInstance(this).makeText(msg);
    }

    @Override
    public void showEmptyDataView(NullPageInfo nullPageInfo) {
        // A null info falls back to the generic no-data view with empty text. Otherwise the info's
        // description and image URL are shown. In both cases the card list is hidden.
        if (nullPageInfo == null) {
            PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, "");
        } else {
            PageNullOrErrorView.showResponseEmptyDataView(mPageNullOrErrorView, nullPageInfo.getDescription(), nullPageInfo.getImageUrl());
        }
        mPullToRefreshMaterialListView.setVisibility(View.GONE);
    }

    @Override
    public void onEventMainThread(Object event) {
        // ActionEvents come from the bar and row holders, which post only weblink actions; any
        // other event goes to the base class.
        if (event instanceof ActionEvent) {
            ActionEvent actionEvent = (ActionEvent) event;
            handleAction(actionEvent.mAction);
        } else {
            super.onEventMainThread(event);
        }
    }


    // 患者 Card
    // -------------------------------------------------------------------

    /**
     * 构造就诊人信息 Card
     */
    public Card buildPatientCard(List<KeyValue> stringPairs) {
        // Builds the card with an empty PatientAdapter, then reads that adapter back from the
        // provider to load the rows.
        Card card = initPatientCard();
        ListCardProvider provider = ((ListCardProvider) card.getProvider());
        setPatientCard(provider, stringPairs);

        return card;
    }

    /**
     * 初始化就诊人信息 Card
     */
    private Card initPatientCard() {
        PatientAdapter patientAdapter = new PatientAdapter(this);
        Card.Builder builder = new Card.Builder(this);
        ListCardProvider listCardProvider = (ListCardProvider) builder
                .withProvider(new ListCardProvider())
                .setLayout(R.layout.card_prescription_patient)
                .setAdapter(patientAdapter);
        return listCardProvider.endConfig().build();
    }

    /**
     * 设置就诊人信息 Card 数据
     */
    public void setPatientCard(@NonNull ListCardProvider provider,
                               @NonNull List<KeyValue> patients) {
        // The cast holds only for providers built by initPatientCard, which install a
        // PatientAdapter.
        PatientAdapter patientAdapter = (PatientAdapter) provider.getAdapter();
        patientAdapter.alertData(patients);

    }

    // 处方信息 Card
    // -------------------------------------------------------------------

    /**
     * 构造处方信息 Card
     */
    public Card buildPrescriptionCard(Prescription prescription) {
        Card card = initPrescriptionCard(prescription);
        ListCardProvider provider = ((ListCardProvider) card.getProvider());
        setPrescriptionCard(provider, prescription.getList());

        return card;
    }

    /**
     * 初始化处方信息 Card
     */
    private Card initPrescriptionCard(Prescription prescription) {
        PrescriptionAdapter prescriptionAdapter = new PrescriptionAdapter(this);
        Card.Builder builder = new Card.Builder(this);
        // The title is the prescription's title and the subtitle is its id, both in dark black;
        // setPrescriptionCard fills in the drug rows afterwards.
        ListCardProvider listCardProvider = ((ListCardProvider) ((ListCardProvider) builder
                .withProvider(new ListCardProvider()).setLayout(R.layout.card_prescription_item)
                .setTitle(prescription.getTitle())
                .setTitleResourceColor(R.color.black_dark)
                .setSubtitle(prescription.getId()))
                .setSubtitleResourceColor(R.color.black_dark))
                .setAdapter(prescriptionAdapter);
        return listCardProvider.endConfig().build();
    }

    /**
     * 设置处方信息 Card
     */
    public void setPrescriptionCard(@NonNull ListCardProvider provider,
                                    @NonNull List<Drug> drugs) {
        // Same pattern as the patient card: the cast assumes the provider came from
        // initPrescriptionCard.
        PrescriptionAdapter prescriptionAdapter = (PrescriptionAdapter) provider.getAdapter();
        prescriptionAdapter.alertData(drugs);
    }

    // 备注 Card
    // -------------------------------------------------------------------

    /**
     * 拨打电话按钮 ViewAction
     */
    private final ViewAction mViewAction = new ViewAction(this)
            .setListener(new OnActionClickListener() {
                @Override
                public void onActionClicked(View view, Card card) {
                    // The provider holds the Remarks passed to setRemarks in initRemarkCard, so
                    // the number dialed is the one shown on that card.
                    RemarkCardProvider cardProvider = ((RemarkCardProvider) card.getProvider());
                    Remarks remark = cardProvider.getRemarks();
                    // Without a number the tap does nothing. ACTION_DIAL opens the dialer with the
                    // number filled in and leaves placing the call to the user.
                    if (remark != null && !TextUtils.isEmpty(remark.getTelNumber())) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + remark.getTelNumber()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });

    /**
     * 初始化备注 Card
     */
    private Card initRemarkCard(Remarks remarks) {
        // addAction binds the R.id.phone view in the remark layout to the dial action, and
        // setRemarks keeps the Remarks on the provider for that action to read.
        RemarkCardProvider provider = (RemarkCardProvider) ((RemarkCardProvider) ((RemarkCardProvider) ((RemarkCardProvider) new Card.Builder(this)
                .setTag(CARD_TAG_REMARK)
                .withProvider(new RemarkCardProvider())
                .setLayout(R.layout.card_prescription_remark)
                .setTitle(remarks.getTitle())
                .setTitleResourceColor(R.color.gray_1))
                .setSubtitle(remarks.getContext()))
                .setSubtitleResourceColor(R.color.gray_1))
                .setRemarks(remarks)
                .addAction(R.id.phone, mViewAction);

        return provider.endConfig().build();
    }

    // Action Card
    // -------------------------------------------------------------------

    /**
     * 构造Action样式4 Card
     */
    private Card buildActionCard(List<Action> actions) {
        ActionGridViewAdapter mActionCardViewAdpater = new ActionGridViewAdapter(this);
        mActionCardViewAdpater.setData(actions);
        // The grid has three columns with 20 spacing both ways; five actions, for example, fill
        // one full row and a second row with two cells. mOnItemClickListener is an instance field,
        // so it is already set when this runs.
        ExpandableGridCardProvider provider = ((ExpandableGridCardProvider) ((ExpandableGridCardProvider) ((ExpandableGridCardProvider) new Card.Builder(this)
                .setTag(CARD_TAG_ACTION)
                .withProvider(new ExpandableGridCardProvider())
                .setLayout(R.layout.prescription_action_card_layout)
                .setNumColumn(3)
                .setHorizontalSpacing(20)
                .setVerticalSpacing(20)
                .setOnItemClickListener(mOnItemClickListener))
                .setAdapter(mActionCardViewAdpater)));
        return provider.endConfig().build();
    }

    /**
     * Action网格项点击事件
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only ActionItemView cells carry an Action; taps on any other view, or on a cell
            // whose action is null, are ignored. Unlike the EventBus route, this path does not
            // check the action type.
            if (view instanceof ActionItemView) {
                ActionItemView actionItemView = (ActionItemView) view;
                Action action = actionItemView.getAction();
                if (action != null) {
                    handleAction(action);
                }
            }
        }
    };

    // Action Card
    // -------------------------------------------------------------------

    /**
     * 处理Action
     */
    private void handleAction(Action action) {
        // 上报Action
        if (!TextUtils.isEmpty(action.getEventId())) {
            // mLastClickTime is handed over with the event id and then reset; actions without an
            // event id leave it untouched.
            StatisticsUtils.reportDurationEvent(this, action.getEventId(),
                    mLastClickTime, true);

            mLastClickTime = System.currentTimeMillis();
        }

        // Both callers ensure the action is non-null.
        String url = action.getParameters().getUrl();

        // With a null or empty URL, the action has no effect beyond the statistic.
        if (!TextUtils.isEmpty(url)) {
            // 打开网页
            PatientUiUtils.gotoWebViewActivity(OutpatientPrescriptionDetailActivity.this, null, url);
        }
    }

}
