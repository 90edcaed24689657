/*
 * Turns KeyValue items into list rows. getView reuses a recycled row or inflates the layout that
 * getItemLayout returns, then writes the item's key and value into that row's two TextViews.
 */
package com.health.patient.payment.neimengforest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.bean.KeyValue;
import com.huabei.ligong.R;
import com.seldafen.app.MyBaseAdapter;

/**
 * Key and value rows; subclasses may give another row layout with the same two ids.
 */
public class KeyValueListAdapter extends MyBaseAdapter<KeyValue> {

    public KeyValueListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.payment_key_value_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to reuse. Both texts are set on every
        // call, so a reused row never keeps the text of an earlier item.
        if (convertView == null) {
            // attachToRoot is false: the row takes its layout params from parent, but the list
            // attaches it itself.
            convertView = LayoutInflater.from(getContext()).inflate(getItemLayout(), parent, false);
        }
        KeyValue keyValue = getItem(position);
        TextView key = ButterKnife.findById(convertView, R.id.key);
        key.setText(keyValue.getKey());
        TextView value = ButterKnife.findById(convertView, R.id.value);
        value.setText(keyValue.getValue());
        return convertView;
    }
}
