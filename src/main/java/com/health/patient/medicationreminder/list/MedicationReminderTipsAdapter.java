/*
 * Shows a row's reminder times as text cells in the row's grid, one string per cell. alertData
 * replaces the strings and redraws, and getView reuses a cell's holder from its tag before setting
 * the text.
 */
package com.health.patient.medicationreminder.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * 提醒时间列表适配器
 */

public class MedicationReminderTipsAdapter extends MyBaseAdapter<String> {

    public MedicationReminderTipsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);
        View returnView = convertView;
        ViewHolder boundHolder;
        if (returnView == null) {
            // A new cell is inflated only when there is no view to reuse.
            returnView = LayoutInflater.from(getContext()).inflate(R.layout.medication_reminder_list_item_tips, parent, false);
        }
        Object obj = returnView.getTag();
        if (obj != null && obj instanceof ViewHolder) {
            boundHolder = (ViewHolder) obj;
        } else {
            boundHolder = new ViewHolder(returnView);
            returnView.setTag(boundHolder);
        }
        boundHolder.initUi(item);
        return returnView;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns null for a position past the end, and initUi then passes null to setText.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    public void alertData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView textView;

        public ViewHolder(View view) {
            // A null view leaves textView unset, so initUi then does nothing.
            if (view != null) {
                textView = (TextView) ButterKnife.findById(view, R.id.content);
            }
        }

        public void initUi(String str){
            if (textView != null){
                textView.setText(str);
            }
        }
    }
}
