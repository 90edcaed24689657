package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh wrapper around a RecyclerView. The caller sets the layout manager on
 * getRefreshableView(). While the list is pulled down from the top, the OnPullDownListener gets
 * the distance pulled in pixels, and 0 once the header is back.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    private OnPullDownListener mOnPullDownListener;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        mOnPullDownListener = listener;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready to pull down only when the list cannot scroll further toward its start (direction
        // -1), meaning its top is fully shown.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Same test at the end (direction 1), for pulling up from the last row.
        return !getRefreshableView().canScrollVertically(1);
    }

    /**
     * The base class moves its header by scrolling itself to negative offsets while pulled down.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // While pulled down, y is negative, so -y is the distance in pixels: scrollTo(0, -120)
        // reports 120 and scrollTo(0, 0) reports 0. Positive y, from pulling up at the end, is not
        // reported.
        if (mOnPullDownListener != null && y <= 0) {
            mOnPullDownListener.onPullDown(-y);
        }
    }
}
