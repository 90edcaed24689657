/*
 * Year, month and day wheel picker whose selectable range is set by overridable hooks. The year
 * list runs from START_YEAR to mEndYear. The month and day lists are rebuilt whenever the year or
 * month wheel changes, which keeps each selection within the new limits; by default, the current
 * year and month stop at today. Callers construct it, optionally call setEndYear and the listener
 * setters, then call getView to bind the wheels and initView to fill them. The getters return the
 * selected strings, with month and day zero-padded to two digits.
 */
package com.evtario.appbase.weidget.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.R;
import com.seldafen.util.DateUtil;
import com.seldafen.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class DateWheel {

	/**
	 * Used as the starting selection when the two-argument constructor receives an empty date.
	 */
	public static final String DEFAULT_DATE = "1980-06-15";

	/**
	 * This stays null after the one-argument constructor, and createDateView then starts from
	 * today.
	 */
	private String mDefaultDate;
	/** 生日-年 */
	private WheelView mYearWheel;
	/** 生日-月 */
	private WheelView mMonthWheel;
	/** 生日-日 */
	private WheelView mDayWheel;
	private Context mContext;

	/** 最开始的年份 */
	protected int START_YEAR;

	/** 结束的年份 */
	protected int mEndYear;

	/**
	 * START_YEAR is the year that DateUtil.getYearofBirthByAge(80) returns. The end year defaults
	 * to the current year.
	 */
	protected int getStartYear(){
		return DateUtil.getYearofBirthByAge(80);
	}
	protected int getEndYear(){
		return DateUtil.getCurrentYear();
	}
	
	protected String checkDefaultDate(String defaultDate) {
		return StringUtil.isEmpty(defaultDate) ? DEFAULT_DATE : defaultDate;
	}

	/**
	 * The range hooks run here, before any subclass fields are assigned. This is why DateWheelV2
	 * recomputes START_YEAR and mEndYear at the end of its own constructor.
	 */
	public DateWheel(Context context) {
		mContext = context;
		START_YEAR = getStartYear();
		mEndYear = getEndYear();
	}
	
	public DateWheel(Context context, String defaultDate) {
		this(context);
		mDefaultDate = checkDefaultDate(defaultDate);
	}

	private OnYearWheelViewListener yearWheelViewListener;
	private OnMonthWheelViewListener monthWheelViewListener;
	private OnDayWheelViewListener dayWheelViewListener;
	
	public void setYearWheelViewListener(
			OnYearWheelViewListener yearWheelViewListener) {
		this.yearWheelViewListener = yearWheelViewListener;
	}
	public void setMonthWheelViewListener(
			OnMonthWheelViewListener monthWheelViewListener){
		this.monthWheelViewListener = monthWheelViewListener;
	}
	public void setDayWheelViewListener(
			OnDayWheelViewListener dayWheelViewListener){
		this.dayWheelViewListener = dayWheelViewListener;
	}

	protected int getViewLayout(){
		return R.layout.three_wheel_menu;
	}

	/**
	 * Each call inflates a fresh layout and rebinds the three wheel fields, so the latest returned
	 * view is the one that initView and the getters work on.
	 */
	public View getView() {
		ViewGroup dateWheelLayout = (ViewGroup) LayoutInflater.from(mContext)
				.inflate(getViewLayout(), null);
		findViews(dateWheelLayout);
		return dateWheelLayout;
	}

	private void findViews(ViewGroup parentView) {
		mYearWheel = (WheelView) parentView.findViewById(R.id.wheelView1);
		mMonthWheel = (WheelView) parentView.findViewById(R.id.wheelView2);
		mDayWheel = (WheelView) parentView.findViewById(R.id.wheelView3);
	}

	/**
	 * The wheel fields are only set by getView, so calling this first fails on null wheels.
	 */
	public void initView() {
		mYearWheel.setItemPadding(15);
		mMonthWheel.setItemPadding(15);
		mDayWheel.setItemPadding(15);
		mYearWheel.setOnWheelViewListener(yearWheelListener);
		mMonthWheel.setOnWheelViewListener(monthWheelListener);
		mDayWheel.setOnWheelViewListener(dayWheelListener);
		createDateView(mDefaultDate);
	}

	/**
	 * Months are rebuilt before days because getMaxDay reads the month wheel's selected index,
	 * which has to reflect the new month list. Passing null keeps the current selection when it
	 * still fits.
	 */
	private final WheelView.OnWheelViewListener yearWheelListener = new WheelView.OnWheelViewListener() {
		@Override
		public void onSelected(int selectedIndex, String item) {
			updateMonths(mYearWheel, mMonthWheel, null);
			updateDays(mYearWheel, mMonthWheel, mDayWheel, null);
			if (yearWheelViewListener != null) {
				yearWheelViewListener.onSelected(item);
			}
		}
	};
	private final WheelView.OnWheelViewListener monthWheelListener = new WheelView.OnWheelViewListener() {
		@Override
		public void onSelected(int selectedIndex, String item) {
			updateDays(mYearWheel, mMonthWheel, mDayWheel, null);
			if (monthWheelViewListener != null) {
				monthWheelViewListener.onSelected(item);
			}
		}
	};
	private final WheelView.OnWheelViewListener dayWheelListener = new WheelView.OnWheelViewListener() {
		@Override
		public void onSelected(int selectedIndex, String item) {
			if (dayWheelViewListener != null) {
				dayWheelViewListener.onSelected(item);
			}
		}
	};

	/**
	 * The selection starts at today and switches to the default date only if DateUtil.parseDate
	 * returns a non-null date. Month and day are padded with "%02d", e.g. 6 becomes "06", to match
	 * the items createDateDatas produces.
	 */
	private void createDateView(String defaultBirth) {

		Calendar calendar = Calendar.getInstance();
		int defaultYear = calendar.get(Calendar.YEAR);
		int defaultMonth = calendar.get(Calendar.MONTH)+1;
		int defaultDay = calendar.get(Calendar.DAY_OF_MONTH);

		if (!StringUtil.isEmpty(defaultBirth)) {
			Date defaultdate = DateUtil.parseDate(defaultBirth);
			Calendar userbirth = Calendar.getInstance();
			if(defaultdate!=null){
				userbirth.setTime(defaultdate);
				defaultYear = userbirth.get(Calendar.YEAR);
				defaultMonth = userbirth.get(Calendar.MONTH) + 1;
				defaultDay = userbirth.get(Calendar.DAY_OF_MONTH);
			}
		}
		String[] years = WheelUtils.createDigitalArray(START_YEAR, mEndYear, 1);
		WheelUtils.initWheelData(mYearWheel, years, String.valueOf(defaultYear));
		String format = "%02d";
		updateMonths(mYearWheel, mMonthWheel, String.format(format, defaultMonth));
		updateDays(mYearWheel, mMonthWheel, mDayWheel, String.format(format, defaultDay));

	}
	/**
	 * Returning -1 is clamped to 0 in createDateDatas, so the month list starts at "01".
	 */
	protected int getMinMonth(WheelView year){
		return -1;
	}
	/**
	 * The selected year is START_YEAR plus the wheel index, which relies on the year list running
	 * consecutively from START_YEAR. Setting YEAR keeps today's month, so in the current year the
	 * cap is today's month, e.g. 5 gives "01".."05"; other years get getActualMaximum(MONTH) + 1,
	 * which is 12.
	 */
	protected int getMaxMonth(WheelView year){
		Calendar calendar = Calendar.getInstance();
		int currentyear = calendar.get(Calendar.YEAR);
		calendar.set(Calendar.YEAR, START_YEAR + year.getSeletedIndex());
		int selYear = calendar.get(Calendar.YEAR);
		int maxMonth = calendar.getActualMaximum(Calendar.MONTH) + 1;
		if (selYear == currentyear) {
			maxMonth = calendar.get(Calendar.MONTH) + 1;
		}
		return maxMonth;
	}
	/**
	 * With a null selectMonth, the month currently selected is kept unless it exceeds the new
	 * maximum. For example, "09" in a year capped at 5 resets to "01". The selected item must
	 * parse as an integer.
	 */
	private void updateMonths(WheelView year, WheelView month,
			String selectMonth) {
		int maxMonth = getMaxMonth(year);
		int minMonth = getMinMonth(year);
		String realMonth = selectMonth;
		if (realMonth == null) {
			int currentMonth = Integer.parseInt(month.getSeletedItem());
			if (currentMonth > maxMonth) {
				realMonth = "01";
			} else {
				realMonth = month.getSeletedItem();
			}
		}
		WheelUtils.initWheelData(month, createDateDatas(maxMonth, minMonth, "%02d"), realMonth);
	}
	
	/**
	 * Produces the values min+1 through max in the given format, e.g. max 31 and min 4 give
	 * "05".."31". After clamping, max must not be below min, or the array size is negative.
	 */
	private String[] createDateDatas(int max, int min, String regex){
		if(min<0) min = 0;
		String[] months = new String[max - min];
		for (int i = min; i < max; i++) {
			months[i - min] = String.format(regex, i + 1);
		}
		return months;
	}
	/**
	 * Like getMinMonth, -1 clamps to 0, so the day list starts at "01".
	 */
	protected int getMinDay(WheelView year, WheelView month){
		return -1;
	}
	/**
	 * The month index equals month minus one because the base month list starts at "01". The day
	 * is set to 1 so that today's day, such as the 31st, cannot roll the calendar into the next
	 * month before getActualMaximum is read. February of a leap year gives 29, and the current
	 * month is capped at today's day.
	 */
	protected int getMaxDay(WheelView year, WheelView month){
		Calendar calendar = Calendar.getInstance();
		int currentyear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH) + 1;

		calendar.set(Calendar.YEAR, START_YEAR + year.getSeletedIndex());
		calendar.set(Calendar.MONTH, month.getSeletedIndex());
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int selYear = calendar.get(Calendar.YEAR);
		int selMonth = calendar.get(Calendar.MONTH) + 1;
		int maxDays = calendar.getActualMaximum(Calendar.DATE);
		if (selYear == currentyear && currentMonth == selMonth) {
			maxDays = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		}
		return maxDays;
	}

	/**
	 * This mirrors updateMonths: with a null selectDay, an out-of-range current day resets to
	 * "01", e.g. "31" after switching to a 30-day month.
	 */
	private void updateDays(WheelView year, WheelView month, WheelView day,
			String selectDay) {
		int maxDays = getMaxDay(year, month);
		int minDays = getMinDay(year, month);
		String realDay = selectDay;
		if (realDay == null) {
			int currentWheelDay = Integer.parseInt(day.getSeletedItem());
			if (currentWheelDay > maxDays) {
				realDay = "01";
			} else {
				realDay = day.getSeletedItem();
			}
		}
		WheelUtils.initWheelData(day, createDateDatas(maxDays, minDays,"%02d"), realDay);
	}
	
	/**
	 * Returns the year wheel's item as shown, e.g. "1990", with no padding.
	 */
	public String getYear(){
		return mYearWheel.getSeletedItem();
	}
	
	
	public String getMonth(){
		return mMonthWheel.getSeletedItem();
	}
	
	
	public String getDayOfMonth(){
		return mDayWheel.getSeletedItem();
	}
	
	

	/**
	 * The three callbacks fire after the internal month and day rebuild, with the newly selected
	 * item string.
	 */
	public static interface OnYearWheelViewListener{
		void onSelected(String item);
	}
	public static interface OnMonthWheelViewListener{
		void onSelected(String item);
	}
	public static interface OnDayWheelViewListener{
		void onSelected(String item);
	}


	/**
	 * @param mEndYear the mEndYear to set
	 */
	public void setEndYear(int mEndYear) {
		// This only takes effect if called before initView, because the year list is built from
		// mEndYear there.
		if(mEndYear<1900){
			throw new RuntimeException("parameter error");
		}
		this.mEndYear = mEndYear;
	}

}
