/*
 * Limits DateWheel's picker to a window between a start date and an end date given as
 * dash-separated year-month-day strings. When a bound is missing, the start defaults to today and
 * the end to the same day ten years on. The min and max hooks are overridden so the first year's
 * months begin at the start month and the last year's end at the end month. Days are trimmed only
 * in the start and end months. Because the start year's month list begins at the start month, the
 * month index there is offset by startMonth - 1 when day limits are computed.
 */
package com.evtario.appbase.weidget.wheelview;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.R;
import com.seldafen.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateWheelV2 extends DateWheel {
	
	private int startYear;
	private int startMonth;
	private int startDay;
	
	private int endYear;
	private int endMonth;
	private int endDay;

	/**
	 * The super constructor called the range hooks while startYear and endYear were still 0, so
	 * START_YEAR and mEndYear are reassigned once the bounds are known.
	 */
	public DateWheelV2(Context context, String defaultDate, String startDate, String endDate) {
		super(context, defaultDate);
		
		
		Calendar calendar = Calendar.getInstance();
		
		boolean defaultStart = true;
		// Only a split into exactly three parts counts as a start date, e.g. "2024-05" falls back
		// to today. The parts go through Integer.valueOf, so a non-numeric part throws
		// NumberFormatException.
		if(!TextUtils.isEmpty(startDate)){
			String[] start = startDate.split("-");
			if(start.length==3){
				defaultStart = false;
			}
		}
		if(defaultStart){
			startYear = calendar.get(Calendar.YEAR);
			startMonth = calendar.get(Calendar.MONTH) + 1;
			startDay = calendar.get(Calendar.DAY_OF_MONTH);
		}else{
			String[] start = startDate.split("-");
			startYear = Integer.valueOf(start[0]);
			startMonth = Integer.valueOf(start[1]);
			startDay = Integer.valueOf(start[2]);
		}
		
		
		
		boolean defaultEnd = true;
		if(!TextUtils.isEmpty(endDate)){
			String[] end = endDate.split("-");
			if(end.length==3){
				defaultEnd = false;
			}
		}
		// The calendar moves ten years on only after the start values were read, so the default
		// end keeps today's month and day.
		calendar.add(Calendar.YEAR, 10);
		if(defaultEnd){
			endYear = calendar.get(Calendar.YEAR);
			endMonth = calendar.get(Calendar.MONTH) + 1;
			endDay = calendar.get(Calendar.DAY_OF_MONTH);
		}else{
			String[] end = endDate.split("-");
			endYear = Integer.valueOf(end[0]);
			endMonth = Integer.valueOf(end[1]);
			endDay = Integer.valueOf(end[2]);
		}
		
		START_YEAR = getStartYear();
		mEndYear = getEndYear();
	}

	
	@Override
	protected int getViewLayout() {
		return R.layout.three_wheel_menu_v2;
	}
	@Override
	protected int getStartYear(){
		return startYear;
	}
	@Override
	protected int getEndYear(){
		return endYear;
	}
	
	/**
	 * getActualMinimum(MONTH) is 0, so other years get -1, which is clamped to a list from "01".
	 * In the start year, startMonth 5 gives 4 and the list "05".."12".
	 */
	@Override
	protected int getMinMonth(WheelView year){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, startYear + year.getSeletedIndex());
		int selYear = calendar.get(Calendar.YEAR);
		int minMonth = calendar.getActualMinimum(Calendar.MONTH) - 1;
		if (selYear == startYear) {
			minMonth = startMonth - 1;
		}
		return minMonth;
	}
	
	/**
	 * Only the end year is capped at endMonth. If start and end fall in the same year, both limits
	 * apply, e.g. start month 5 and end month 8 give "05".."08".
	 */
	@Override
	protected int getMaxMonth(WheelView year){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, startYear + year.getSeletedIndex());
		int selYear = calendar.get(Calendar.YEAR);
		int maxMonth = calendar.getActualMaximum(Calendar.MONTH) + 1;
		if (selYear == endYear) {
			maxMonth = endMonth;
		}
		return maxMonth;
	}
	/**
	 * In the start year, index 0 is startMonth, e.g. startMonth 5 with index 2 is July. The day is
	 * set to 1 before the month is set so that no rollover can happen. Only the start month yields
	 * startDay - 1, e.g. startDay 10 makes the list begin at "10".
	 */
	@Override
	protected int getMinDay(WheelView year, WheelView month){
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, startYear + year.getSeletedIndex());
		
		if(calendar.get(Calendar.YEAR)==startYear){
			calendar.set(Calendar.MONTH, startMonth - 1 + month.getSeletedIndex());
		}else{
			calendar.set(Calendar.MONTH, month.getSeletedIndex());
		}
		
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		int selYear = calendar.get(Calendar.YEAR);
		int selMonth = calendar.get(Calendar.MONTH);
		int minDays = calendar.get(Calendar.DAY_OF_MONTH) - 1;
		if (selYear == startYear && startMonth - 1 == selMonth) {
			minDays = startDay - 1;
		}
		return minDays;
	}
	
	/**
	 * Year index 0 is the start year, whose month list is offset by startMonth - 1. The maximum is
	 * the month's length, capped at endDay only in the end year's end month.
	 */
	@Override
	protected int getMaxDay(WheelView year, WheelView month){
		
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, startYear + year.getSeletedIndex());
		if(year.getSeletedIndex()==0){
			calendar.set(Calendar.MONTH, startMonth - 1 + month.getSeletedIndex());
		}else{
			calendar.set(Calendar.MONTH, month.getSeletedIndex());
		}
		
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		int selYear = calendar.get(Calendar.YEAR);
		int selMonth = calendar.get(Calendar.MONTH);
		int maxDays = calendar.get(Calendar.DAY_OF_MONTH);
		if (selYear == endYear && endMonth - 1 == selMonth) {
			maxDays = endDay;
		}
		
		return maxDays;
	}
	
	
	/**
	 * This runs during the super constructor and turns an empty default into today's date
	 * formatted as "yyyy-MM-dd".
	 */
	@Override
	protected String checkDefaultDate(String defaultDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String newDefaultDate = df.format(new Date());
		if(!StringUtil.isEmpty(defaultDate)){
			newDefaultDate = defaultDate;
		}
		return newDefaultDate;
	}

}
