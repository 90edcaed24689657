/*
 * Full-screen popup with a single-selection calendar between cancel and confirm buttons. Callers
 * first call setData to set the range and selection. setData also records whether the range fits
 * in one month, and adjustCalendarSize reads that flag to size the content. Cancel passes the
 * clicked view to an optional listener and confirm passes the calendar's selected date to an
 * optional listener. Either button then dismisses the popup.
 */
package com.lanrovan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.evtario.appbase.R;
import com.seldafen.util.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择弹窗
 */
public class SelectDatePopWindow extends PopupWindow implements View.OnClickListener {

    private static final String TAG = SelectDatePopWindow.class.getSimpleName();
    private final Context context;
    private View rootView;
    private CalendarPickerView calendarPickerView;
    private View.OnClickListener onCancelClickListener;
    private OnDateSelectedListener onDateSelectedListener;
    /**
     * 日历的左右按钮的tag
     */
    private static final int VIEW_TAG_CANCEL_BTN = 1;
    private static final int VIEW_TAG_CONFIRM_BTN = 2;
    /**
     * 最小时间和最大时间是否在同一个月内
     */
    private boolean isSameMonth = false;

    public interface OnDateSelectedListener {
        void onDateSelectedListener(Date date);
    }

    public SelectDatePopWindow(Context context) {
        super();
        this.context = context;
        // The views exist once the constructor returns, so setData and the listeners can be
        // applied before showing.
        initView();
    }

    @Override
    public void update(int width, int height) {
        super.update(width, height);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.select_date_popwindow, null);
        setContentView(rootView);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions lets the translucent background cover everything
        // outside the calendar content.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        //设置弹出窗体外部区域背景
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.color_B3000000));
        this.setBackgroundDrawable(dw);

        calendarPickerView = ButterKnife.findById(rootView, R.id.calendar_view);

        calendarPickerView.setBackgroundResource(R.drawable.date_dialog_bg);
        TextView cancelBtn = ButterKnife.findById(rootView, R.id.btn_left);
        // The integer tags are what onClick switches on; it casts each tag back to int.
        cancelBtn.setTag(VIEW_TAG_CANCEL_BTN);
        cancelBtn.setOnClickListener(this);
        TextView confirmBtn = ButterKnife.findById(rootView, R.id.btn_right);
        confirmBtn.setTag(VIEW_TAG_CONFIRM_BTN);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * @param minDate        最小时间
     * @param maxDate        最大时间
     * @param selectedDate   默认选中时间
     * @param decoratorlList 日期commoncell修饰者集合
     */
    public void setData(Date minDate, Date maxDate, Date selectedDate,
                        List<CalendarCellDecorator> decoratorlList) {
        // With a missing bound the calendar stays uninitialized and isSameMonth keeps its previous
        // value, so adjustCalendarSize may use a stale height.
        if (minDate == null || maxDate == null) {
            Logger.e(TAG, "minDate or maxDate is null!");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(maxDate);
        //最大时间加一天作为日历的结束时间
        calendar.add(Calendar.DATE, 1);
        // times-square treats the end date as exclusive, so adding a day keeps maxDate selectable.
        // For example, a range ending on Mar 31 gets an end of Apr 1.
        Date tempMaxDate = calendar.getTime();
        //判断最小时间和最大时间是否在同一个月内
        if (CalendarUtil.isSameMonth(minDate, tempMaxDate)) {
            isSameMonth = true;
        } else {
            isSameMonth = false;
        }
        // A null list leaves any decorators set earlier on the calendar unchanged.
        if (decoratorlList != null) {
            calendarPickerView.setDecorators(decoratorlList);
        }
        // Without a selected date, nothing is preselected; both branches use single-selection
        // mode.
        if (selectedDate == null) {
            calendarPickerView.init(minDate, tempMaxDate)
                    .inMode(CalendarPickerView.SelectionMode.SINGLE);
        } else {
            calendarPickerView.init(minDate, tempMaxDate)
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(selectedDate);
        }
    }

    /**
     * 根据界面内容显示高度来调节日历的宽高
     * <p>
     * 如果日历界面不在同一个月，则日历高度为400dp
     * 若是同一个月，则高度为350dp
     */
    public void adjustCalendarSize() {
        //日历页面固定宽300dp
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_300);
        int height;
        if (isSameMonth) {
            // A single month uses the shorter 350dp height and several months use 400dp; the width
            // is always 300dp.
            height = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_350);
        } else {
            height = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_400);
        }
        // Only the inner content_layout is resized; the popup itself stays full-screen.
        View showContentView = ButterKnife.findById(getContentView(), R.id.content_layout);
        ViewGroup.LayoutParams layoutParams = showContentView.getLayoutParams();
        // A view with no layout params yet is left at its current size.
        if (layoutParams == null) {
            Logger.i(TAG, "layoutParams is null!");
            return;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        // Setting the params again applies the new size to the view.
        showContentView.setLayoutParams(layoutParams);
    }

    /**
     * 设置监听
     *
     * @param onCancelClickListener 取消点击事件
     */
    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, and both carry integer tags, so the cast
        // has a value to unbox.
        int action = (int) v.getTag();
        switch (action) {
            case VIEW_TAG_CANCEL_BTN:
                handleCancelClickEvent(v);
                break;
            case VIEW_TAG_CONFIRM_BTN:
                handleConfirmClickEvent();
                break;
            default:
                break;
        }
    }

    private void handleCancelClickEvent(View view) {
        if (onCancelClickListener != null) {
            onCancelClickListener.onClick(view);
        }
        // The popup is dismissed whether or not a cancel listener is set.
        dismiss();
    }

    private void handleConfirmClickEvent() {
        if (onDateSelectedListener != null) {
            // The listener receives the calendar's current selection at the moment confirm is
            // tapped.
            onDateSelectedListener.onDateSelectedListener(calendarPickerView.getSelectedDate());
        }
        dismiss();
    }
}
