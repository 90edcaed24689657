/*
 * Base screen for a paged, pull-to-refresh list of T, where subclasses supply the adapter, page
 * size, first page number and load call. setContentView in onCreate triggers onContentChanged,
 * which wires the list, adapter and refresh listener and then requests the first page. Pull-down
 * resets to the first page and pull-up advances mCurrentPageIndex. Each result comes back through
 * onLoadSuccess, which appends to mList and uses the result's size to decide whether pull-up stays
 * enabled, or through onLoadFailure.
 */
package com.evtario.appbase.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evtario.appbase.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.BaseActivity;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PageListActivity<T> extends BaseActivity {

    /**
     * Every page fetched so far, in load order; the adapter is handed this same list after each
     * success.
     */
    private List<T> mList = new ArrayList<>();
    private MyBaseAdapter<T> mBaseAdapter;
    /**
     * Page last requested; replaced by startPageIndex() before the first load, so the initial 1 is
     * never used for a request.
     */
    private int mCurrentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
         // Runs from setContentView, so the list view exists here; the adapter must be created
         // before any load so onLoadSuccess has something to fill.
         PullToRefreshListView pullRefreshListView = ButterKnife.findById(this,R.id.refresh_list);
        pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = pullRefreshListView.getRefreshableView();
        mBaseAdapter = createAdapter(this);
        listView.setAdapter(mBaseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(position, mBaseAdapter.getItem(position));
            }
        });
        pullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh starts over: earlier pages are dropped before the first page is asked
                // for again.
                mList.clear();
                mCurrentPageIndex =  startPageIndex();
                load(mCurrentPageIndex, pageCount(), true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Moves to the next page before loading; onLoadFailure steps back if this page
                // fails.
                mCurrentPageIndex++;
                load(mCurrentPageIndex, pageCount(), true);
            }
        });

        mList.clear();
        mCurrentPageIndex =  startPageIndex();
        // The initial load passes isAppend false, unlike the two refresh paths.
        load(mCurrentPageIndex, pageCount(), false);

    }

    public  void onLoadSuccess(List<T> data){
        mList.addAll(data);
        mBaseAdapter.setDatas(mList);
        mBaseAdapter.notifyDataSetChanged();
        PullToRefreshListView pullRefreshListView = ButterKnife.findById(this,R.id.refresh_list);
        if(pullRefreshListView!=null){
            pullRefreshListView.onRefreshComplete();
            // A short page ends paging: with pageCount 20 and 7 items pull-up is turned off, while
            // a full page of 20 keeps both directions.
            if(data.size()<pageCount()){
                pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                pullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    public  void onLoadFailure(String error){
        PullToRefreshListView pullRefreshListView = ButterKnife.findById(this,R.id.refresh_list);
        if(pullRefreshListView!=null){
            pullRefreshListView.onRefreshComplete();
        }
        // Failure on the first page replaces the list with the error view; on a later page the
        // index is rolled back so the next pull-up retries that page, and the error text is shown
        // as a toast.
        if(mCurrentPageIndex == startPageIndex()){
            if(pullRefreshListView!=null){
                pullRefreshListView.setVisibility(View.GONE);
                PageNullOrErrorView promptView = (PageNullOrErrorView) ButterKnife.findById(this, R.id.page_status_view);
                if (promptView != null) {
                    PageNullOrErrorView.showResponseErrorView(promptView);
                }
            }
        }else{
            mCurrentPageIndex--;
            ToastUtil.getInstance(this).makeText(error);
        }
    }

    /**
     * Called once from onContentChanged; the returned adapter is given mList after each successful
     * load.
     */
    protected   abstract    MyBaseAdapter<T>    createAdapter(Context context);

    /**
     * Implementations must end by calling onLoadSuccess or onLoadFailure so the refresh indicator
     * stops and the page index stays correct.
     */
    protected   abstract    void    load(int pageIndex,int pageCount,boolean isAppend);

    protected   abstract    void    onItemClicked(int position,T data);

    protected   abstract    int startPageIndex();

    protected   abstract   int pageCount();

}
