/*
 * Shows the drugs of a prescription with one PrescriptionItemView per row. Every row gets the same
 * from-type, the one set on the adapter.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.DrugInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Drug rows of a prescription detail.
 */
public class PrescriptionItemAdapter extends MyBaseAdapter<DrugInfo> {

    /**
     * Set through setFromType. A row reads it only when it is bound, so a change shows up only
     * after the rows are bound again.
     */
    private String mFromType;

    public PrescriptionItemAdapter(Context context) {
        super(context);
    }

    public void setFromType(String fromType) {
        mFromType = fromType;
    }

    /**
     * Replaces all rows with the given list and asks the list view to redraw.
     */
    public void alertData(List<DrugInfo> medicines) {
        setDatas(medicines);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrugInfo info = getItem(position);
        // A recycled row is rebound in place, from-type first and then the drug. A null or foreign
        // convertView gets a new row instead.
        if (convertView instanceof PrescriptionItemView) {
            PrescriptionItemView itemView = (PrescriptionItemView) convertView;
            itemView.setFromType(mFromType);
            itemView.setDrugInfo(info);
            return itemView;
        }
        return new PrescriptionItemView(getContext(), info, null, mFromType);
    }
}
