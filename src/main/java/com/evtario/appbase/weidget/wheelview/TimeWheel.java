/*
 * Builds an hour-and-minute picker from two wheels. getView inflates the layout and binds both
 * wheels, and initView must come after it to fill them and select the defaults. getTimeString and
 * getTime read the current selection. Calling initView or either getter before getView fails,
 * because the wheel fields are still null until then.
 */
package com.evtario.appbase.weidget.wheelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.R;

/**
 * 时间选择器
 */
public class TimeWheel {
    private Context mContext;
    //滚轮
    private WheelView mHourWheel;
    private WheelView mMinuteWheel;
    private String mDefaultHour, mDefaultMin;

    public TimeWheel(Context context, String defaultHour, String defaultMin) {
        this.mContext = context;
        mDefaultHour = defaultHour;
        mDefaultMin = defaultMin;

        // A null or empty hour falls back to "08", and a null or empty minute falls back to "00".
        if (TextUtils.isEmpty(mDefaultHour)) {
            mDefaultHour = "08";
        }

        if (TextUtils.isEmpty(mDefaultMin)) {
            mDefaultMin = "00";
        }
    }

    public View getView() {
        ViewGroup dateWheelLayout = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.two_wheel_menu, null);
        findViews(dateWheelLayout);
        return dateWheelLayout;
    }

    private void findViews(ViewGroup parentView) {
        mHourWheel = (WheelView) parentView.findViewById(R.id.wheelView1);
        mMinuteWheel = (WheelView) parentView.findViewById(R.id.wheelView2);
    }

    public void initView() {
        mHourWheel.setItemPadding(15);
        mMinuteWheel.setItemPadding(15);

        //设置时间
        createTimeView();
    }

    private void createTimeView() {
        // createStringArray(24, "%02d") yields "00" to "23", and createStringArray(60, "%02d")
        // yields "00" to "59".
        WheelUtils.initWheelData(mHourWheel, createStringArray(24, "%02d"), mDefaultHour);
        WheelUtils.initWheelData(mMinuteWheel, createStringArray(60, "%02d"), mDefaultMin);
    }

    private String[] createStringArray(int max, String regex) {
        String[] months = new String[max];
        for (int i = 0; i < max; i++) {
            months[i] = String.format(regex, i);
        }
        return months;
    }

    //获取字符串
    public String getTimeString() {
        // Joins the two selected labels, for example "09" and "30" give "09:30".
        return mHourWheel.getSeletedItem() + ":" + mMinuteWheel.getSeletedItem();
    }

    //获取时间（分钟数）
    public int getTime() {
        // Each wheel's array starts at "00", so an item's index equals its value. Index 9 and
        // index 30 give 9*60+30 = 570 minutes after midnight.
        return mHourWheel.getSeletedIndex() * 60 + mMinuteWheel.getSeletedIndex();
    }
}
