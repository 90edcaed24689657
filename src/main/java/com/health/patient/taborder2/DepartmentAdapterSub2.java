/*
 * Works like DepartmentAdapter2 but puts a fixed extra entry at position 0, ahead of the
 * departments.
 */
package com.health.patient.taborder2;

import android.content.Context;

import com.evtario.patientbase.bean.DepartmentInfo;

import java.util.List;

public class DepartmentAdapterSub2 extends DepartmentAdapter2 {
	public DepartmentAdapterSub2(Context context) {
		super(context);
		// The all field is initialized before this constructor body runs, so it can be named here.
		all.setName("全部科室");
	}

	private DepartmentInfo all = new DepartmentInfo();

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size() + 1;
	}

	@Override
	public DepartmentInfo getItem(int position) {
		// Positions shift by one: with three departments the count is 4, and position 3 returns
		// mList index 2.
		return position == 0 ? all : (mList!=null && position<=mList.size()? mList
				.get(position - 1) : null);
	}

	@Override
	public void alertData(List<DepartmentInfo> data) {
		mList.clear();
		mList.addAll(data);
		notifyDataSetChanged();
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

}
