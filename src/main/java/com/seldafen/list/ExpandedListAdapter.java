/*
 * Binds KeyValue items into list rows whose layout and two TextView ids come from a
 * caller-supplied Helper. A row is inflated only when there is no recycled view to reuse. A
 * ViewHolder stored in the row's tag caches the two looked-up views, and each getView call then
 * just copies the item's key and value into them.
 */
package com.seldafen.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldafen.app.MyBaseAdapter;

public class ExpandedListAdapter extends MyBaseAdapter<KeyValue> {

    private Helper helper;

    /**
     * Helper tells the adapter which layout to inflate and which ids inside it show the key and
     * the value.
     */
    public interface Helper {
        int itemLayoutRes();

        int keyId();

        int valueId();
    }

    public ExpandedListAdapter(Context context, Helper helper) {
        super(context);
        this.helper = helper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated only when none is recycled. The holder goes into the tag so that
        // reuse skips the id lookups.
        if (null == convertView) {

            convertView = LayoutInflater.from(getContext()).inflate(
                    helper.itemLayoutRes(), parent, false);
            viewHolder = new ViewHolder(convertView, helper.keyId(), helper.valueId());
            convertView.setTag(viewHolder);

        } else {
            // This assumes every recycled row came from this adapter and therefore carries a
            // ViewHolder tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.update(getItem(position));

        return convertView;
    }

    static class ViewHolder {

        private TextView key;
        private TextView value;

        ViewHolder(View root, int keyId, int valueId) {
            key = ButterKnife.findById(root, keyId);
            value = ButterKnife.findById(root, valueId);
        }

        void update(KeyValue object) {
            // The null checks let a layout leave out either view, because a lookup for an id that
            // is not in the layout gives null.
            if (null != key) {
                key.setText(object.getKey());
            }
            if (null != value) {
                value.setText(object.getValue());
            }
        }
    }

}
