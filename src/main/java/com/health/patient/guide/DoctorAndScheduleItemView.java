/*
 * Renders one schedule row: a doctor line, the schedule time, fee or registration-class text, a
 * booking button and a count label, shaped by three flags fixed at construction. The views exist
 * only after init has inflated the layout with data present. setDoctorAndSchedule inflates on
 * first use and afterwards just refreshes through setUI. An entry with no HIS department id is
 * drawn as a bare divider. Tapping an available booking button posts a DoctorAndScheduleEvent on
 * the default EventBus.
 */
package com.health.patient.guide;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.health.im.R;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.appbase.doctorschedule.DoctorScheduleUtil;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.SNSItemView;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;

import de.greenrobot.event.EventBus;

public class DoctorAndScheduleItemView extends SNSItemView {
	private DoctorAndScheduleInfo mDoctorAndSchedule;
	private DoctorInfo mDoctorInfo;
	private DoctorSchedule mDoctorSchedule;
	private TextView scheduleDoctor;
	private TextView scheduleTime;
	private TextView scheduleInfo;
	private TextView scheduleBtn;
	private TextView signalSource;
	private View scheduleDivider;
	private RelativeLayout scheduleLayout;

	boolean mShowAppointmentButton;
	boolean mShowFeeInfo;
	boolean mShowCountInfo;

	public DoctorAndScheduleItemView(Context context) {
		super(context);
	}

	/**
	 * The info must be non-null, because its doctor and schedule are read before init runs.
	 */
	public DoctorAndScheduleItemView(Context context,
			DoctorAndScheduleInfo info, boolean bEnableApp, boolean bFee, boolean bCount) {
		super(context);
		mShowAppointmentButton = bEnableApp;
		mShowFeeInfo = bFee;
		mShowCountInfo = bCount;

		mDoctorAndSchedule = info;
		mDoctorInfo = mDoctorAndSchedule.getDoctorInfo();
		mDoctorSchedule = mDoctorAndSchedule.getScheduleInfo();
		init();
	}

	public void setDoctorAndSchedule(DoctorAndScheduleInfo info) {
		mDoctorAndSchedule = info;
		mDoctorInfo = mDoctorAndSchedule.getDoctorInfo();
		mDoctorSchedule = mDoctorAndSchedule.getScheduleInfo();
		// A null layout means nothing was inflated yet, for example in a row built with the
		// one-argument constructor, so init must inflate before setUI can touch the views.
		if (scheduleLayout == null) {
			init();
		} else {
			setUI();
		}
	}

	public DoctorAndScheduleInfo getDoctorAndSchedule() {
		return mDoctorAndSchedule;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Children declared in XML are removed before init runs; with no data bound yet, init then
		// inflates nothing.
		reset();
	}

	private void reset() {
		removeAllViews();
		init();
	}

	private void init() {

		// Without data nothing is inflated, so the views stay null until data is given.
		if (mDoctorAndSchedule != null) {
			View convertView = LayoutInflater.from(mContext).inflate(
					R.layout.fragment_schedule_item, null);
			addView(convertView);
			scheduleDoctor = (TextView) convertView.findViewById(R.id.schedule_doctor);
			scheduleTime = (TextView) convertView
					.findViewById(R.id.schedule_time);
			scheduleInfo = (TextView) convertView
					.findViewById(R.id.schedule_info);
			scheduleBtn = (TextView) convertView
					.findViewById(R.id.schedule_btn);
			scheduleDivider = convertView.findViewById(R.id.schedule_divider);
			scheduleLayout = (RelativeLayout) convertView
					.findViewById(R.id.schedule_layout);
			signalSource = (TextView) convertView.findViewById(R.id.signal_source);
			setUI();
		}
	}

