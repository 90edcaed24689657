/*
 * Shows the patient's outpatient prescriptions as a pull-to-refresh list of cards and acts as the
 * View half of a presenter/interactor split. Once the layout is attached, onContentChanged sets up
 * the title, views and presenter, then asks the presenter for page one with the loading view
 * shown. The presenter calls back into the View methods here to switch between the empty page, the
 * error page and the list, to clear cards, to change the refresh mode and to hand over each page
 * of prescriptions, which become one card apiece. Pulling down resets the presenter's page to 1
 * and pulling up advances it before refetching. Tapping a card's panel opens the detail screen for
 * the prescription kept in that card's tag.
 */
package com.evtario.patientbase.outpatientprescriptions.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peldavan.materialList.card.Card;
import com.peldavan.materialList.card.OnActionClickListener;
import com.peldavan.materialList.card.action.ViewAction;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.evtario.patientbase.R;
import com.evtario.patientbase.outpatientprescriptions.list.model.NullPageInfo;
import com.evtario.patientbase.outpatientprescriptions.list.model.Prescription;
import com.evtario.patientbase.outpatientprescriptions.list.model.PrescriptionList;
import com.evtario.patientbase.outpatientprescriptions.list.model.Status;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊处方-list界面
 */
public class OutpatientPrescriptionListActivity extends PatientBaseActivity implements OutpatientPrescriptionListContract.View {

    private static String TAG = OutpatientPrescriptionListActivity.class.getSimpleName();

    /**
     * Created in initData and read by the refresh listeners and syncData, so it is only usable
     * after onContentChanged has run.
     */
    private OutpatientPrescriptionListContract.Presenter mPresenter;
    /**
     * 缺省页面提示view
     */
    private PageNullOrErrorView mPageNullOrErrorView;
    /**
     * 审方列表
     */
    private PullToRefreshMaterialListView mPullToRefreshMaterialListView;
    /**
     * The list wrapped by the pull-to-refresh view; its adapter holds the cards, so clearing and
     * appending go through it rather than through the wrapper.
     */
    private MaterialListView mListView;

