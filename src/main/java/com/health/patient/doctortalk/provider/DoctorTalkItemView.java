/*
 * Row view for one DoctorTalk. init inflates the row layout into this view, caches its two text
 * views and fills them. setDoctorTalk later rebinds the same row to another item without inflating
 * again.
 */
package com.health.patient.doctortalk.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.evtario.appbase.bean.DoctorTalk;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;

public class DoctorTalkItemView extends SNSItemView {
	private DoctorTalk mDoctorTalk;
	private TextView mDoctorTalkTitle;
	private TextView mDoctorTalkSubTitle;

	/**
	 * With this constructor, init runs only from onFinishInflate, so the text views are cached
	 * only once inflation finishes.
	 */
	public DoctorTalkItemView(Context context) {
		super(context);
	}

	public DoctorTalkItemView(Context context, DoctorTalk doctorTalk) {
		super(context);
		mDoctorTalk = doctorTalk;
		init();
	}

	public void setDoctorTalk(DoctorTalk doctorTalk) {
		mDoctorTalk = doctorTalk;
		setUI();
	}

	public DoctorTalk getDoctorTalk() {
		return mDoctorTalk;
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	private void init() {
		// Clearing the children first means repeated init calls leave a single row layout.
		removeAllViews();
		View convertView = LayoutInflater.from(mContext).inflate(R.layout.doctor_talk_item, null);
		addView(convertView);
		mDoctorTalkTitle = (TextView) convertView.findViewById(R.id.doctor_talk_title);
		mDoctorTalkSubTitle = ((TextView) convertView.findViewById(R.id.doctor_talk_subtitle));
		setUI();
	}

	private void setUI() {
		// A null item only logs an error and leaves the previous texts showing, which matters when
		// a recycled row is rebound.
		if (mDoctorTalk == null)
			Logger.e("Remark is null");
		else {
			if (TextUtils.isEmpty(mDoctorTalk.getTalkTitle())) {
				mDoctorTalkTitle.setText("");
			} else {
				mDoctorTalkTitle.setText(mDoctorTalk.getTalkTitle());
			}
			if (TextUtils.isEmpty(mDoctorTalk.getTalkSubTitle())) {
				mDoctorTalkSubTitle.setText("");
			} else {
				mDoctorTalkSubTitle.setText(mDoctorTalk.getTalkSubTitle());
			}
		}
	}
}
