/*
 * Adapts a list of DoctorInfo to MyDoctorItemView rows. alertData replaces the whole list and
 * redraws, and getView binds the item at each position.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Rows of MyDoctorItemView.
 */
public class MyDoctorAdapter extends MyBaseAdapter<DoctorInfo> {
    private int mFromType;

    public MyDoctorAdapter(Context context) {
        super(context);
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public void alertData(List<DoctorInfo> data) {
        // Replaces and never appends: afterwards the adapter holds exactly the given doctors.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled MyDoctorItemView is rebound rather than built again; any other convertView is
        // discarded.
        MyDoctorItemView itemView = convertView instanceof MyDoctorItemView
                ? (MyDoctorItemView) convertView : new MyDoctorItemView(mContext);
        itemView.setDoctor(getItem(position));
        return itemView;
    }
}
