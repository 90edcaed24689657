/*
 * Shows departments as DepartmentItemView rows and draws the row whose position equals
 * mSelectedIndex as selected. alertData replaces the whole list. Subclasses change how a row looks
 * by overriding createItemView.
 */
package com.health.patient.hosdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.patientbase.bean.DepartmentInfo;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Department rows; the row at the selected index is drawn highlighted.
 */
public class DepartmentAdapter extends MyBaseAdapter<DepartmentInfo> {
    /**
     * Starts at 0, so the first row is highlighted until it is changed. setSelectedIndex does not
     * notify the list, so rows already drawn change only after a refresh. An index outside the
     * rows highlights nothing.
     */
    protected int mSelectedIndex = 0;

    public DepartmentAdapter(Context context) {
        super(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    public void alertData(List<DepartmentInfo> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    protected DepartmentItemView createItemView() {
        return new DepartmentItemView(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when it is any DepartmentItemView, including a subclass's
        // anonymous row. Otherwise createItemView builds one, so each subclass gets its own kind
        // of row.
        DepartmentItemView itemView = convertView instanceof DepartmentItemView
                ? (DepartmentItemView) convertView : createItemView();
        itemView.setInfo(getItem(position), position == mSelectedIndex);
        return itemView;
    }
}
