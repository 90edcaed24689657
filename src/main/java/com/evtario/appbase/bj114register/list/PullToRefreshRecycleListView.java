/*
 * Pull-to-refresh recycler widget that exposes its inner RecyclerView as a final public field.
 */
package com.evtario.appbase.bj114register.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * Pull-to-refresh list of the appointment records; its inner list is the public recyclerView.
 */
public class PullToRefreshRecycleListView extends PullToRefreshRecyclerView {

    /**
     * Assigned from getRefreshableView in each constructor, after super has built the inner view;
     * because it is final, any new constructor must assign it too.
     */
    public final RecyclerView recyclerView;

    public PullToRefreshRecycleListView(Context context) {
        super(context);
        recyclerView = getRefreshableView();
    }

    public PullToRefreshRecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = getRefreshableView();
    }
}
