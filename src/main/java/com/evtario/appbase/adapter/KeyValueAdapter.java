/*
 * List adapter for KeyValue rows. Subclasses pick the row layout and, acting as the
 * ViewHolder.Helper, find the key and value text views in it.
 */
package com.evtario.appbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldafen.app.MyBaseAdapter;
import com.seldafen.list.KeyValue;

public abstract class KeyValueAdapter extends MyBaseAdapter<KeyValue> implements ViewHolder.Helper {

    public KeyValueAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View returnView = convertView;
        // A recycled row already carries its ViewHolder in the tag, so view lookups run only when
        // a row is first inflated.
        if (returnView != null) {
            holder = (ViewHolder) returnView.getTag();
        } else {
            returnView = LayoutInflater.from(getContext()).inflate(layoutRes(), null);
            holder = new ViewHolder(returnView, this);
            returnView.setTag(holder);
        }
        holder.setData(getItem(position));
        return returnView;
    }

    protected abstract int layoutRes();
}
