/*
 * Shows the user's step history as a paged, pull-to-refresh list with a header row. initView sets
 * up a linear list and the adapter. initData builds the component, injects the presenter and
 * attaches this view to it. The load hooks forward to the presenter. setNewData replaces the
 * adapter's rows and addData appends to them. showEmptyDataView swaps the list for a no-record
 * prompt on the shared status view.
 */
package com.health.patient.steps.records;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.health.patient.videodiagnosis.common.AbsPatientPagingLoadBaseActivity;
import com.seldavio.utils.ImageUtils;
import com.belrofen.steps.records.StepHistoryData;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.R;

import java.util.List;

import javax.inject.Inject;

public class StepHistoryRecordsActivity extends AbsPatientPagingLoadBaseActivity<StepHistoryData> {

    @Inject
    StepHistoryRecordsPresenter stepHistoryRecordsPresenter;

    @BindView(R.id.page_status_view)
    PageNullOrErrorView pageEmptyOrErrorView;

    private StepHistoryRecordsAdapter stepHistoryRecordsAdapter;

    @Override
    protected int getMainLayoutResId() {
        return com.huabei.ligong.R.layout.activity_step_history_records;
    }

    @Override
    protected int getTitleResId() {
        return com.huabei.ligong.R.string.history_records;
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        stepHistoryRecordsAdapter = new StepHistoryRecordsAdapter();
        // The header sits above the rows and is not part of the list passed to setNewData or
        // addData.
        stepHistoryRecordsAdapter.addHeaderView(getHeaderView());

        recyclerView.setAdapter(stepHistoryRecordsAdapter);
    }

    @Override
    protected void initData() {
        // Injection must happen before attachViewToPresenter, because stepHistoryRecordsPresenter
        // stays null until inject sets it. The activity serves as its own context module, and the
        // presenter uses that context to open the step database.
        DaggerStepHistoryRecordsComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);

        stepHistoryRecordsPresenter.attachViewToPresenter(this);
    }

    @Override
    protected View getContentView() {
        return pullToRefreshRecyclerView;
    }

    @Override
    public void detachViewFromPresenter() {
        stepHistoryRecordsPresenter.detachViewFromPresenter();
    }

    @Override
    protected void loadFirstPage(boolean showProgress) {
        stepHistoryRecordsPresenter.loadFirstPage(showProgress);
    }

    @Override
    protected void loadNextPage(boolean showProgress) {
        stepHistoryRecordsPresenter.loadNextPage(showProgress);
    }

    @Override
    protected void reload(boolean showProgress) {
        stepHistoryRecordsPresenter.reload(showProgress);
    }

    @Override
    public void addData(List<StepHistoryData> listData) {
        // The null check keeps data that arrives before initView has created the adapter from
        // causing a crash; that data is dropped.
        if(stepHistoryRecordsAdapter != null){
            stepHistoryRecordsAdapter.addData(listData);
        }
    }

    @Override
    public void setNewData(List<StepHistoryData> listData) {
        if(stepHistoryRecordsAdapter != null){
            stepHistoryRecordsAdapter.setNewData(listData);
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, StepHistoryRecordsActivity.class);
        context.startActivity(intent);
    }

    private View getHeaderView() {
        // The header is inflated against the list's parent to get layout parameters but is not
        // attached (false), because the adapter adds it as a header.
        View view = getLayoutInflater().inflate(com.huabei.ligong.R.layout.step_history_records_header_view, (ViewGroup) pullToRefreshRecyclerView.getParent(), false);
        return view;
    }

    @Override
    public void showEmptyDataView() {
        // Fills the shared status view with a no-record prompt and an empty-state image, then
        // hides the list so only the prompt shows.
        PageNullOrErrorView.showResponseEmptyDataView(pageEmptyOrErrorView, getString(com.huabei.ligong.R.string.my_bill_prompt_no_record),
                ImageUtils.translateDrawableToUrl(com.huabei.ligong.R.drawable.step_history_records_empty));
        hideContentView();
    }
}
