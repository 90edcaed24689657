/*
 * Caches a row's key and value text views, found once through a Helper, and writes a KeyValue into
 * them.
 */
package com.evtario.appbase.adapter;

import android.view.View;
import android.widget.TextView;

import com.seldafen.list.KeyValue;

public class ViewHolder {

    public interface Helper {
        TextView findKey(View itemView);

        TextView findValue(View itemView);
    }

    private TextView key;
    private TextView value;

    public ViewHolder(View itemView, Helper helper) {
        key = helper.findKey(itemView);
        value = helper.findValue(itemView);
    }

    public void setData(KeyValue data) {
        // Either view may be null, so a layout can omit the key or the value.
        if (key != null) {
            key.setText(data.getKey());
        }
        if (value != null) {
            value.setText(data.getValue());
        }
    }
}
