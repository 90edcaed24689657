/*
 * TabLayout whose touch input can be turned off. While it is disabled, onInterceptTouchEvent
 * claims every touch and dispatchTouchEvent returns false, so neither the tabs nor the layout
 * react. enableClick brings back normal handling.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TabLayoutWithClickSwitch extends TabLayout {

    private boolean clickable = true;

    public TabLayoutWithClickSwitch(Context context) {
        super(context);
    }

    public TabLayoutWithClickSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutWithClickSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableClick() {
        clickable = true;
    }

    public void disableClick() {
        clickable = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return clickable ? super.onInterceptTouchEvent(ev):true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false on a down event tells the parent this view did not take the gesture, so
        // the parent stops sending the rest of it here.
        return clickable ? super.dispatchTouchEvent(ev):false;
    }
}
