/*
 * Feeds DoctorAndScheduleInfo items to a list as DoctorAndScheduleItemView rows, reusing a row by
 * rebinding it through the ViewHolder stored in its tag.
 */
package com.health.patient.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class DoctorAndScheduleAdapter extends MyBaseAdapter<DoctorAndScheduleInfo> {
	/**
	 * The display flags are passed only when a new row is built, so rows recycled in getView keep
	 * the flags they were created with.
	 */
	boolean mShowAppointmentButton = true;
	boolean mShowFeeInfo = false;
	boolean mShowCountInfo = false;

	public DoctorAndScheduleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		View returnView = convertView;
		final DoctorAndScheduleInfo info = getItem(position);
		// A recycled row is rebound in place; any other convertView, including null, gets a new
		// row.
		if (returnView instanceof DoctorAndScheduleItemView) {
			ViewHolder holder = (ViewHolder) returnView.getTag();
			holder.setDoctorAndSchedule(info);
		} else {
			DoctorAndScheduleItemView item = new DoctorAndScheduleItemView(mContext, info, mShowAppointmentButton, mShowFeeInfo, mShowCountInfo);
			ViewHolder holder = new ViewHolder(item);
			item.setTag(holder);

			returnView = item;
		}

		return returnView;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public DoctorAndScheduleInfo getItem(int position) {
		// Out-of-range positions and a null list give null instead of throwing.
		if (mList != null && position < mList.size()) {
			return mList.get(position);
		}
		return null;
	}

	public void setEnableAppointment(boolean bEnable, boolean bFee, boolean bCount) {
		mShowAppointmentButton = bEnable;
		mShowFeeInfo = bFee;
		mShowCountInfo = bCount;
	}

	public static class ViewHolder {
		DoctorAndScheduleItemView view;

		public ViewHolder(DoctorAndScheduleItemView item) {
			view = item;
		}

		public void setDoctorAndSchedule(DoctorAndScheduleInfo info) {
			view.setDoctorAndSchedule(info);
		}
	}

	/**
	 * Replaces the whole list contents and asks the list to redraw.
	 */
	public void alertData(List<DoctorAndScheduleInfo> list) {
		mList.clear();
		mList.addAll(list);

		notifyDataSetChanged();
	}
}
