/*
 * Adapts the summary strings to HospitalBillSummaryItemView rows. alertData swaps the data and
 * redraws. getView reuses a recycled row only when it is already that item view, and otherwise
 * makes a new one.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * 住院费用摘要列表，每项形如 {"预交款":"2015"}，由 HospitalBillSummaryItemView 拆成标题和内容。
 */
public class HospitalBillSummaryAdapter extends MyBaseAdapter<String> {

    public HospitalBillSummaryAdapter(Context context) {
        super(context);
    }

    public void alertData(List<String> list) {
        setDatas(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalBillSummaryItemView itemView = convertView instanceof HospitalBillSummaryItemView
                ? (HospitalBillSummaryItemView) convertView : new HospitalBillSummaryItemView(mContext);
        itemView.setData(getItem(position));
        return itemView;
    }
}
