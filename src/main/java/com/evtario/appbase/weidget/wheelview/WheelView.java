package com.evtario.appbase.weidget.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the selected item between one item above and one below. When a
 * scroll stops it snaps to the nearest item and, if that item changed, tells the listener.
 * Setting items or a selection from code tells no listener.
 */
public class WheelView extends ScrollView {
    private static final int OFFSET = 1;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout mItemsLayout;
    private final List<String> mItems = new ArrayList<>();
    private int mItemPadding;
    private int mItemHeight;
    private int mSelectedIndex;
    private OnWheelViewListener mOnWheelViewListener;

    private final Runnable mScrollStopChecker = new Runnable() {
        private int lastScrollY = -1;

        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            onScrollStopped(scrollY);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mItemsLayout);
    }

    public void setItemPadding(int itemPadding) {
        mItemPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemPadding,
                getResources().getDisplayMetrics());
        buildItems();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mOnWheelViewListener = listener;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = 0;
        buildItems();
    }

    public void setSeletion(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mSelectedIndex = index;
        refreshItemColors();
        scrollTo(0, index * mItemHeight);
    }

    public int getSeletedIndex() {
        return mSelectedIndex;
    }

    /**
     * Null while the wheel holds no items.
     */
    public String getSeletedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelectedIndex);
    }

    private void buildItems() {
        mItemsLayout.removeAllViews();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < OFFSET; i++) {
            shown.add("");
        }
        shown.addAll(mItems);
        for (int i = 0; i < OFFSET; i++) {
            shown.add("");
        }
        for (String item : shown) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(mItemPadding, mItemPadding, mItemPadding, mItemPadding);
            mItemsLayout.addView(tv);
        }
        View first = mItemsLayout.getChildAt(0);
        first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mItemHeight = first.getMeasuredHeight();
        if (mItemHeight > 0 && getLayoutParams() != null) {
            getLayoutParams().height = mItemHeight * (OFFSET * 2 + 1);
            requestLayout();
        }
        refreshItemColors();
    }

    private void refreshItemColors() {
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            TextView tv = (TextView) mItemsLayout.getChildAt(i);
            tv.setTextColor(i == mSelectedIndex + OFFSET ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mScrollStopChecker);
            post(mScrollStopChecker);
        }
        return super.onTouchEvent(ev);
    }

    private void onScrollStopped(int scrollY) {
        if (mItemHeight <= 0 || mItems.isEmpty()) {
            return;
        }
        int index = Math.round((float) scrollY / mItemHeight);
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        smoothScrollTo(0, index * mItemHeight);
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            refreshItemColors();
            if (mOnWheelViewListener != null) {
                mOnWheelViewListener.onSelected(index, mItems.get(index));
            }
        }
    }
}
