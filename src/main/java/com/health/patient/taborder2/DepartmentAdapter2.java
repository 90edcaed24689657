/*
 * Adapts a list of DepartmentInfo to DepartmentItemView2 rows and marks the row at mSelectedIndex
 * as selected.
 */
package com.health.patient.taborder2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.DepartmentInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class DepartmentAdapter2 extends MyBaseAdapter<DepartmentInfo> {
	public DepartmentAdapter2(Context context) {
		super(context);
	}
	/**
	 * Only stores the index; rows show the new selection after the next notifyDataSetChanged or
	 * redraw.
	 */
	public void setSelectedIndex(int selectedIndex) {
		mSelectedIndex = selectedIndex;
	}
	protected int mSelectedIndex = 0;
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DepartmentInfo info = getItem(position);

		View returnedView = view;
		ViewHolder holder;
		// A recycled view is reused only if it is a DepartmentItemView2, whose tag was set to its
		// holder when it was created below.
		if (view instanceof DepartmentItemView2) {
			holder = (ViewHolder) returnedView.getTag();
		} else {
			DepartmentItemView2 infoview = new DepartmentItemView2(mContext);
			holder = new ViewHolder(infoview);
			returnedView = infoview;
			returnedView.setTag(holder);
		}
		holder.setInfo(info, position==mSelectedIndex);
		return returnedView;
	}
	static class ViewHolder {
		DepartmentItemView2 view;

		ViewHolder(DepartmentItemView2 info) {
			view = info;
		}

		public void setInfo(DepartmentInfo info, boolean isSelect) {
			view.setInfo(info, isSelect);
		}
	}
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public DepartmentInfo getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return mList!=null && position<mList.size()? mList.get(position):null;
	}

	public void alertData(List<DepartmentInfo> data) {
		// Replaces the whole list in place, then tells the list view to redraw.
		mList.clear();
		mList.addAll(data);
		notifyDataSetChanged();
	}

}
