/*
 * Loads a list screen one page at a time. loadFirstPage resets pageIndex and loadNextPage advances
 * it, then both send a request through the inherited sendNetworkRequest. The result comes back
 * through onSuccess to onNetworkRequestSuccess and then to refreshUI. refreshUI merges the page
 * into the shared list, chooses the empty, first-page or appended view call, and sets the pull
 * mode from the page size. isLoadFirstPage reads pageIndex when a result arrives, not when the
 * request was sent.
 */
package com.evtario.appbase.common;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.appbase.view.paging.PagingLoadModel2;
import com.seldafen.util.Logger;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有分页查询功能的数据类，用于StatusLayoutView带有上拉加载更多的Presenter
 * 分页加载逻辑是：加载第一页时pageSize=20 pageIndex=getFirstPageIndex，加载下一页时pageSize=20,pageIndex++。
 *
 * @param <T1> 数据实体
 * @param <T2> 带有StatusLayoutView和交互式PullToRefreshView的业务View Interface
 * @param <T3> 具有分页功能的数据业务类
 */
public abstract class AbsPagingLoadSingleObserverPresenter<T1, T2 extends PagedBaseContract.View<T1>, T3 extends PagingLoadModel2<T1>>
        extends AbstractSingleObserverPresenter<T2, T3>
        implements PagedBaseContract.Presenter<T2> {

    /**
     * Length that each returned page is checked against. It is not passed to startRequest here, so
     * subclasses send it themselves.
     */
    protected static final int PAGE_SIZE = 20;
    /**
     * Holds every page received since the last first-page load. It is cleared only when a first
     * page arrives.
     */
    protected final List<T1> list = new ArrayList<>();
    /**
     * The initializer calls getFirstPageIndex during construction, before a subclass's own fields
     * are set, so an override should not depend on them.
     */
    protected int pageIndex = getFirstPageIndex();

    /**
     * 加载第一页时pageSize=20 pageIndex=getFirstPageIndex
     */
    @Override
    public void loadFirstPage(boolean showProgress, String... values) {
        pageIndex = getFirstPageIndex();
        sendNetworkRequest(showProgress, values);
    }

    /**
     * 加载下一页时pageSize=20,pageIndex++
     */
    @Override
    public void loadNextPage(boolean showProgress, String... values) {
        // The index advances before the request and is not rolled back on error, so a reload after
        // a failed next-page request asks for that same page again.
        pageIndex++;
        sendNetworkRequest(showProgress, values);
    }

    @Override
    public void reload(boolean showProgress, String... values) {
        // Leaves pageIndex unchanged and repeats whichever page was last requested.
        sendNetworkRequest(showProgress, values);
    }

    @Override
    protected void onNetworkDisable() {
        super.onNetworkDisable();
        //当没有网络时更新刷新控件状态
        view.onRefreshComplete();
    }

    @Override
    public void onSuccess(@NonNull T3 model) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            view.hideProgress();
            // Unlike the base class, progress and the refresh control are reset before the data is
            // handled, so the spinner stops even when refreshUI takes an error path.
            view.onRefreshComplete();
            onNetworkRequestSuccess(model);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            view.showErrorResponseView();
            view.showErrorResponsePrompt(e.getMessage());
            view.hideProgress();
            view.onRefreshComplete();
        }
    }

    @Override
    protected void onNetworkRequestSuccess(T3 model) {
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            refreshUI(model.getList());
        }
    }

    /**
     * 更新UI及其功能：
     * 加载第一页时，调用PagedBaseContract.View.setNewData方法，并更新
     * {@link #updatePagingLoadViewMode(int)}
     */
    public void refreshUI(List<T1> newDataList) {

        if (newDataList == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,order list is null!");
        } else {
            // On the first page the earlier pages are dropped before the new items are added.
            if (isLoadFirstPage()) {
                list.clear();
            }

            list.addAll(newDataList);
            // This is empty only when a first page returns no items. An empty later page keeps the
            // old items and reaches the else branch with size 0.
            if (list.isEmpty()) {
                view.showEmptyDataView();
            } else {
                //根据API返回的pageSize判断是否要执行loadNextPage操作而调整上拉加载更多菜单是否可见
                updatePagingLoadViewMode(newDataList.size());
                if (isLoadFirstPage()) {
                    // Passes only the newly returned page, not the accumulated list.
                    view.setNewData(newDataList);
                } else {
                    view.addData(newDataList);
                }

                view.showContentView();
            }
        }
    }

    /**
     * 是否加载第一页
     */
    protected boolean isLoadFirstPage() {
        return getFirstPageIndex() == pageIndex;
    }

    /**
     * 根据返回的pageSize判断是否要加载下一页而调整{@link PullToRefreshBase#getCurrentMode()}
     *
     * @param size 根据API返回的size判断
     */
    protected void updatePagingLoadViewMode(int size) {
        // A short page is treated as the last page. For example, 13 items gives PULL_FROM_START,
        // which turns off pull-up loading. Exactly 20 gives BOTH, so one more request can follow
        // even if it returns 0 items.
        if (size < AbsPagingLoadSingleObserverPresenter.PAGE_SIZE) {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            view.updatePullToRefreshViewMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * 子类重写这个方法实现自己需要的第一页页数
     */
    protected int getFirstPageIndex() {
        return 1;
    }
}
