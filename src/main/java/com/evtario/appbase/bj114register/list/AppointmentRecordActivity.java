/*
 * Shows the current user's 114 appointment records as a paged pull-to-refresh list. Setup runs in
 * onContentChanged, which the framework calls from setContentView in onCreate; it reads the list
 * version from the intent, builds the adapter and presenter, and requests the first page. The
 * presenter calls showLoading and hideLoading, then onGetAppointListSuccess or
 * onGetAppointListFailure, which append rows, advance mCurPageNo and switch between the list and
 * the status view. Pull-down and the status view's reload button clear the adapter and start again
 * from page one, while pull-up requests the next page.
 */
package com.evtario.appbase.bj114register.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.im.AppSharedPreferencesHelper;
import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bj114register.common.ILoadingView;
import com.evtario.appbase.bj114register.detail.AppointmentRecordDetailActivity;
import com.evtario.appbase.view.PageNullOrErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号记录
 */
public class AppointmentRecordActivity extends AppBaseActivity implements ILoadingView, Bj114RegisterRecordsContact.View {
    /**
     * Page numbers are one-based; pull-down and reload reset mCurPageNo to this value.
     */
    private final int FIRST_PAGE_NO = 1;
    private Adapter mAdapter;
    private Bj114RegisterRecordsPresenter mBj114RegisterRecordsPresenter;

    public static final int BJ_REGISTER_LIST_VERSION_1 = 1;//114旧版
    public static final int BJ_REGISTER_LIST_VERSION_2 = 2;//114新版
    private static final String INTENT_PARAM_BJ_REGISTER_LIST_VERSION = "bj_register_list_version";
    /**
     * Stays at the old list version when the launching intent carries no version extra.
     */
    private int bjRegisterListVersion = BJ_REGISTER_LIST_VERSION_1;

