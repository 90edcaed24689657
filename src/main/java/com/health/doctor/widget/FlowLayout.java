package com.health.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the flow layout of com.zhy.view.flowlayout: children laid out in rows that
 * wrap.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {
    /**
     * This class only forwards to the library constructors. All measuring and wrapping is the
     * library's.
     */
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
