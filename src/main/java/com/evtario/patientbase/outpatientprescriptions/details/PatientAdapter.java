/*
 * List adapter that shows key/value pairs as rows of PatientItemView. getView reuses a recycled
 * PatientItemView through the ViewHolder kept in its tag, or builds and tags a new one, then binds
 * the item at that position. alertData swaps in a new list and refreshes.
 */
package com.evtario.patientbase.outpatientprescriptions.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.KeyValue;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

public class PatientAdapter extends MyBaseAdapter<KeyValue> {
    private static final String TAG = PatientAdapter.class.getSimpleName();

    public PatientAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = convertView;
        KeyValue data = getItem(position);

        PatientAdapter.ViewHolder holder;
        // Any other view, including null, gets a fresh row, since only a PatientItemView carries
        // the ViewHolder tag.
        if (resultView instanceof PatientItemView) {
            holder = (PatientAdapter.ViewHolder) resultView.getTag();
        } else {
            PatientItemView recieptNotPrintItemView = new PatientItemView(getContext());

            holder = new PatientAdapter.ViewHolder(recieptNotPrintItemView);
            recieptNotPrintItemView.setTag(holder);

            resultView = recieptNotPrintItemView;
        }

        holder.bind(data);

        return resultView;
    }

    @Override
    public KeyValue getItem(int position) {
        // Positions at or past the list size give null, which the row view logs before leaving its
        // text as it was.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    public void alertData(List<KeyValue> list) {
        if (list == null) {
            Logger.e(TAG, "list is null!");
            return;
        }

        // The backing list is refilled in place, so the reference returned by getData stays the
        // same object.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<KeyValue> getData() {
        return mList;
    }

    private static final class ViewHolder {
        private final PatientItemView mReceiptNotPrintItemView;

        ViewHolder(PatientItemView itemView) {
            mReceiptNotPrintItemView = itemView;
        }

        public void bind(KeyValue data) {
            mReceiptNotPrintItemView.setData(data);
        }
    }
}