	private void setUI() {
		if (mDoctorAndSchedule == null) {
			Logger.e("mDoctorAndSchedule is null");
			return;
		}

		if (mDoctorSchedule.getDeptIdFromHIS() == null) {
			scheduleDivider.setVisibility(View.VISIBLE);
			scheduleLayout.setVisibility(View.GONE);
			return;
		}
		scheduleDivider.setVisibility(View.GONE);
		scheduleLayout.setVisibility(View.VISIBLE);
		scheduleDoctor.setVisibility(View.VISIBLE);
		// Nulls are skipped, so ('Dr A', null, 'Dept B') joins to 'Dr A Dept B' with single
		// spaces.
		scheduleDoctor.setText(Joiner.on(' ').skipNulls().join(mDoctorInfo.getDoctor_name(), mDoctorInfo.getTitle(),
				mDoctorSchedule.getDeptName()));
		scheduleTime.setText(DoctorScheduleUtil
				.getScheduleTime(mDoctorSchedule));
		scheduleInfo.setVisibility(View.VISIBLE);

		if (mShowAppointmentButton) {
			if (mShowFeeInfo) {
				String money = DoctorScheduleUtil.getScheduleInfo(mContext, mDoctorSchedule);
				if(TextUtils.isEmpty(money)) {
					scheduleInfo.setText("");
				} else if (money.contains(getContext().getString(R.string.yuan))) {
					// highlight the fee after the last space
					int index = money.lastIndexOf(' ');
					// With the last space at index 3 in a 9-character text, characters 4 to 8 turn
					// red. With no space, lastIndexOf gives -1 and the whole text turns red.
					SpannableString spanString = new SpannableString(money);
					spanString.setSpan(new ForegroundColorSpan(Color.RED), index + 1, money.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					scheduleInfo.setText(spanString);
				} else {
					scheduleInfo.setText(money);
				}
			} else {
				// The registration class is shown only when a service type is present; otherwise
				// the previous text stays.
				if (!StringUtil.isEmpty(mDoctorSchedule.getRegServiceType()))
					scheduleInfo.setText(mDoctorSchedule.getRegClass());
			}
			scheduleBtn.setVisibility(View.VISIBLE);

			if (mDoctorSchedule.isAvailable()) {
				scheduleBtn.setEnabled(true);
				scheduleBtn.setClickable(true);
				// The click reads the fields at tap time, so a row rebound to other data posts its
				// current entry.
				scheduleBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mDoctorAndSchedule != null
								&& mDoctorSchedule.getDeptIdFromHIS() != null) {
							EventBus.getDefault().post(new DoctorAndScheduleEvent(mDoctorAndSchedule));

						}
					}

				});
			} else {
				scheduleBtn.setEnabled(false);
				scheduleBtn.setClickable(false);
				scheduleBtn
						.setTextColor(getResources().getColor(R.color.btn_enable_color));
			}

			// A value of 1 gives the button the register style and hides the count. Any other
			// value gives it the schedule style and shows the count label.
			if (1 == mDoctorSchedule.isCurrent()) {
				scheduleBtn.setBackgroundResource(com.seldafen.R.drawable.attention_bg);
				scheduleBtn.setTextColor(getResources().getColor(
						R.color.white));
				scheduleBtn.setText(R.string.register_label);
				signalSource.setVisibility(View.GONE);
			} else {
				signalSource.setVisibility(View.VISIBLE);
				scheduleBtn.setBackgroundResource(R.drawable.hos_detail_call_bg);
				scheduleBtn.setTextColor(getResources().getColor(
						R.color.primary));
				scheduleBtn.setText(R.string.schedule_label);
				// Without the count flag the label is shown, but its text is not set here.
				if (mShowCountInfo) {
					if (TextUtils.isEmpty(mDoctorSchedule.getRegNumText())) {
						signalSource.setText("");
					} else {
						signalSource.setText(mDoctorSchedule
								.getRegNumText());
					}
				}
			}
		} else {
			if (!StringUtil.isEmpty(mDoctorSchedule.getRegServiceType()))
				scheduleInfo.setText(mDoctorSchedule.getRegClass());
			// Without the appointment flag the button is removed from the layout, and the count
			// label is left as it was.
			scheduleBtn.setVisibility(View.GONE);
		}
	}
}
