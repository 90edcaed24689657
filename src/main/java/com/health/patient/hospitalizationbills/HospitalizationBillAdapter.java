/*
 * Feeds BillArray rows to a list, drawing each row as the streamlined item view for type 1 (the
 * default) or as the full item view for any other type. getView reuses convertView only when it is
 * already the matching view class; it reads the holder from the view's tag and rebinds the bill.
 * Otherwise it builds a new view and attaches a new holder as its tag. alertData replaces the rows
 * and redraws.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.BillArray;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

public class HospitalizationBillAdapter extends MyBaseAdapter<BillArray> {

    /**
     * 1 selects the streamlined row, and the list constructor leaves it at 1.
     */
    private int mType = 1;

    public HospitalizationBillAdapter(Context context, int type) {
        super(context);
        mType = type;

    }

    public HospitalizationBillAdapter(Context context, List<BillArray> list) {
        super(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public BillArray getItem(int position) {
        // Returns null instead of throwing when there is no list or the position is past its end,
        // and that null is handed on to setBill or to the view constructor.
        return mList == null || position >= mList.size() ? null : mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillArray item = getItem(position);
        if (1 == mType) {
            StreamLineViewHolder viewHolder;
            // The instanceof test keeps a recycled view of the other row class, or a null
            // convertView, from being cast to the wrong holder.
            if (convertView instanceof HospitalizationStreamlineBillItemView) {
                viewHolder = (StreamLineViewHolder) convertView.getTag();
                viewHolder.view.setBill(item);
            } else {
                HospitalizationStreamlineBillItemView itemView = new HospitalizationStreamlineBillItemView(mContext, item);
                viewHolder = new StreamLineViewHolder(itemView);
                itemView.setTag(viewHolder);
                convertView = itemView;
            }
        } else {
            ViewHolder viewHolder;
            if (convertView instanceof HospitalizationBillItemView) {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.view.setBill(item);
            } else {
                HospitalizationBillItemView itemView = new HospitalizationBillItemView(mContext, item);
                viewHolder = new ViewHolder(itemView);
                itemView.setTag(viewHolder);
                convertView = itemView;
            }
        }

        return convertView;
    }

    static class ViewHolder {
        HospitalizationBillItemView view;

        ViewHolder(HospitalizationBillItemView view) {
            this.view = view;
        }
    }

    static class StreamLineViewHolder {
        HospitalizationStreamlineBillItemView view;

        StreamLineViewHolder(HospitalizationStreamlineBillItemView view) {
            this.view = view;
        }
    }

    /**
     * Clears and refills the adapter's current list object in place, so a list passed to the
     * constructor is changed too.
     */
    public void alertData(List<BillArray> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
