/*
 * Adapts DoctorInfo items to MySpecialDoctorItemView rows and carries the from type set through
 * setFromType into each row.
 */
package com.health.patient.mydoctor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Rows of MySpecialDoctorItemView, which mark doctors without registration.
 */
public class MySpecialDoctorAdapter extends MyBaseAdapter<DoctorInfo> {
    private int mFromType;

    public MySpecialDoctorAdapter(Context context) {
        super(context);
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    /**
     * Replaces the whole list and redraws.
     */
    public void alertData(List<DoctorInfo> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView instanceof MySpecialDoctorItemView) {
            // A recycled row must get both the current from type and this position's item, because
            // it still holds the values of the row it last showed.
            MySpecialDoctorItemView itemView = (MySpecialDoctorItemView) convertView;
            itemView.setFromType(mFromType);
            itemView.setHospital(getItem(position));
            return itemView;
        }
        // A new row receives its item and from type through the constructor; the third argument is
        // always null here.
        return new MySpecialDoctorItemView(mContext, getItem(position), null, mFromType);
    }
}
