/*
 * List adapter for the doctor's schedule slots that draws each AppointmentTime with a reusable row
 * view.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.health.patient.videodiagnosis.AppointmentTime;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

/**
 * <在线预约>界面的<医生排班>列表
 */

public class VDDoctorSchedulingAdapter extends MyBaseAdapter<AppointmentTime> {
    private final String TAG = getClass().getSimpleName();
    public VDDoctorSchedulingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointmentTime itemData = getItem(position);
        VDDoctorSchedulingItemView itemView;
        // A recycled row is reused only if it is already a schedule item view; any other view is
        // ignored and a new row is built.
        if(convertView instanceof VDDoctorSchedulingItemView){
            itemView = (VDDoctorSchedulingItemView)convertView;
        }else {
            itemView = new VDDoctorSchedulingItemView(mContext);
        }
        itemView.setData(itemData);
        return itemView;
    }

    /**
     * Replaces the whole list. The old items are cleared first, so null or empty input leaves the
     * adapter empty, and the list is refreshed in either case. The caller's items are copied into
     * mList, so later changes to the caller's list do not show here.
     */
    public void alertData(List<AppointmentTime> list){
        mList.clear();
        if(list == null || list.isEmpty()){
            Logger.e(TAG,"list is empty!");
        }else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
