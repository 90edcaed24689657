/*
 * Shows a paged, pull-to-refresh list of prescriptions for either a patient or a doctor, chosen by
 * an intent extra read once during setup. The activity is the view for a query presenter and
 * passes an operation string derived from that flag on every load. The presenter calls back to
 * switch between content, empty, error and no-network panels, to append or replace rows, and to
 * set the pull mode. Tapping a row opens the detail screen, and event-bus events trigger a reload
 * or update one row's status in place.
 */
package com.evtario.mvp.myprescription;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.event.RefreshDataEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.mvp.medicationsuggestiondetail.MedicationSuggestionDetailActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.Utils;

import java.util.List;

public class MyPrescriptionListActivity extends AppBaseActivity implements QueryPrescriptionContact.QueryPrescriptionView, PullToRefreshBase.OnRefreshListener2<RecyclerView>, BaseQuickAdapter.OnItemClickListener {

    private final String TAG = getClass().getSimpleName();

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView recyclerView;
    private QueryPrescriptionAdapter queryPrescriptionAdapter;
    PageNullOrErrorView pageNullOrErrorView;

    private QueryPrescriptionContact.QueryPrescriptionPresenter mQueryPrescriptionPresenter;

    View mEmptyView;
    ImageView mEmptyPromptImageView;
    TextView mEmptyPromptTextView;

