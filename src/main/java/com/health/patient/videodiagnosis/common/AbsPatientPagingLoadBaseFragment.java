/*
 * A base for fragments that show a paged list inside a pull-to-refresh recycler view. Pulling down
 * calls `loadFirstPage(false)` and pulling up calls `loadNextPage(false)`. `syncData` loads the
 * first page with the caller's progress flag, and the reload button calls `reload(true)`.
 * Subclasses implement these three loads. The `PagedBaseContract.View` methods let the other side
 * end the pull animation and change which pull directions are enabled.
 */
package com.health.patient.videodiagnosis.common;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.R;
import com.evtario.appbase.common.PagedBaseContract;

public abstract class AbsPatientPagingLoadBaseFragment<T> extends AbsPatientParentFragment
        implements PagedBaseContract.View<T>, PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.pull_to_refresh_recycler_view)
    protected PullToRefreshRecyclerView pullToRefreshRecyclerView;

    protected RecyclerView recyclerView;

    @Override
    protected void initView() {
        // `pullToRefreshRecyclerView` must already be bound when this runs, or
        // `getRefreshableView()` fails on null.
        super.initView();

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setOnRefreshListener(this);
    }

    @Override
    protected void syncData(boolean isShowProgress) {
        loadFirstPage(isShowProgress);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull gestures pass false, so no separate progress view is requested while the pull
        // indicator is showing.
        loadFirstPage(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        loadNextPage(false);
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull indicator. It must be called after every pull-triggered load, or the
        // refreshing state is never cleared.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void updatePullToRefreshViewMode(PullToRefreshBase.Mode pullMode) {
        // The mode set here decides which of the two pull callbacks above can fire at all.
        pullToRefreshRecyclerView.setMode(pullMode);
    }

    @Override
    protected void onReloadClick() {
        // Routes the reload button to the subclass's `reload` with progress shown, overriding the
        // parent's handling.
        reload(true);
    }

    protected abstract void loadFirstPage(boolean isShowProgress);

    protected abstract void loadNextPage(boolean isShowProgress);

    protected abstract void reload(boolean isShowProgress);
}
