package com.health.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * The sub-department pane: it slides in from the right each time a new group is picked.
 */
public class LinearLayoutSubClass extends LinearLayout {
    private static final int SLIDE_DURATION = 300;

    public LinearLayoutSubClass(Context context) {
        super(context);
    }

    public LinearLayoutSubClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void beginScroll() {
        // Starts one full width to the right and slides back to its place. getWidth() is 0 before
        // layout, so no slide is visible then.
        TranslateAnimation animation = new TranslateAnimation(getWidth(), 0, 0, 0);
        animation.setDuration(SLIDE_DURATION);
        startAnimation(animation);
    }
}
