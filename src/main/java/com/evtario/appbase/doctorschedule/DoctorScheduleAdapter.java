/*
 * Feeds a list of DoctorSchedule rows into a list widget, one DoctorScheduleItemView per row.
 * getView reuses a recycled row by updating it through the ViewHolder in its tag, and builds a new
 * row and holder otherwise. alertData replaces the whole list and asks the widget to redraw.
 */
package com.evtario.appbase.doctorschedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class DoctorScheduleAdapter extends MyBaseAdapter<DoctorSchedule> {
	public DoctorScheduleAdapter(Context context) {
		super(context);
	}
	/**
	 * Factory hook so a subclass can return its own item view subclass while getView keeps the
	 * reuse logic.
	 */
	protected DoctorScheduleItemView ItemViewInstance(Context context, DoctorSchedule info) {
        return new DoctorScheduleItemView(context, info);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View returnView = convertView;
        DoctorSchedule info = getItem(position);
		// A recycled row created here always carries a ViewHolder in its tag, so the cast is valid
		// for any view this adapter made.
		if (returnView instanceof DoctorScheduleItemView) {
            DoctorScheduleAdapter.ViewHolder holder = (DoctorScheduleAdapter.ViewHolder)returnView.getTag();
            holder.setDoctorSchedule(info);
		} else {
            DoctorScheduleItemView itemView = ItemViewInstance(mContext, info);
            DoctorScheduleAdapter.ViewHolder holder = new DoctorScheduleAdapter.ViewHolder(itemView);
            itemView.setTag(holder);
			returnView = itemView;
		}
		return returnView;
	}
	public static class ViewHolder {
        public ViewHolder(DoctorScheduleItemView v) {
            view = v;
        }

        public void setDoctorSchedule(DoctorSchedule info) {
			view.setDoctorSchedule(info);
		}
        DoctorScheduleItemView view;
	}

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public DoctorSchedule getItem(int i) {
        // Returns null for an index past the end, so getView then hands a null schedule to the
        // row, which logs an error and leaves its content unchanged.
        return mList != null && i < mList.size() ? mList.get(i) : null;
    }

    /**
     * The passed list must be non-null because addAll reads it; its items are copied into mList,
     * so later changes to the caller's list do not show up.
     */
    public void alertData(List<DoctorSchedule> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
