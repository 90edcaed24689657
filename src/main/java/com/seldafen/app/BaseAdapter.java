/*
 * Sits on MyBaseAdapter, which holds the item list, the count and mInflater. Subclasses give only
 * a layout and a holder factory, and update() is the one place a row gets refilled.
 */
package com.seldafen.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter whose rows are inflated from itemLayoutRes() and bound through a ViewHolder kept in the
 * row's tag.
 */
public abstract class BaseAdapter<T, VH extends BaseAdapter.ViewHolder<T>> extends MyBaseAdapter<T> {

    public BaseAdapter(Context context) {
        super(context);
    }

    protected abstract int itemLayoutRes();

    protected abstract VH newViewHolder(View view);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is passed
            // only so the layout's params resolve.
            convertView = mInflater.inflate(itemLayoutRes(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The unchecked cast holds only while every convertView comes from this getView, which
            // tags each row it inflates.
            holder = (VH) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so update() must reset every view it touches or a
        // recycled row shows stale content.
        holder.update(getItem(position));
        return convertView;
    }

    public static class ViewHolder<T> {

        protected final View itemView;
        protected T item;

        public ViewHolder(View view) {
            itemView = view;
        }

        public void update(T item) {
            this.item = item;
        }
    }
}
