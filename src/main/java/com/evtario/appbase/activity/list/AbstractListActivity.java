/*
 * Base screen that hands a pull-to-refresh list and a status view to a PagePullListDelegate, with
 * subclasses choosing the layout, refresh mode, adapter, callback and whether to load at start.
 * onCreate only sets the layout. The delegate is built in onResume, so delegate() returns null
 * until the first resume, and each later resume replaces it with a new delegate and a fresh
 * adapter.
 */
package com.evtario.appbase.activity.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evtario.appbase.R;
import com.evtario.appbase.delegate.PagePullListDelegate;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.BaseActivity;
import com.seldafen.app.BaseAdapter;

public abstract class AbstractListActivity<T, VIEWHOLDER extends BaseAdapter.ViewHolder<T>> extends BaseActivity {

    /**
     * @return 布局资源
     */
    protected int layoutResource() {
        // Overridable; a replacement layout must still contain refresh_list and page_status_view,
        // which onResume looks up and uses without a null check.
        return R.layout.activity_base_list_layout;
    }

    /**
     * 下拉刷新模式
     *
     * @return
     */
    protected abstract PullToRefreshBase.Mode mode();

    protected abstract PagePullListDelegate.CallBack<T> callBack();

    protected abstract void requestData(int pageIndex, int pageCount);

    protected abstract boolean loadAtStart();

    protected abstract BaseAdapter<T, VIEWHOLDER> newAdapter(Context context);

    private PagePullListDelegate<T> mDelegate;

    protected PagePullListDelegate<T> delegate() {
        return mDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResource());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PullToRefreshListView listView = ButterKnife.findById(this, R.id.refresh_list);
        PageNullOrErrorView statusView = ButterKnife.findById(this, R.id.page_status_view);
        statusView.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the status view asks for the first page again, using the callback's
                // start index and page size.
                requestData(callBack().startPageIndex(), callBack().pageCount());
            }
        });
        mDelegate = new PagePullListDelegate<>(listView, statusView, newAdapter(this), callBack(), null, -1, loadAtStart());
        listView.setMode(mode());
    }
}
