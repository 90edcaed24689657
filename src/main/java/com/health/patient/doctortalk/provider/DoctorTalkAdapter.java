/*
 * Binds a list of DoctorTalk items to list rows. getView reuses a recycled DoctorTalkItemView
 * through the ViewHolder kept in its tag, or builds and tags a new row. alertData replaces the
 * backing list's contents and asks the list to redraw.
 */
package com.health.patient.doctortalk.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.DoctorTalk;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class DoctorTalkAdapter extends MyBaseAdapter<DoctorTalk> {
	public DoctorTalkAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorTalk item = getItem(position);
		View returnView = convertView;
		// Only a recycled DoctorTalkItemView carries a ViewHolder tag, so any other view falls
		// through to building a fresh row.
		if ((returnView instanceof DoctorTalkItemView)) {
			DoctorTalkAdapter.ViewHolder holder = (DoctorTalkAdapter.ViewHolder) returnView.getTag();
			holder.setDoctorTalk(item);
		} else {
			DoctorTalkItemView fView = new DoctorTalkItemView(mContext, item);
			DoctorTalkAdapter.ViewHolder holder = new DoctorTalkAdapter.ViewHolder(fView);
			fView.setTag(holder);
			returnView = fView;
		}
		return returnView;
	}

	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	/**
	 * A position at or past the end of the list gives null instead of throwing.
	 */
	public DoctorTalk getItem(int position) {
		return (mList != null) && (position < mList.size()) ? (DoctorTalk) mList.get(position) : null;
	}

	public void alertData(List<DoctorTalk> list) {
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public static class ViewHolder {
		DoctorTalkItemView view;

		public ViewHolder(DoctorTalkItemView fView) {
			view = fView;
		}

		public void setDoctorTalk(DoctorTalk doctorTalk) {
			view.setDoctorTalk(doctorTalk);
		}
	}
}
