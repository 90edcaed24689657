/*
 * Shows a paged, pull-to-refresh list of feed items and opens a tapped item's url in a web view.
 * Installing the layout triggers onContentChanged, which wires the views, builds the adapter and
 * presenter, then requests the first page. GetFeedPresenter answers through the GetFeedView
 * callbacks: refreshFeed merges each page into mFeedList, and setHttpException shows the error and
 * rolls the page back. mPage is the shared cursor: pull-down resets it to 1, pull-up increments it
 * before the request, and a failed request decrements it through failCallMethod.
 */
package com.evtario.mvp.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.AppBaseActivity;
import com.evtario.appbase.R;
import com.evtario.appbase.bean.FeedModel;
import com.evtario.appbase.bean.InfoListEntity;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.event.RefreshFeedEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class DisplayFeedActivity extends AppBaseActivity implements GetFeedView {
    private final static String TAG = DisplayFeedActivity.class.getSimpleName();
    /**
     * Page size sent with each request; a page with fewer items than this is treated as the last
     * one.
     */
    private final int mPage_num = 20;
    private List<InfoListEntity> mFeedList;
    private FeedAdapter mFeedAdapter;
    private GetFeedPresenter presenter;
    /**
     * 1-based page number that syncData sends with the next request.
     */
    private int mPage = 1;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Holds subApplicationPage once loadMoreData has run; callFailLoadMethod invokes it
     * reflectively after a failed request.
     */
    protected Method failCallMethod;
    PageNullOrErrorView mPageNullOrErrorView;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        initView();
        initData();
        syncData(true);
    }

    /**
     * 加载头布局
     */
    private void initTitle() {
        String title = getIntent().getStringExtra("title");
        // Falls back to the explore label when the launching intent carries no title extra.
        decodeSystemTitle(TextUtils.isEmpty(title) ? getString(R.string.radio_label_explore) : title, backClickListener);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mPullToRefreshListView = (PullToRefreshListView) findById(R.id.feed_list_view);
        mPageNullOrErrorView = (PageNullOrErrorView) findById(R.id.page_status_view);
        initTitle();
        mListView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from the first page without the blocking loading view;
                // refreshFeed then replaces the old items.
                mPage = 1;
                syncData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mFeedList = new ArrayList<>();
        mFeedAdapter = new FeedAdapter(this, true);
        mListView.setAdapter(mFeedAdapter);
        mListView.setOnItemClickListener(mOnItemClickListener);
        presenter = new GetFeedPresenterImpl(this, this);
    }

    /**
     * 同步数据
     */
    private void syncData(boolean show) {
        // Offline, no request is made and the list is hidden behind the no-internet view.
        if (isNetworkAvailable()) {
            PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshListView);
            presenter.getFeed(mPage, mPage_num, show);
        } else {
            PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
            mPullToRefreshListView.setVisibility(View.GONE);
        }
    }

    /**
     * 开始加载数据
     */
    @Override
    public void showProgress() {
        showLoadingView();
    }

    /**
     * 完成加载数据
     */
    @Override
    public void hideProgress() {
        dismissLoadingView();
        // Ends the pull-to-refresh animation so the next pull can start.
        mPullToRefreshListView.onRefreshComplete();
    }

    /**
     * 请求结果异常
     */
    @Override
    public void setHttpException(String error) {
        mPullToRefreshListView.onRefreshComplete();
        // The full-page error view replaces the list only when the first page fails with nothing
        // loaded; otherwise the loaded items stay visible and the error is shown as a toast.
        if (mPage == 1 && (mFeedList == null || mFeedList.isEmpty())) {
            PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
            mPullToRefreshListView.setVisibility(View.GONE);
        } else {
            ToastUtil.getInstance(this).makeText(error);
        }
        // Rolls mPage back once loadMoreData has set failCallMethod; for example, if page 3 fails,
        // mPage drops to 2 and the next pull-up asks for page 3 again.
        callFailLoadMethod();
    }

    @Override
    public void refreshFeed(String result) {
        try {
            // A missing or non-object "data" throws here and is only logged by the catch below.
            JSONObject obj = JSONObject.parseObject(result).getJSONObject("data");
            FeedModel feedModel = JSonUtils.parseObjectWithoutException(
                    obj.toJSONString(), FeedModel.class);
            if (feedModel != null && feedModel.getInfo_list() != null) {
                // Page 1 replaces the list; later pages append to it.
                if (mPage == 1) {
                    mFeedList.clear();
                }
                mFeedList.addAll(feedModel.getInfo_list());
                mFeedAdapter.setData(mFeedList);
                if (mPage == 1) {
                    // Posted only for first-page loads, and the event carries mFeedList itself.
                    pushRefreshEvent();
                }
                // Example: with mPage_num 20, a page of 12 items switches to pull-down only, so no
                // further page is requested, while a full page of 20 re-enables pull-up.
                if (feedModel.getInfo_list().size() < mPage_num) {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            // Checked even when the response had no info_list, so an empty first load shows the
            // no-data view.
            if (mFeedList == null || mFeedList.isEmpty()) {
                PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, null);
                mPullToRefreshListView.setVisibility(View.GONE);
            } else {
                PageNullOrErrorView.hide(mPageNullOrErrorView, mPullToRefreshListView);
            }
        } catch (Exception ex) {
            Logger.e("refreshFeed exception: " + ex.getMessage());
            Logger.e(TAG, "exception:" + ex.getMessage());
        }
    }

    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the three feed item view classes carry data; any other view yields null.
            InfoListEntity itemData = getDataFromItemView(view);
            if (itemData == null) {
                Logger.d(TAG, "itemData is null");
                return;
            }
            String type = itemData.getType();
            if (TextUtils.isEmpty(type)) {
                Logger.d(TAG, "type is empty");
                return;
            }
            String url = itemData.getUrl();
            String title = itemData.getName();
            // Both url and title are required to open the web view.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                Logger.d(TAG, "url is empty");
            } else {
                gotoWebViewActivity(title, url);
            }
        }
    };

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Incremented before the request; subApplicationPage undoes this if the request fails.
        mPage++;
        Logger.i("mPage:" + mPage);
        //如果加载更多数据出错，那么进行减页处理
        try {
            // Looks up, by reflection, the no-argument subApplicationPage declared in this class.
            failCallMethod = DisplayFeedActivity.class.getDeclaredMethod("subApplicationPage", new Class[]{});
        } catch (Exception e) {
            Logger.e("loadMoreData exception: " + e.getMessage());
        }
        syncData(false);
    }

    //加载失败时，减页
    protected void subApplicationPage() {
        mPage--;
        // The clamp keeps the cursor 1-based; for example, a failed first-page request leaves
        // mPage at 1 rather than 0.
        if (mPage < 1) {
            mPage = 1;
        }
    }

    //请求加载数失败对应的方法
    protected void callFailLoadMethod() {
        try {
            if (failCallMethod != null) {
                // Reflective call on this activity; lookup or invocation errors are only logged.
                failCallMethod.invoke(this);
            }
        } catch (Exception ne) {
            Logger.e("callFailLoadMethod exception: " + ne.getMessage());
        }
    }

    public void gotoWebViewActivity(String title, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.d(TAG, "url is empty");
        } else {
            BaseApplication.getInstance().toWebViewActivity(title, url);
        }
    }

    private InfoListEntity getDataFromItemView(View view) {
        InfoListEntity itemData = null;
        if (view instanceof FeedOnlyTextItemView) {
            itemData = ((FeedOnlyTextItemView) view).getData();
        } else if (view instanceof FeedOnlyImageItemView) {
            itemData = ((FeedOnlyImageItemView) view).getData();
        } else if (view instanceof FeedImageAndTextItemView) {
            itemData = ((FeedImageAndTextItemView) view).getData();
        } else {
            Logger.w(TAG, "View type may be error");
        }
        return itemData;
    }

    private void pushRefreshEvent() {
        postEventBus(new RefreshFeedEvent(mFeedList));
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof PageStatusReloadEvent) {
            // Requests the current page again with the loading view shown.
            syncData(true);
        } else {
            super.onEventMainThread(event);
        }
    }
}
