/*
 * Builds bottom-anchored dialogs that hold wheel pickers for a single list, gender, a birthday or
 * bounded date, an hour and minute, and province, city and area. Each factory inflates a layout
 * and fills its wheel or wheel container. It then wraps the view with BottomMenuTool.createDialog
 * and wires the two buttons: Cancel only dismisses, while OK reads the wheels at click time, posts
 * an event on the default EventBus and then dismisses. Both date pickers go through datePicker,
 * which reports the chosen day through updateAge. The dialog is returned whether or not it was
 * shown, so callers with a non-Activity context can show it themselves.
 */
package com.evtario.appbase.weidget.wheelview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evtario.appbase.R;
import com.evtario.appbase.event.BottomWheelEvent;
import com.evtario.appbase.event.UpdateAddressEvent;
import com.evtario.appbase.event.UpdateAgeEvent;
import com.evtario.appbase.event.UpdateGenderEvent;
import com.evtario.appbase.event.UpdateTimeEvent;
import com.seldafen.util.DateUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class BottomWheelMenu {
	
	/**
	 * Only static factories live here, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private BottomWheelMenu() {
	}

	/**
	 * The wheel lists the varargs strings with value preselected, and OK posts a BottomWheelEvent
	 * carrying the caller's type, so one subscriber can tell apart several menus built by this
	 * overload.
	 */
	public static Dialog createEditSingleMenu(final Context context,
			int style, int type, String value, String... arrays) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		LinearLayout dialogView = (LinearLayout) mInflater.inflate(
				R.layout.single_wheel_include_title, null);
		
		final WheelView wheelView  = (WheelView)dialogView.findViewById(R.id.wv_info);
		WheelUtils.initWheelData(wheelView, arrays, value);
		
		final Dialog customDialog = BottomMenuTool.createDialog(context, style,
				dialogView);
		// Showing a dialog on a finishing Activity can throw a window BadTokenException, so the
		// dialog is shown only for a live Activity; any other context gets it back unshown.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				customDialog.show();
			}
		}
		
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new BottomWheelEvent(type, wheelView.getSeletedItem()));
						customDialog.dismiss();
					}
				});
		return customDialog;
	}

	/**
	 * When item is anything but 22 the wheel is left unfilled, yet OK still posts an
	 * UpdateGenderEvent with whatever the wheel reports as selected.
	 */
	public static Dialog createEditSingleMenu(final Context context,
			int style, int item, String value) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		
		LinearLayout dialogView = (LinearLayout) mInflater.inflate(
				R.layout.single_wheel_include_title, null);
		final WheelView wheelView  = (WheelView)dialogView.findViewById(R.id.wv_info);
		
		// 22 selects the gender wheel
		if(item == 22){
			String[] gendar = context.getResources().getStringArray(R.array.gender_array);
			WheelUtils.initWheelData(wheelView, gendar,value);
		}
		
		final Dialog customDialog = BottomMenuTool.createDialog(context, style,
				dialogView);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				customDialog.show();
			}
		}
		
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
						
					}
				});
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new UpdateGenderEvent(wheelView.getSeletedItem()));
						customDialog.dismiss();
					}
				});
		return customDialog;
	}
	
	/**
	 * These listeners do nothing on purpose.
	 */
	private static DateWheel.OnYearWheelViewListener yearWheelListener = new DateWheel.OnYearWheelViewListener() {
		@Override
		public void onSelected(String item) {
		}
	};
	
	/**
	 * Like the year listener, this one only fills DateWheel's hook; the chosen values are read
	 * from the wheels when OK is pressed, not as they change.
	 */
	private static DateWheel.OnMonthWheelViewListener monthWheelListener = new DateWheel.OnMonthWheelViewListener() {
		@Override
		public void onSelected(String item) {
		}
	};
	private static DateWheel.OnDayWheelViewListener dayWheelListener = new DateWheel.OnDayWheelViewListener() {
		@Override
		public void onSelected(String item) {
		}
	};
	
	/**
	 * The parts are joined with dashes as they come from the wheels, e.g. "1990", "03", "07" gives
	 * "1990-03-07". Parsing the year first makes a non-numeric year throw NumberFormatException
	 * before anything is posted. Both the string and the age from DateUtil.getAge travel in the
	 * UpdateAgeEvent.
	 */
	private static void updateAge(String year,String month,String day){
		int selectYear = Integer.parseInt(year);
		String mSelectBirth = selectYear + "-" + month + "-" + day;
		int age = DateUtil.getAge(mSelectBirth);
		EventBus.getDefault().post(new UpdateAgeEvent(mSelectBirth,age));
	}
	
	/**
	 * The order matters here. setEndYear has to run before initView, because the year list is
	 * built from mEndYear inside initView. getView has to come before initView, since it binds the
	 * three wheels that initView fills. removeAllViews clears whatever the layout's wheel_layout
	 * held, so only the date wheel's view remains.
	 */
	private static Dialog datePicker(final DateWheel mDateWheel, final Context context, int style, int layoutid, boolean setEndYea) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		LinearLayout dialogView = (LinearLayout) mInflater.inflate(
				layoutid, null);
		
		LinearLayout mWheelLayout = (LinearLayout)dialogView.findViewById(R.id.wheel_layout);
		// setEndYear throws a RuntimeException for years below 1900, which would abort building
		// the birthday dialog.
		if(setEndYea)
		mDateWheel.setEndYear(DateUtil.getYearofBirthByAge(0));
		mWheelLayout.removeAllViews();
		mWheelLayout.addView(mDateWheel.getView());
		mDateWheel.setYearWheelViewListener(yearWheelListener);
		mDateWheel.setMonthWheelViewListener(monthWheelListener);
		mDateWheel.setDayWheelViewListener(dayWheelListener);
		mDateWheel.initView();
		
		final Dialog customDialog = BottomMenuTool.createDialog(context, style,
				dialogView);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				customDialog.show();
			}
		}
		
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both date dialogs report their result as an UpdateAgeEvent, including
						// the bounded date picker from createDatePickerV2.
						updateAge(mDateWheel.getYear(),mDateWheel.getMonth(),mDateWheel.getDayOfMonth());
						customDialog.dismiss();
					}
				});
		return customDialog;
	}
	
	/**
	 * An empty defaultDate becomes DateWheel.DEFAULT_DATE through checkDefaultDate, and the year
	 * range is capped by the setEndYear call that datePicker makes when its flag is true.
	 */
	public static Dialog createBirthdayMenu(Context context,
			int style, String defaultDate) {
		DateWheel mDateWheel = new DateWheel(context, defaultDate);
		return datePicker(mDateWheel, context, style, R.layout.select_birthday_bottom_wheel, true);
	}
	
	/**
	 * Start and end dates are parsed by DateWheelV2, which falls back to today and to today plus
	 * ten years when either is blank or not three dash-separated parts; the end year is left
	 * uncapped here.
	 */
	public static Dialog createDatePickerV2(Context context,
			int style, String defaultDate, String startDate, String endDate){
		if(TextUtils.isEmpty(defaultDate)){
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			defaultDate = df.format(new Date());
		}
		DateWheelV2 mDateWheel = new DateWheelV2(context, defaultDate, startDate, endDate);
		return datePicker(mDateWheel, context, style, R.layout.select_date_bottom_wheel, false);
	}
	
	/**
	 * Unlike the date dialogs, no selection listeners are installed, and OK posts an
	 * UpdateTimeEvent built from TimeWheel's getTimeString and getTime.
	 */
	private static Dialog _createTimeMenu(final Context context,
			int style, String defaultHour, String defaultMin) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		LinearLayout dialogView = (LinearLayout) mInflater.inflate(
				R.layout.select_date_bottom_wheel, null);
		LinearLayout mWheelLayout = (LinearLayout)dialogView.findViewById(R.id.wheel_layout);
		
		final TimeWheel mDateWheel = new TimeWheel(context, defaultHour, defaultMin);
		mWheelLayout.removeAllViews();
		mWheelLayout.addView(mDateWheel.getView());
		
		mDateWheel.initView();
		
		final Dialog customDialog = BottomMenuTool.createDialog(context, style,
				dialogView);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				customDialog.show();
			}
		}
		
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new UpdateTimeEvent(mDateWheel.getTimeString(),mDateWheel.getTime()));
						customDialog.dismiss();
					}
				});
		return customDialog;
	}
	
	/**
	 * @Description: (时间选择)
	 * @param context
	 * @param style
	 * @return 
	 */
	public static Dialog _createTimeMenu(final Context context, int style) {
		// With no defaults supplied, the wheels start at hour "08" and minute "00".
		return _createTimeMenu(context, style, "08", "00");
	}
	
	/**
	 * @Description: (时间选择)
	 * @param context
	 * @param style
	 * @return 
	 */
	public static Dialog createTimeMenu(final Context context, int style, String defaultHour, String defaultMin) {
		return _createTimeMenu(context, style, defaultHour, defaultMin);
	}
	
	
	
	/**
	 * The province array and both maps go to AddressWheel unchanged, and the dialog reuses the
	 * birthday layout's wheel_layout container.
	 */
	public static Dialog createAddressMenu(final Context context,
			int style, String[] provinceArray, Map<String, String[]> cityMap, Map<String, String[]> areaMap) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		LinearLayout dialogView = (LinearLayout) mInflater.inflate(
				R.layout.select_birthday_bottom_wheel, null);
		LinearLayout mWheelLayout = (LinearLayout)dialogView.findViewById(R.id.wheel_layout);
		
		final AddressWheel addressWheel = new AddressWheel(context, provinceArray, cityMap, areaMap);
		mWheelLayout.removeAllViews();
		mWheelLayout.addView(addressWheel.getView());
		addressWheel.initView();
		
		final Dialog customDialog = BottomMenuTool.createDialog(context, style,
				dialogView);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				customDialog.show();
			}
		}
		
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						customDialog.dismiss();
					}
				});
		dialogView.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateAddress(addressWheel.getProvice(), addressWheel.getCity(), addressWheel.getArea());
						customDialog.dismiss();
					}
				});
		return customDialog;
	}
	
	/**
	 * The parts are concatenated with no separator, e.g. "A", "B", "C" gives "ABC". StringBuilder
	 * appends a null part as the text "null".
	 */
	private static void updateAddress(String province,String city,String area){
		StringBuilder builder = new StringBuilder();
		builder.append(province).append(city).append(area);
		EventBus.getDefault().post(new UpdateAddressEvent(builder.toString()));
	}
}
