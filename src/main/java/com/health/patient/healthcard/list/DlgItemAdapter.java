/*
 * Binds health card items to rows of a selection list and marks the default card as selected.
 * getView inflates the row layout only for new rows and keeps the child lookups in a ViewHolder
 * tag. It passes the row view itself to update, so the whole row's background can change along
 * with the select icon.
 */
package com.health.patient.healthcard.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.patientbase.R;
import com.seldafen.app.MyBaseAdapter;

public class DlgItemAdapter extends MyBaseAdapter<HealthCardListBean.Item> {

    public DlgItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.select_health_card_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HealthCardListBean.Item item = getItem(position);
        // convertView is passed so update can change the row background, not just the child views.
        viewHolder.update(getContext(), convertView, item.getName(), item.getId_card(), item.isDefault());
        return convertView;
    }

    private static class ViewHolder {

        private TextView idTextView;
        private TextView nameTextView;
        private ImageView selected;

        ViewHolder(View v) {
            idTextView = (TextView) ButterKnife.findById(v, R.id.id);
            nameTextView = (TextView) ButterKnife.findById(v, R.id.name);
            selected = (ImageView) ButterKnife.findById(v, R.id.select_btn);
        }

        /**
         * A null name or id is handed straight to setText; the id is first concatenated, so a null
         * id shows as the label followed by the text null.
         */
        void update(Context context, View view, String name, String id, boolean isDefault) {
            if (null != nameTextView) {
                nameTextView.setText(name);
            }
            if (null != idTextView) {
                // The card number is shown after a fixed label rather than on its own.
                idTextView.setText("居民健康卡卡号：" + id);
            }
            // Each branch sets both the background and the icon, so a recycled row that was
            // selected is reset when bound to a non-default card. If the layout lacks select_btn,
            // the row background is left as it was.
            if (null != selected) {
                if (isDefault) {
                    view.setBackgroundResource(R.drawable.health_card_item_selected_bg);
                    selected.setImageDrawable(context.getResources().getDrawable(R.drawable.select_health_card_item_selected_icon));
                } else {
                    view.setBackgroundResource(R.drawable.health_card_item_un_selected_bg);
                    selected.setImageDrawable(context.getResources().getDrawable(R.drawable.health_card_item_un_selected));
                }
            }
        }
    }
}