    /**
     * False unless the intent extra says otherwise; it selects the title, the adapter's row
     * layout, the operation string and the from_type sent to the detail screen.
     */
    private boolean mFromDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the layout fires onContentChanged, which is where setup and the first load
        // happen.
        setContentView(R.layout.activity_my_prescription_list);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Order matters: initView reads mFromDoctor for the title and the adapter, and syncData
        // needs the presenter created in initData.
        initData();
        initView();
        syncData(true);
    }

    private void initData() {
        mQueryPrescriptionPresenter = new QueryPrescriptionPresenterImpl(this, this);

        Bundle bundle = getIntent().getExtras();
        // With no extras the flag stays false, so the patient variant is shown.
        if (bundle != null) {
            mFromDoctor = bundle.getBoolean("intent_key_from_doctor");
        }
    }

    private void initView() {
        initTitle();

        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) findById(R.id.pull_to_refresh_recycler_view);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();

        pullToRefreshRecyclerView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter copies the flag when it is built, so changing mFromDoctor later would not
        // change how rows are drawn.
        queryPrescriptionAdapter = new QueryPrescriptionAdapter(mFromDoctor);
        queryPrescriptionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(queryPrescriptionAdapter);

        pageNullOrErrorView = (PageNullOrErrorView) findById(R.id.page_status_view);

        mEmptyView = findById(R.id.empty_view_include);
        mEmptyPromptTextView = (TextView) findById(R.id.none_tv);
        mEmptyPromptImageView = (ImageView) findById(R.id.none_iv);

        mEmptyPromptImageView.setImageResource(R.drawable.no_msg);
        mEmptyPromptTextView.setText(R.string.empty_prescription_prompt_text);
    }

    /**
     * Always restarts at the first page; the argument only decides whether the blocking progress
     * view is shown.
     */
    private void syncData(boolean isShowProgress) {
        loadFirstPage(isShowProgress);
    }

    private void initTitle() {
        int resId = R.string.title_my_prescription_list;
        if (mFromDoctor) {
            resId = R.string.title_doctor_my_prescription_list;

        }
        decodeSystemTitle(resId, backClickListener);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down restarts at page one without the progress view.
        loadFirstPage(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up asks the presenter for the following page, which is appended through
        // addPrescriptions.
        loadNextPage(false);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void showEmptyDataView() {
        mEmptyView.setVisibility(View.VISIBLE);
        pageNullOrErrorView.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResponseView() {
        mEmptyView.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        // The empty and list panels are hidden first, so only the error page stays visible.
        PageNullOrErrorView.showResponseErrorView(pageNullOrErrorView);
    }

    @Override
    public void showNoInternetView() {
        mEmptyView.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        PageNullOrErrorView.showNoInternetView(pageNullOrErrorView);
    }

    @Override
    public void showErrorResponsePrompt(String message) {
        ToastUtil.getInstance(this).makeText(message);
    }

    @Override
    public void showContentView() {
        mEmptyView.setVisibility(View.GONE);
        // Hides the status page and shows the list in a single helper call.
        PageNullOrErrorView.hide(pageNullOrErrorView, pullToRefreshRecyclerView);
    }

    @Override
    public void addPrescriptions(List<PrescriptionInfo> prescriptionInfos) {
        // Guards against presenter callbacks that arrive before initView has built the adapter.
        if (queryPrescriptionAdapter != null) {
            queryPrescriptionAdapter.addData(prescriptionInfos);
        }
    }

    @Override
    public void replacePrescriptions(List<PrescriptionInfo> prescriptionInfos) {
        if (queryPrescriptionAdapter != null) {
            // setNewData replaces all current rows, whereas addData above keeps them and appends.
            queryPrescriptionAdapter.setNewData(prescriptionInfos);
        }
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    private void loadFirstPage(boolean isShowProgress) {
        mQueryPrescriptionPresenter.loadFirstPage(isShowProgress, getOperation());
    }

    protected void loadNextPage(boolean isShowProgress) {
        mQueryPrescriptionPresenter.loadNextPage(isShowProgress, getOperation());
    }

    protected void reload(boolean isShowProgress) {
        mQueryPrescriptionPresenter.reload(isShowProgress, getOperation());
    }

    private String getOperation() {
        // For example, a list opened from the doctor side sends doctor_all_prescriptions on every
        // first-page, next-page or reload request.
        return mFromDoctor ? "doctor_all_prescriptions" : "patient_all_prescriptions";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PrescriptionInfo prescriptionInfo = queryPrescriptionAdapter.getItem(position);
        // A row with no item or an empty prescription id opens nothing and only logs the problem.
        if (prescriptionInfo == null || TextUtils.isEmpty(prescriptionInfo.getPrescriptionId())) {
            Logger.e(TAG, "prescriptionInfo or prescriptionInfoId is null!");
            return;
        }

        Bundle bd = new Bundle();
        bd.putParcelable("prescription_info", prescriptionInfo);
        // Tells the detail screen which side opened it, using the same flag as the list.
        bd.putString("from_type", mFromDoctor ? "from_type_doctor" : "from_type_patient");
        startActivityBase(MedicationSuggestionDetailActivity.class, bd);
    }

    @Override
    public void updatePullToRefreshViewMode(PullToRefreshBase.Mode mode) {
        pullToRefreshRecyclerView.setMode(mode);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof PageStatusReloadEvent) {
            // Retrying from the error page only loads when a network is available; otherwise a
            // toast is shown and the panels stay as they are.
            if (Utils.isNetworkAvailable(this)) {
                showProgress();
                syncData(true);
            } else {
                Toast.makeText(this, R.string.tip_no_network, Toast.LENGTH_SHORT).show();
            }
            // Returning here keeps handled events from also reaching the base activity's handler.
            return;
        }

        if (event instanceof RefreshDataEvent) {
            if (((RefreshDataEvent) event).isRefreshPrescriptionEvent()) {
                Object object = ((RefreshDataEvent) event).getData();
                if (object instanceof PrescriptionInfo) {
                    PrescriptionInfo prescriptionInfo = (PrescriptionInfo) object;
                    refreshPrescriptionEvent(prescriptionInfo);
                }
            }
            return;
        }

        // Any other event type falls through to AppBaseActivity's own handling.
        super.onEventMainThread(event);
    }

    private void refreshPrescriptionEvent(PrescriptionInfo newPrescriptionInfo) {
        if (newPrescriptionInfo == null || TextUtils.isEmpty(newPrescriptionInfo.getPrescriptionId())) {
            Logger.e(TAG, "PrescriptionInfo or prescriptionId is null!");
            return;
        }

        // indexOf matches through PrescriptionInfo.equals, not by reference, so the incoming
        // object can stand for a row it was never taken from. If no row matches, nothing changes.
        int index = queryPrescriptionAdapter.getData().indexOf(newPrescriptionInfo);
        if (index > -1) {
            PrescriptionInfo originData = queryPrescriptionAdapter.getItem(index);
            String newStatusValue = newPrescriptionInfo.getStatusValue();
            if (TextUtils.isEmpty(newStatusValue)) {
                // A missing status is stored as empty text.
                newStatusValue = "";
            }
            // Only the status value is copied onto the item already in the list; the incoming
            // object's other fields are ignored.
            originData.setStatusValue(newStatusValue);
            // The payload makes the adapter redraw only the status block of this row instead of
            // rebinding the whole row.
            queryPrescriptionAdapter.notifyItemChanged(index, QueryPrescriptionAdapter.TAG_PARTIAL_REFRESH_APPROVAL_STATUS_VALUE);
        }
    }
}
