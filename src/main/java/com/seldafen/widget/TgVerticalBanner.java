/*
 * A vertically scrolling list view that shows a window of mShowItemCount consecutive adapter items
 * starting at mPosition, wrapping past the end. The adapter holds the data and a back reference to
 * the view, so setData resets the window to the first item and rebuilds the rows. Once start() is
 * called, mScrollTask reposts itself every mGap ms; each run moves the window by one item,
 * rebuilds every row and slides the rows up over mDuration ms. stop() and detaching from the
 * window cancel the pending run, and start() does nothing until an adapter with more items than
 * rows is set.
 */
package com.seldafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical news banner: shows a few items at a time and every gap milliseconds moves on by one
 * item, sliding the rows up over duration milliseconds.
 */
public class TgVerticalBanner {

    public abstract static class TgBaseBannerAdapter<T> {

        private List<T> mDatas;
        /**
         * Set by setAdapter; setData uses it to make the view rebuild. An adapter given to a
         * second view notifies only the last one.
         */
        private TgVerticalBannerView mBannerView;

        public TgBaseBannerAdapter(List<T> datas) {
            mDatas = datas;
        }

        public void setData(List<T> datas) {
            mDatas = datas;
            if (mBannerView != null) {
                mBannerView.onDataChanged();
            }
        }

        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        public abstract View getView(TgVerticalBannerView parent);

        public abstract void setItem(View view, T data);

        /**
         * Requires 0 <= position < getCount(); bindViews keeps this by wrapping the index modulo
         * the count.
         */
        void bindItem(View view, int position) {
            setItem(view, mDatas.get(position));
        }
    }

    public static class TgVerticalBannerView extends LinearLayout {

        private int mGap = 4000;
        private int mDuration = 1000;
        private int mShowItemCount = 1;
        /**
         * Index of the item in the top row; it stays below the count because every update wraps
         * it.
         */
        private int mPosition = 0;
        private boolean mRunning = false;
        private TgBaseBannerAdapter<?> mAdapter;

        private final Runnable mScrollTask = new Runnable() {
            @Override
            public void run() {
                int count = mAdapter.getCount();
                // The data may have shrunk through setData after start(), so scrolling stops once
                // every item already fits in the rows.
                if (count <= mShowItemCount) {
                    stop();
                    return;
                }
                // Wraps around, e.g. count 5 and position 4 give 0.
                mPosition = (mPosition + 1) % count;
                bindViews();
                if (getChildCount() > 0) {
                    // Shifts the view down by one row height, using integer division (300 px over
                    // 3 rows gives 100), then animates it back to 0, so the new rows appear to
                    // slide up into place.
                    setTranslationY(getHeight() / getChildCount());
                    animate().translationY(0).setDuration(mDuration).start();
                }
                // Reposts itself, so scrolling goes on until stop() removes the callback.
                postDelayed(this, mGap);
            }
        };

        public TgVerticalBannerView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public TgVerticalBannerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
        }

        public TgVerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setOrientation(VERTICAL);
        }

        public void updateAtt(int gap, int duration) {
            mGap = gap;
            mDuration = duration;
        }

        /**
         * A count below 1 shows one item.
         */
        public void setShowItemCount(int count) {
            // Rebuilds at once, so the new row count shows even while scrolling is stopped.
            mShowItemCount = Math.max(1, count);
            bindViews();
        }

        public void setAdapter(TgBaseBannerAdapter<?> adapter) {
            mAdapter = adapter;
            // Links the view before onDataChanged, so later setData calls reach this view.
            adapter.mBannerView = this;
            onDataChanged();
        }

        /**
         * Scrolls only while there are more items than rows shown.
         */
        public void start() {
            // mRunning keeps repeated start() calls from queueing a second task, which would
            // double the scroll rate.
            if (!mRunning && mAdapter != null && mAdapter.getCount() > mShowItemCount) {
                mRunning = true;
                postDelayed(mScrollTask, mGap);
            }
        }

        public void stop() {
            mRunning = false;
            removeCallbacks(mScrollTask);
        }

        void onDataChanged() {
            mPosition = 0;
            bindViews();
        }

        private void bindViews() {
            // Every child is dropped and getView is called again for each row, so the adapter must
            // return a fresh view on each call.
            removeAllViews();
            if (mAdapter == null) {
                return;
            }
            int count = mAdapter.getCount();
            // With fewer items than rows, each item is shown once. With a count of 0 the loop
            // never runs, so the modulo below never divides by zero.
            for (int i = 0; i < Math.min(mShowItemCount, count); i++) {
                View view = mAdapter.getView(this);
                // E.g. position 3, count 4 and 2 rows bind items 3 and 0.
                mAdapter.bindItem(view, (mPosition + i) % count);
                addView(view);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            // Cancels the pending scroll so it does not run on a detached view.
            stop();
            super.onDetachedFromWindow();
        }
    }
}
