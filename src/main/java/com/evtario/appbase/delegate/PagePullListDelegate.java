/*
 * Drives paging for a PullToRefreshListView backed by a MyBaseAdapter. It owns the accumulated
 * item list and the current page number, and it asks the CallBack to load a page. The caller
 * reports each result back through onLoadSuccess or onLoadFailure. Pulling down clears the list
 * and reloads from the start page, and pulling up requests the next page. Each success appends to
 * the list, refreshes the adapter, and limits the list to pull-down only once no more pages are
 * expected. An empty or failed first page hides the list in favour of the empty or error view.
 */
package com.evtario.appbase.delegate;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PagePullListDelegate<T> {

    private MyBaseAdapter<T> mBaseAdapter;
    private CallBack<T> mCallBack;
    private CompleteCallBack mCompleteCallBack;
    private PageNullOrErrorView mPageNullOrErrorView;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Index of the page last requested. onLoadFailure decrements it after a later page fails, so
     * the next pull-up asks for the same page again.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Holds every page loaded since the last reset, and is handed to the adapter after each
     * success.
     */
    private List<T> mList = new ArrayList<>();

    public PagePullListDelegate(PullToRefreshListView pullToRefreshListView,
                                PageNullOrErrorView pageNullOrErrorView,
                                MyBaseAdapter<T> adapter,
                                CallBack<T> callBack,
                                CompleteCallBack completeCallBack,
                                int startIndex,
                                boolean loadNow) {
        mBaseAdapter = adapter;
        mCallBack = callBack;
        mCompleteCallBack = completeCallBack;
        mPageNullOrErrorView = pageNullOrErrorView;
        mPullToRefreshListView = pullToRefreshListView;

        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setAdapter(mBaseAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表头部占一个位置
                mCallBack.onItemClicked(position, mBaseAdapter.getItem(position - 1));
            }
        });

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Re-enables pull-up after an earlier end-of-data result switched the mode to
                // PULL_FROM_START.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                // Cleared before the request so that the reloaded first page replaces the old rows
                // instead of being appended to them.
                mList.clear();
                mCurrentPageIndex = mCallBack.startPageIndex();
                mCallBack.load(mCurrentPageIndex, mCallBack.pageCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request is made. onLoadFailure undoes this if the page
                // fails.
                mCurrentPageIndex++;
                mCallBack.load(mCurrentPageIndex, mCallBack.pageCount());
            }
        });
        mList.clear();
        // A negative value, such as the -1 passed by the shorter constructors, means starting at
        // the callback's start page. Any other value, including 0, is used as given.
        if (startIndex < 0) {
            mCurrentPageIndex = mCallBack.startPageIndex();
        } else {
            mCurrentPageIndex = startIndex;
        }
        // With loadNow false, nothing is requested until the caller or a pull gesture starts a
        // load.
        if (loadNow) {
            mCallBack.load(mCurrentPageIndex, mCallBack.pageCount());
        }
    }

    /**
     * Returns to the start state without loading: start page, an empty list given to the adapter,
     * and both pull directions enabled.
     */
    public void clear() {
        mCurrentPageIndex = mCallBack.startPageIndex();
        mList.clear();
        mBaseAdapter.setDatas(mList);
        mBaseAdapter.notifyDataSetChanged();
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public PagePullListDelegate(PullToRefreshListView pullToRefreshListView,
                                PageNullOrErrorView pageNullOrErrorView,
                                MyBaseAdapter<T> adapter,
                                CallBack<T> callBack,
                                CompleteCallBack completeCallBack,
                                boolean loadNow) {
        this(pullToRefreshListView, pageNullOrErrorView, adapter, callBack, completeCallBack, -1, loadNow);
    }

    public PagePullListDelegate(PullToRefreshListView pullToRefreshListView,
                                PageNullOrErrorView pageNullOrErrorView,
                                MyBaseAdapter<T> adapter,
                                CallBack<T> callBack,
                                boolean loadNow) {
        this(pullToRefreshListView, pageNullOrErrorView, adapter, callBack, null, loadNow);
    }

    public void onLoadSuccess(List<T> list) {
        // Uses the number of received items for the end-of-data check. With pageCount() 10, a page
        // of 7 items is treated as the last one.
        onLoadSuccess(list, list.size());
    }

    /**
     * Here pageCount is the number of items this page returned, compared against the page size
     * from the callback. With a page size of 20, 20 items keep the mode BOTH, while 12 items
     * switch it to PULL_FROM_START.
     */
    public void onLoadSuccess(List<T> list, int pageCount) {
        mList.addAll(list);
        mBaseAdapter.setDatas(mList);
        mBaseAdapter.notifyDataSetChanged();
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
            // When a CompleteCallBack is given, its answer alone decides end of data and the count
            // is ignored.
            if (mCompleteCallBack != null) {
                if (mCompleteCallBack.isComplete()) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } else {
                if (pageCount < mCallBack.pageCount()) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
            // Only an empty start page counts as no data. An empty later page keeps the list
            // visible.
            if (mCurrentPageIndex == mCallBack.startPageIndex() && list.isEmpty()) {
                if (mPageNullOrErrorView != null) {
                    PageNullOrErrorView.showResponseEmptyDataView(mPageNullOrErrorView, "", "");
                }
                mPullToRefreshListView.setVisibility(View.GONE);
            } else {
                if (mPageNullOrErrorView != null) {
                    PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshListView);
                }
            }
        }
    }

    public void onLoadFailure(String error) {
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
        // A failed start page hides the list and shows the error view, and the index is left
        // unchanged.
        if (mCurrentPageIndex == mCallBack.startPageIndex()) {
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.setVisibility(View.GONE);
                if (mPageNullOrErrorView != null) {
                    PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
                }
            }
        } else {
            // Rolls back the pull-up increment and shows the error text as a toast.
            mCurrentPageIndex--;
            ToastUtil.getInstance(mCallBack.context()).makeText(error);
        }
    }

    /**
     * Supplies the paging settings and does the loading. Each load call should end in
     * onLoadSuccess or onLoadFailure, since only those stop the refresh indicator.
     */
    public interface CallBack<T> {

        Context context();

        int startPageIndex();

        /**
         * Page size, passed to every load and compared against the size of each result.
         */
        int pageCount();

        void load(int pageNumber, int pageCount);

        void onItemClicked(int position, T t);
    }

    public interface CompleteCallBack {
        boolean isComplete();
    }
}
