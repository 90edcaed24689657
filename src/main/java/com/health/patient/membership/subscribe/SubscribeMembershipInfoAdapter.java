/*
 * Backs a list with its own copy of key/value items. setDatas replaces the whole list and
 * refreshes the view. getView inflates a key/value row, or reuses the recycled one, and fills its
 * two text views.
 */
package com.health.patient.membership.subscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.patient.membership.subscribe.m.SubscribeMembershipInfoItem;
import com.huabei.ligong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value rows of the subscribe screen's info list.
 */
public class SubscribeMembershipInfoAdapter extends BaseAdapter {
    private final Context context;
    private final List<SubscribeMembershipInfoItem> datas = new ArrayList<>();

    public SubscribeMembershipInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Items are copied into the adapter's list, so later changes to the caller's list show only
     * after another setDatas. Null simply clears the list.
     */
    public void setDatas(List<SubscribeMembershipInfoItem> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public SubscribeMembershipInfoItem getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setDatas calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row's layout params while
            // the list attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.payment_key_value_item, parent, false);
        }
        SubscribeMembershipInfoItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.key)).setText(item.getKey());
        ((TextView) convertView.findViewById(R.id.value)).setText(item.getValue());
        return convertView;
    }
}
