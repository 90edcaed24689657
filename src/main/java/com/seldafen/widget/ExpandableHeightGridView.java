/*
 * Two independent flags change the grid. mExpanded makes measurement lay out every row at full
 * height, and mTouchClosed makes touch handling report every event as unconsumed. The setters
 * request no layout, so an expansion change shows at the next measure.
 */
package com.seldafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView that, once expanded, takes the height of all its rows; closeTouch() makes it pass
 * touches on to the view that holds it.
 */
public class ExpandableHeightGridView extends GridView {

    private boolean mExpanded = false;
    private boolean mTouchClosed = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void closeTouch() {
        mTouchClosed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once closed, events never reach GridView and false is returned; no method here reopens
        // touch.
        return !mTouchClosed && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mExpanded) {
            // MEASURED_SIZE_MASK is the largest size a measure spec can hold, so AT_MOST with it
            // lets the grid grow to the height of all its rows.
            int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            // Storing the measured height in the layout params keeps that height when the parent
            // lays the grid out. It needs layout params to exist, so the view must have a parent.
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
