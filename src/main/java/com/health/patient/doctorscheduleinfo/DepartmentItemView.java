/*
 * Shows one key/value pair as two text lines in an inflated item layout, and fills an hour
 * placeholder in the value. The constructor stores the hour, inflates the layout and calls setUI.
 * setData replaces the pair and redraws through setUI, which writes empty text for a missing key
 * or value.
 */
package com.health.patient.doctorscheduleinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.health.im.R;
import com.evtario.appbase.bean.KeyValue;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class DepartmentItemView extends SNSItemView {
	
	private final String TAG = DepartmentItemView.class.getSimpleName();
	
	@BindView(R.id.key)
	TextView mKeyTextView;
	
	@BindView(R.id.value)
	TextView mValueTextView;
	
	private KeyValue mInfo;
	
	private String mHour;
	
	public DepartmentItemView(Context context, String hour) {
		super(context);
		mHour = hour;
		init();
	}
	
	private void init() {
		LayoutInflater.from(getContext()).inflate(com.huabei.ligong.R.layout.department_item, this);
		setUI();
	}
	
	/**
	 * The constructor calls this before any data is set, so that first run only logs and leaves
	 * the views untouched. Text appears once setData supplies a pair.
	 */
	public void setUI() {
		bindView();
		if (mInfo == null) {
			Logger.e(TAG, "mKeyValue is null!");
			return;
		}
		if (TextUtils.isEmpty(mInfo.getKey())) {
			mKeyTextView.setText("");
		} else {
			mKeyTextView.setText(mInfo.getKey());
		}
		if (TextUtils.isEmpty(mInfo.getValue())) {
			mValueTextView.setText("");
		} else if (mInfo.getValue().contains(TIME_PLACEHOLDERS)) {
			String value;
			if (!TextUtils.isEmpty(mHour)) {
				value = mInfo.getValue().replace(TIME_PLACEHOLDERS, mHour);
			} else {
				value =  mInfo.getValue().replace(TIME_PLACEHOLDERS, "");
			}
			mValueTextView.setText(value);
		} else {
			mValueTextView.setText(mInfo.getValue());
		}
	}
	private static String TIME_PLACEHOLDERS = "{hour}";
	
	public KeyValue getData() {
		return mInfo;
	}
	public void setData(KeyValue keyValue) {
		mInfo = keyValue;
		setUI();
	}
}
