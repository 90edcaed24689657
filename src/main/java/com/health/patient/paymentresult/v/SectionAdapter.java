/*
 * Shows a list of Info entries as key and value rows, one SectionItemView per entry; getView fills
 * each row from its entry, and alertData replaces the whole data set and refreshes the list.
 */
package com.health.patient.paymentresult.v;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.bean.Info;
import com.seldafen.app.MyBaseAdapter;

import java.util.List;

/**
 * Key and value rows of a section card.
 */
public class SectionAdapter extends MyBaseAdapter<Info> {

    public SectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionItemView view;
        // The recycled view is reused only when it is already a SectionItemView, so the cast
        // cannot fail; any other view is replaced with a new row.
        if (convertView instanceof SectionItemView) {
            view = (SectionItemView) convertView;
        } else {
            view = new SectionItemView(getContext());
        }
        view.setData(getItem(position));
        return view;
    }

    public void alertData(List<Info> list) {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // rows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