    /**
     * Requested page size. It starts at 20 and after each non-empty reply is replaced by the
     * pageSize the server returns; comparing a reply against it decides whether more pages are
     * offered.
     */
    private int mItemCountPerPage = 20;
    /**
     * Page to request next. It is incremented only after a reply with at least one record, so an
     * empty or failed reply leaves the same page to be requested on the next pull-up.
     */
    private int mCurPageNo = 1;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_114_appointment_record_layout);
    }

    /**
     * Sends the stored current uid and the current page state; the version decides which endpoint
     * the presenter calls.
     */
    private void loadData(){
        mBj114RegisterRecordsPresenter.getAppointmentList(AppSharedPreferencesHelper.getCurrentUid(), mCurPageNo, mItemCountPerPage, bjRegisterListVersion);
    }

    @Override
    public void onContentChanged() {
        // This runs during setContentView, so the views looked up below already exist; parseIntent
        // must come before loadData so that the right version is requested.
        super.onContentChanged();
        parseIntent();

        decodeSystemTitle(getString(R.string.appointment_record_114_title), backClickListener);
        mAdapter = new Adapter(this);
        // The activity serves as the context, the result view and the loading view for the
        // presenter.
        mBj114RegisterRecordsPresenter = new Bj114RegisterRecordsPresenter(this, this, this);
        PullToRefreshRecycleListView pullToRefreshRecycleListView = ButterKnife.findById(this, R.id.pull_to_refresh_material_list_view);
        pullToRefreshRecycleListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Starts over: drops the shown rows, goes back to page one with the default size,
                // and re-enables pull-up in case a short last page had turned it off.
                mAdapter.clearData();
                mCurPageNo = FIRST_PAGE_NO;
                mItemCountPerPage = 20;
                loadData();
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Requests mCurPageNo, which the last successful reply already moved past the
                // pages on screen.
                loadData();
            }
        });
        RecyclerView recyclerView = pullToRefreshRecycleListView.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Initial request for page one.
        loadData();
        PageNullOrErrorView pageNullOrErrorView = ButterKnife.findById(this, R.id.page_status_view);
        pageNullOrErrorView.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the status view clears the rows and restarts at page one, keeping
                // the current page size.
                mAdapter.clearData();
                mCurPageNo = FIRST_PAGE_NO;
                loadData();
            }
        });
    }

    private void parseIntent(){
        bjRegisterListVersion = getIntent().getIntExtra(INTENT_PARAM_BJ_REGISTER_LIST_VERSION, BJ_REGISTER_LIST_VERSION_1);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    /**
     * Ends the pull indicator; both result callbacks call this first, so a pull always finishes
     * whatever the outcome.
     */
    private void cancelRefresh(){
        PullToRefreshRecycleListView pullToRefreshRecycleListView = ButterKnife.findById(this, R.id.pull_to_refresh_material_list_view);
        pullToRefreshRecycleListView.onRefreshComplete();
    }

    @Override
    public void onGetAppointListSuccess(AppointmentRecordListModel result) {
        cancelRefresh();
        PageNullOrErrorView pageNullOrErrorView = ButterKnife.findById(this, R.id.page_status_view);
        PullToRefreshRecycleListView pullToRefreshRecycleListView = ButterKnife.findById(this, R.id.pull_to_refresh_material_list_view);
        // An empty page shows the empty-state view only when nothing has been loaded yet; with
        // rows already shown, it leaves the list, the page number and the mode as they are.
        if(result.getRegisterList().size() <= 0){
            if(mAdapter.getDataCount() <= 0) {
                PageNullOrErrorView.showResponseEmptyDataView(pageNullOrErrorView, getString(R.string.empty_114_appointment_tips), "");
                pullToRefreshRecycleListView.setVisibility(View.GONE);
            }
            return;
        }
        PageNullOrErrorView.hide(pageNullOrErrorView, pullToRefreshRecycleListView);
        // A page shorter than the requested size is taken as the last one. For example, asking for
        // 20 and getting 7 limits the view to pull-down, so pull-up stops; a full page of 20 keeps
        // both directions.
        if(result.getRegisterList().size() < mItemCountPerPage){
            pullToRefreshRecycleListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }else{
            pullToRefreshRecycleListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mAdapter.addData(result.getRegisterList());
        // Advances to the next page and adopts the server's page size for the following request.
        mCurPageNo++;
        mItemCountPerPage = result.getPageSize();
    }

    @Override
    public void onGetAppointListFailure(String error) {
        cancelRefresh();
        PageNullOrErrorView pageNullOrErrorView = ButterKnife.findById(this, R.id.page_status_view);
        PullToRefreshRecycleListView pullToRefreshRecycleListView = ButterKnife.findById(this, R.id.pull_to_refresh_material_list_view);
        // Picks the message by connectivity; the list is hidden either way, even when earlier
        // pages are already loaded.
        if (isNetworkAvailable()) {
            PageNullOrErrorView.showResponseEmptyDataView(pageNullOrErrorView, getString(R.string.empty_114_appointment_tips), "");
        } else {
            PageNullOrErrorView.showNoInternetView(pageNullOrErrorView);
        }
        pullToRefreshRecycleListView.setVisibility(View.GONE);
    }

    /**
     * Holds all loaded records across pages. Rows are only appended by addData and are removed all
     * at once by clearData.
     */
    private static class Adapter extends RecyclerView.Adapter<ViewHolder>{
        private List<AppointmentRecordModel> mList = new ArrayList<>();
        private Context mContext;

        public Adapter(Context context){
            mContext = context;
        }

        /**
         * Null or empty lists are ignored, so they trigger no refresh.
         */
        public void addData(List<AppointmentRecordModel> list){
            if(list != null && list.size() > 0){
                mList.addAll(list);
                notifyDataSetChanged();
            }
        }

        /**
         * Empties the list and notifies the adapter so the view drops the old rows.
         */
        public void clearData(){
            mList.clear();
            notifyDataSetChanged();
        }

        public int getDataCount(){
            return mList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.appointment_record_114_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The model is final so that the click listener keeps the record bound at this
            // position.
            final AppointmentRecordModel model = mList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppointmentRecordDetailActivity.start(mContext, model.getOrderId());
                }
            });

            // Holders are recycled, so the previous record's rows are removed before the new ones
            // are added.
            holder.keys.removeAllViews();
            holder.values.removeAllViews();
            List<KeyValue> list = model.getList();
            // Keys and values go into two parallel columns with one text view per pair, so the
            // i-th key lines up with the i-th value.
            for(int i=0; i < list.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.appointment_record_114_item_key_layout, holder.keys, false);
                tv.setText(list.get(i).getKey());
                holder.keys.addView(tv);
            }
            for(int i=0; i < list.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.appointment_record_114_item_value_layout, holder.values, false);
                tv.setText(list.get(i).getValue());
                holder.values.addView(tv);
            }
            holder.time.setText(model.getOrderTime());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Caches the key column, the value column and the order-time view of one record row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout keys;
        private LinearLayout values;
        private TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            keys = ButterKnife.findById(itemView, R.id.keys);
            values = ButterKnife.findById(itemView, R.id.values);
            time = ButterKnife.findById(itemView, R.id.time);
        }
    }

    /**
     * Launches the list with the given version, which parseIntent reads back in the new activity.
     */
    public static void start(Context context, int bjRegisterListVersion){
        Intent intent = new Intent(context, AppointmentRecordActivity.class);
        intent.putExtra(INTENT_PARAM_BJ_REGISTER_LIST_VERSION, bjRegisterListVersion);
        context.startActivity(intent);
    }
}
