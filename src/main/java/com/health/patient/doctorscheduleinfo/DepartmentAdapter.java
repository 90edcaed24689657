/*
 * Supplies the department card's KeyValue rows, each drawn by a DepartmentItemView that is built
 * with the hour given to the constructor. getView reuses a recycled view only when it is a
 * DepartmentItemView and takes its ViewHolder from the view's tag; otherwise it builds a new view
 * and tags it with a new holder. alertData replaces the whole list and refreshes the views, while
 * a null list only logs and leaves the old rows.
 */
package com.health.patient.doctorscheduleinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.KeyValue;
import com.seldafen.app.MyBaseAdapter;
import com.seldafen.util.Logger;

import java.util.List;

public class DepartmentAdapter extends MyBaseAdapter<KeyValue> {
    private static final String TAG = DepartmentAdapter.class.getSimpleName();
    private String mHour;
    public DepartmentAdapter(Context context, String hour) {
        super(context);
        this.mHour = hour;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartmentItemView infoCardItemView;
        ViewHolder viewHolder;
        View resultView = convertView;
        KeyValue data = getItem(position);
        // Other recycled views are not reused, because their tag would not hold a ViewHolder.
        if (resultView instanceof DepartmentItemView) {
            viewHolder = (ViewHolder) resultView.getTag();
        } else {
            infoCardItemView = new DepartmentItemView(getContext(), mHour);
            viewHolder = new ViewHolder(infoCardItemView);
            infoCardItemView.setTag(viewHolder);
            resultView = infoCardItemView;
        }
        viewHolder.bind(data);
        return resultView;
    }

    @Override
    public KeyValue getItem(int position) {
        // A position past the end returns null rather than throwing. For example, with 3 rows,
        // position 3 gives null, which bind then passes to setData.
        if (mList == null || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public void alertData(List<KeyValue> list) {
        if (list == null) {
            Logger.e(TAG, "list is null!");
        } else {
            // The list is cleared and then filled, so the rows always equal the last list given,
            // with none added on top.
            mList.clear();
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * This returns the adapter's own list, not a copy.
     */
    public List<KeyValue> getData() {
        return mList;
    }

    private static final class ViewHolder {
        private final DepartmentItemView mInfoCardItemView;
        ViewHolder(DepartmentItemView itemView) {
            this.mInfoCardItemView = itemView;
        }

        public void bind(KeyValue data) {
            mInfoCardItemView.setData(data);
        }
    }
}
