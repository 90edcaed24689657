/*
 * Non-paging variant that acts as its own delegate callback. Refresh is disabled, nothing loads at
 * start, the start index and page size are both 0, and requestData, load and item clicks do
 * nothing unless overridden. Subclasses still supply newAdapter and fill the adapter themselves.
 */
package com.evtario.appbase.activity.list;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evtario.appbase.delegate.PagePullListDelegate;
import com.seldafen.app.BaseAdapter;

public abstract class AbstractUnPullListActivity<T, VIEWHOLDER extends BaseAdapter.ViewHolder<T>> extends AbstractListActivity<T, VIEWHOLDER> implements PagePullListDelegate.CallBack<T> {

    @Override
    protected PagePullListDelegate.CallBack<T> callBack() {
        return this;
    }

    @Override
    protected void requestData(int pageIndex, int pageCount) {

    }

    @Override
    protected boolean loadAtStart() {
        return false;
    }

    @Override
    public int startPageIndex() {
        return 0;
    }

    @Override
    public int pageCount() {
        return 0;
    }

    @Override
    public void load(int pageIndex, int pageCount) {

    }

    @Override
    public void onItemClicked(int position, T data) {

    }

    @Override
    protected PullToRefreshBase.Mode mode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public Context context() {
        return this;
    }

}
