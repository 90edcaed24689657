/*
 * ViewPager that can stop itself from taking touches away from its pages: while disabled,
 * onInterceptTouchEvent never intercepts, so a drag stays with the child that received it.
 * enableScroll brings back normal interception.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerWithScrollSwitch extends ViewPager {

    private boolean scrollAble = true;

    public ViewPagerWithScrollSwitch(Context context) {
        super(context);
    }

    public ViewPagerWithScrollSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableScroll() {
        scrollAble = true;
    }

    public void disableScroll() {
        scrollAble = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, a child page that consumes the down event keeps the whole gesture.
        return scrollAble ? super.onInterceptTouchEvent(ev) : false;
    }
}
