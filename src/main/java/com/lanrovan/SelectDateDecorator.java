/*
 * Lets a calendar cell be clicked and selected only when its date, formatted with the given
 * pattern, appears in the list of available date strings; all other cells are disabled.
 */
package com.lanrovan;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;
import java.util.List;

/**
 * 选择日期commoncell设置
 */
public class SelectDateDecorator implements CalendarCellDecorator {

    /**
     * 可选日期列表（按日期格式格式化后的字符串）
     */
    private List<String> availableDateList;
    /**
     * 日期格式
     */
    private String dateFormatStr;

    /**
     * The list is kept as the caller's reference, so later changes to it affect cells decorated
     * afterwards.
     */
    public SelectDateDecorator(String dateFormatStr, List<String> availableDateList) {
        this.dateFormatStr = dateFormatStr;
        this.availableDateList = availableDateList;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {

        //判断这一天是否符合可选条件
        String targetDateStr = CalendarUtil.getDate(date, dateFormatStr);
        // Matching is exact string equality, so list entries must use the same pattern; for
        // example, "2024-1-5" does not match a cell formatted as "2024-01-05".
        if (availableDateList.contains(targetDateStr)) {
            cellView.setClickable(true);
            cellView.setSelectable(true);
        } else {
            cellView.setClickable(false);
            cellView.setSelectable(false);
        }
    }
}
