/*
 * Binds KLabelItem entries into list rows. BaseAdapter asks for the row layout and for one
 * ViewHolder per inflated row, and each ViewHolder writes the item's name and code into two text
 * views.
 */
package com.health.doctor.networkhospital.prescription.klabel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.appbase.R;
import com.seldafen.app.BaseAdapter;

public class KLabelAdapter extends BaseAdapter<KLabelItem, KLabelAdapter.ViewHolder> {

    /**
     * Package-private, so only classes in this package create it.
     */
    KLabelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int itemLayoutRes() {
        return R.layout.activity_prescription_select_klabel_item_layout;
    }

    @Override
    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder<KLabelItem> {

        private TextView name;

        private TextView code;

        public ViewHolder(View view) {
            super(view);
            name = ButterKnife.findById(view, R.id.name);
            code = ButterKnife.findById(view, R.id.code);
        }

        @Override
        public void update(KLabelItem item) {
            super.update(item);
            // Each view is checked because findById returns null when the row layout lacks that
            // id; in that case the other field still binds.
            if (name != null) {
                name.setText(item.getName());
            }
            if (code != null) {
                code.setText(item.getCode());
            }
        }
    }
}