    /**
     * 处方详情点击事件监听
     */
    private final ViewAction mViewAction = new ViewAction(this)
            .setListener(new OnActionClickListener() {
                @Override
                public void onActionClicked(View view, Card card) {
                    // buildPrescriptionCard sets each card's tag to its Prescription; the
                    // instanceof check ignores cards tagged with anything else or with nothing,
                    // and such taps do nothing.
                    final Object object = card.getTag();
                    if (object instanceof Prescription) {
                        final Prescription prescription = (Prescription) object;
                        final String id = prescription.getId();
                        //跳转至门诊处方详情
                        PatientUiUtils.gotoOutpatientPrescriptionDetailActivity(
                                OutpatientPrescriptionListActivity.this, id);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching the layout triggers onContentChanged, where the views are looked up and
        // loading starts, so no view lookup happens before this line.
        setContentView(R.layout.activity_outpatient_prescription_list);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initTitle();
        // initView registers listeners that use mPresenter before initData creates it, which works
        // because those listeners only fire when the user pulls, after this method has finished.
        initView();
        initData();

        // The first load passes true so the presenter shows the loading view; loads started by a
        // pull pass false.
        syncData(true);
    }

    /**
     * 显示ProgressDialog.
     */
    @Override
    public void showProgress() {
        showLoadingView();
    }

    /**
     * 隐藏ProgressDialog.
     */
    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    /**
     * 显示错误提示.
     */
    @Override
    public void showErrorResponsePrompt(String error) {
        ToastUtil.getInstance(this).makeText(error);
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
        // Hiding the list leaves only the error page visible.
        mPullToRefreshMaterialListView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyDataView(NullPageInfo info) {
        // Without server-provided empty-page info, the generic no-data view is shown with no
        // description; otherwise the server's text and image are used.
        if (info == null) {
            PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, "");
        } else {
            PageNullOrErrorView.showResponseEmptyDataView(mPageNullOrErrorView, info.getDescription(), info.getImageUrl());
        }
        mPullToRefreshMaterialListView.setVisibility(View.GONE);
    }

    @Override
    public void clearAllUI() {
        // Removes every card; the presenter calls this only when a page-1 response arrives, so a
        // refresh replaces the cards instead of appending to them.
        mListView.getAdapter().clearAll();
    }

    @Override
    public void scrollToPosition(int index) {
        mListView.scrollToPosition(index);
    }

    @Override
    public void hidePageNullOrErrorView() {
        PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshMaterialListView);
    }

    @Override
    public void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode) {
        mPullToRefreshMaterialListView.setMode(mode);
    }

    @Override
    public void onOutpatientPrescriptionListSuccess(List<Prescription> prescriptions) {
        // Ends the refresh animation before appending, and the new cards go after any existing
        // ones in the order the server sent them.
        mPullToRefreshMaterialListView.onRefreshComplete();
        for (Prescription prescription : prescriptions) {
            buildPrescriptionCard(prescription);
        }
    }

    @Override
    public void onOutpatientPrescriptionListFailure(String error) {
        // Stops the refresh animation so the user can pull again, then shows the error text as a
        // toast.
        mPullToRefreshMaterialListView.onRefreshComplete();
        ToastUtil.getInstance(this).makeText(error);
    }

    private void initView() {
        mPageNullOrErrorView = findById(R.id.page_status_view);
        mPullToRefreshMaterialListView = findById(R.id.pull_to_refresh_material_list_view);
        // The refreshable view is the list that holds the cards; the cast depends on the layout's
        // pull-to-refresh view wrapping a MaterialListView.
        mListView = (MaterialListView) mPullToRefreshMaterialListView.getRefreshableView();
        //初始化上拉刷新、下拉加载
        mPullToRefreshMaterialListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    // Pull-down resets the presenter to page 1, so the response clears the old
                    // cards and scrolls back to the top.
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        //下拉刷新
                        mPresenter.setPageIndex(1);
                        syncData(false);
                    }

                    // Pull-up advances the page before loading; if that request fails, the
                    // presenter steps the page back, so the next pull asks for the same page
                    // again.
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        //上拉加载更多
                        mPresenter.addPageIndex();
                        syncData(false);
                    }
                });
    }

    private void initTitle() {
        decodeSystemTitle(R.string.outpatient_prescription_list_title, backClickListener);

    }

    private void initData() {
        // The activity is passed both as the View that receives callbacks and as the Context the
        // interactor uses for its HTTP helper.
        mPresenter = new OutpatientPrescriptionListPresenter(this, this);
    }

    /**
     * 同步门诊处方数据
     *
     * @param showprogress
     */
    private void syncData(boolean showprogress) {
        mPresenter.getOutpatientPrescriptionList(showprogress);
    }

    /**
     * for test
     */
    private void mockData() {
        // Builds a PrescriptionList with empty-page info and two sample prescriptions, then passes
        // the prescriptions straight to onOutpatientPrescriptionListSuccess, bypassing the
        // presenter and the network.
        PrescriptionList prescriptionlist = new PrescriptionList();
        NullPageInfo nullPageInfo = new NullPageInfo();
        nullPageInfo.setDescription("无处方");
        nullPageInfo.setImageUrl("http://images.example/avatar.png");
        prescriptionlist.setNullPageInfo(nullPageInfo);

        List<Prescription> prescriptions = new ArrayList<>();
        prescriptionlist.setPrescriptions(prescriptions);

        Prescription prescription = new Prescription();
        List<KeyValue> info = new ArrayList<>();
        KeyValue kvj = new KeyValue();
        kvj.setKey("就诊人");
        kvj.setValue("患者甲 123456789dssssssssssdfffffffffffffffffffffffffffffffffffsssssssss");
        info.add(kvj);

        KeyValue kvd = new KeyValue();
        kvd.setKey("医生");
        kvd.setValue("医生乙 内分泌");
        info.add(kvd);

        KeyValue kvy = new KeyValue();
        kvy.setKey("药品");
        kvy.setValue("药品名称");
        info.add(kvy);

        KeyValue kvs = new KeyValue();
        kvs.setKey("开放时间");
        kvs.setValue("2017-08-21 17:20dsffffffffffffffffffffffffdfddddddddddddddddddddfffff");
        info.add(kvs);

        prescription.setInfo(info);

        Status status = new Status();
        status.setText("待提交");
        status.setType(1);
        prescription.setState(status);
        prescription.setId("2222222");

        prescriptions.add(prescription);

        Prescription prescription111 = new Prescription();
        List<KeyValue> info11 = new ArrayList<>();
        KeyValue kvj11 = new KeyValue();
        kvj11.setKey("就诊人");
        kvj11.setValue("患者甲 123456789");
        info11.add(kvj11);

        KeyValue kvd11 = new KeyValue();
        kvd11.setKey("医生");
        kvd11.setValue("医生乙 内分泌");
        info11.add(kvd11);

        KeyValue kvy11 = new KeyValue();
        kvy11.setKey("药品");
        kvy11.setValue("药品名称");
        info11.add(kvy11);

        KeyValue kvs11 = new KeyValue();
        kvs11.setKey("开放时间");
        kvs11.setValue("2017-08-21 17:20");
        info11.add(kvs11);

        prescription111.setInfo(info11);

        Status status111 = new Status();
        status111.setText("待提交");
        status111.setType(1);
        prescription111.setState(status111);
        prescription111.setId("2222ddddd2");

        prescriptions.add(prescription111);

        onOutpatientPrescriptionListSuccess(prescriptions);
    }

    /**
     * Each prescription gets its own card and its own PrescriptionAdapter. The info rows are
     * loaded into that adapter, the prescription is stored as the tag that the click action reads,
     * and the card is appended at the end of the list.
     */
    public void buildPrescriptionCard(Prescription prescription) {
        final Card card = initPrescriptionCard(prescription);
        setPrescriptionCard((ListCardProvider) card.getProvider(), prescription.getInfo());
        card.setTag(prescription);
        mListView.getAdapter().add(card, false);
    }

    /**
     * @param prescription 处方信息
     */
    private Card initPrescriptionCard(Prescription prescription) {
        // A new adapter for each card, because each card shows only its own key/value rows.
        final PrescriptionAdapter adapter = new PrescriptionAdapter(this);
        // The card title is the prescription's status text in a fixed colour, and the shared tap
        // action is bound to the prescription_panel view inside card_prescription.
        final ListCardProvider listCardProvider = (ListCardProvider)
                new Card.Builder(this)
                        .withProvider(new ListCardProvider())
                        .setLayout(R.layout.card_prescription)
                        .setAdapter(adapter)
                        .setTitle(prescription.getState().getText())
                        .setTitleResourceColor(R.color.color_d74f2a)
                        .addAction(R.id.prescription_panel, mViewAction);
        return listCardProvider.endConfig().build();
    }

    /**
     * @param listCardProvider 待绑定的卡片
     * @param data             key/value列表
     */
    public void setPrescriptionCard(@NonNull ListCardProvider listCardProvider, @NonNull List<KeyValue> data) {
        ((PrescriptionAdapter) listCardProvider.getAdapter()).alertData(data);
    }
}
