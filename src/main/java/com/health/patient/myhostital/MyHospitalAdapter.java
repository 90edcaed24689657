/*
 * Adapts a list of hospitals to a list view, with one MyHospitalItemView for each row.
 */
package com.health.patient.myhostital;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.HospitalInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Rows of MyHospitalItemView.
 */
public class MyHospitalAdapter extends MyBaseAdapter<HospitalInfo> {
    public MyHospitalAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole contents with the elements of data and redraws. The elements are added to
     * the adapter's own list, so later changes to the passed list are not shown.
     */
    public void alertData(List<HospitalInfo> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row of the right type is rebound to the new hospital. Anything else,
        // including null, gets a newly built row.
        if (convertView instanceof MyHospitalItemView) {
            ((MyHospitalItemView) convertView).setHospital(getItem(position));
            return convertView;
        }
        return new MyHospitalItemView(mContext, getItem(position));
    }
}
