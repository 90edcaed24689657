/*
 * Displays one hospital row: its name, a grade label and an icon. Either the data constructor or
 * onFinishInflate inflates the row layout and fills it, and setHospital swaps in new data and
 * redraws it.
 */
package com.health.patient.myhostital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.evtario.patientbase.bean.HospitalInfo;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

public class MyHospitalItemView extends SNSItemView {

	private HospitalInfo mHospitals;


	private TextView tvTitle;

	private TextView tvgrade;

	private ImageView icon_hos;

	/**
	 * This constructor inflates nothing; onFinishInflate does that when the view comes from XML.
	 */
	public MyHospitalItemView(Context context) {
		super(context);
	}

	public MyHospitalItemView(Context context,  HospitalInfo news) {
		super(context);
		this.mHospitals = news;
		init();
	}

	public void setHospital(HospitalInfo news) {
		this.mHospitals = news;
		setUI();
	}

	public HospitalInfo getHospital() {
		return mHospitals;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}


	private void init() {
		// Removing the old children first keeps a repeated init from stacking copies of the row
		// layout.
		this.removeAllViews();
		View convertView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_my_hos_item, null);
		this.addView(convertView);
		tvTitle = (TextView) convertView.findViewById(R.id.hos_title);
		tvgrade = (TextView) convertView.findViewById(R.id.hos_grade);
		icon_hos = (ImageView) convertView.findViewById(R.id.icon_hos);
		setUI();
	}

	private void setUI() {
		// Without a hospital, the views keep whatever they showed before.
		if (mHospitals == null) {
			Logger.e("mUser is null");
			return;
		}
		tvTitle.setText(mHospitals.getName());
		tvgrade.setText(mContext.getResources().getString(R.string.hos_title_lable, mHospitals.getGrade_name()));
		String url = mHospitals.getIcon();
		// An empty icon URL falls back to the bundled icon; otherwise displayImage loads the URL.
		if (StringUtil.isEmpty(url)) {
			icon_hos.setImageResource(R.drawable.icon_hos);
		} else {
			displayImage(url, icon_hos);
		}
	}



}
