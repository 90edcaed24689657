/*
 * Adapter for the drug list, with one PrescriptionItemView per Drug. getView reuses a recycled
 * PrescriptionItemView through the ViewHolder kept in its tag, otherwise it creates and tags a new
 * row, then binds the Drug at that position. alertData replaces the contents and notifies
 * observers so the list redraws.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.outpatientprescriptions.details.model.Drug;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

public class PrescriptionAdapter extends MyBaseAdapter<Drug> {
    private static final String TAG = PrescriptionAdapter.class.getSimpleName();

    public PrescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = convertView;
        Drug data = getItem(position);

        ViewHolder holder;
        if (resultView instanceof PrescriptionItemView) {
            // Reusing the tagged holder avoids inflating a new layout for each scrolled row.
            holder = (ViewHolder) resultView.getTag();
        } else {
            PrescriptionItemView recieptNotPrintItemView = new PrescriptionItemView(getContext());
            holder = new ViewHolder(recieptNotPrintItemView);
            recieptNotPrintItemView.setTag(holder);

            resultView = recieptNotPrintItemView;
        }

        holder.bind(data);

        return resultView;
    }

    @Override
    public Drug getItem(int position) {
        // An index at or beyond the size returns null; for a list of 3, position 3 gives null and
        // the row logs instead of drawing.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    public void alertData(List<Drug> list) {
        // A null list leaves the current rows as they are.
        if (list == null) {
            Logger.e(TAG, "list is null!");
            return;
        }

        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<Drug> getData() {
        return mList;
    }

    private static final class ViewHolder {
        private final PrescriptionItemView mReceiptNotPrintItemView;

        ViewHolder(PrescriptionItemView itemView) {
            mReceiptNotPrintItemView = itemView;
        }

        public void bind(Drug data) {
            mReceiptNotPrintItemView.setData(data);
        }
    }
}
