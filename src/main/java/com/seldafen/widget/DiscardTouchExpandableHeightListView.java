package com.seldafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An expanded list that takes no touches, so a tap falls through to the row that holds it.
 */
public class DiscardTouchExpandableHeightListView extends ExpandableHeightListView {

    public DiscardTouchExpandableHeightListView(Context context) {
        super(context);
    }

    public DiscardTouchExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming ACTION_DOWN sends the rest of the gesture to the parent instead.
        return false;
    }
}
